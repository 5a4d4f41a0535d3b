/*
 * Joins a room's chat as a second viewer over its own WebSocket and keeps every text frame, parsed
 * as ChatMsg, in heard. Tests poll heard, or use heard(type) and first(type), to check what the
 * room broadcast.
 */
package cn.peltevan.gacha.gululive.presenters;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.peltevan.basedomain.entity.ChatMsg;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ChatStandIn;

/** Another viewer of a room, on its own chat socket; keeps what the room passes it. */
public final class RoomSocket {

    /**
     * Frames are added on the socket's listener thread while tests read on their own thread, so a
     * copy-on-write list is used.
     */
    public final List<ChatMsg> heard = new CopyOnWriteArrayList<>();
    public final WebSocket socket;

    public RoomSocket(int roomId, int userId) throws Exception {
        socket = new WebSocketFactory().createSocket(ChatStandIn.redirect("ws://chat.example:8090/sub"));
        socket.addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                heard.add(new Gson().fromJson(text, ChatMsg.class));
            }
        });
        // connect() returns once the handshake is done, so the join frame below is only sent on an
        // open socket.
        socket.connect();
        // The join frame names the room and this viewer's user id.
        socket.sendText("{\"roomId\": " + roomId + ", \"userId\": " + userId + "}");
    }

    public boolean heard(String type) {
        return heard.stream().anyMatch(m -> type.equals(m.getType()));
    }

    public ChatMsg first(String type) {
        // Throws NoSuchElementException when no message of that type has arrived; check
        // heard(type) first.
        return heard.stream().filter(m -> type.equals(m.getType())).findFirst().get();
    }
}
