package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the live rooms' chat server, which is not reachable here: a WebSocket server on
 * loopback (Java-WebSocket), started and stopped with {@link ApiStandIn}. A socket's first text
 * is its {"roomId", "userId"} greeting, which puts it in that room and tells the room
 * (a "userjoin" message); each later text from a socket is passed to every socket of its room.
 * What the API stand-in answers to a chat message (chat/send) or a gift (gift/sendgift) is passed
 * to the room's sockets as a "chat" or "gift" message, from the sender that the answer names,
 * unless the answer refuses it (a result other than 0). It counts the "chat" messages passed to each
 * room ({@link #chats}), from the API stand-in and from sockets alike.
 */
public final class ChatStandIn {

  private static Server server;

  private ChatStandIn() {
  }

  static synchronized void start() throws InterruptedException {
    stop();
    server = new Server();
    server.start();
    server.started.await();
  }

  static synchronized void stop() {
    if (server != null) {
      try {
        server.stop(1000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      server = null;
    }
  }

  /**
   * Where the app's chat socket connects: while {@link ApiStandIn#PROPERTY} is set, the stand-in,
   * with the original host as the first path segment; else the URL as it is.
   */
  public static String redirect(String url) {
    Server running = server;
    if (System.getProperty(ApiStandIn.PROPERTY) == null || running == null) {
      return url;
    }
    URI uri = URI.create(url);
    return "ws://127.0.0.1:" + running.getPort() + "/" + uri.getHost() + uri.getRawPath();
  }

  /** Called by the API stand-in with each request it answered and its answer. */
  static void onApiRequest(String path, String query, JsonElement answer) {
    Server running = server;
    if (running == null || answer == null || !answer.isJsonObject()) {
      return;
    }
    Map<String, String> params = params(query);
    String roomId = params.get("roomId");
    if (roomId == null) {
      return;
    }
    JsonObject sent = answer.getAsJsonObject();
    if (sent.has("result") && sent.get("result").getAsInt() != 0) {
      return;
    }
    JsonObject user = new JsonObject();
    for (String field : new String[]{"userId", "userName", "userGrade", "avatar"}) {
      if (sent.has(field)) {
        user.add(field, sent.get(field));
      }
    }
    JsonObject msg = new JsonObject();
    msg.add("user", user);
    String type;
    if (path.endsWith("/chat/send")) {
      type = "chat";
      msg.addProperty("content", params.get("content"));
    } else if (path.endsWith("/gift/sendgift")) {
      type = "gift";
      msg.addProperty("name", params.get("name"));
      msg.addProperty("number", Integer.parseInt(params.get("number")));
      msg.add("title", sent.get("giftTitle"));
    } else {
      return;
    }
    JsonObject message = new JsonObject();
    message.addProperty("type", type);
    message.add("msg", msg);
    running.pass(Integer.parseInt(roomId), message.toString());
  }

  /** The chat messages passed to the room since the server started (0 while it is down). */
  static int chats(int roomId) {
    Server running = server;
    return running == null ? 0 : running.chats.getOrDefault(roomId, 0);
  }

  private static Map<String, String> params(String query) {
    Map<String, String> params = new ConcurrentHashMap<>();
    if (query == null) {
      return params;
    }
    try {
      for (String pair : query.split("&")) {
        String[] kv = pair.split("=", 2);
        params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
      }
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
    return params;
  }

  private static final class Server extends WebSocketServer {
    final CountDownLatch started = new CountDownLatch(1);
    /** The room each greeted socket is in. */
    final Map<WebSocket, Integer> rooms = new ConcurrentHashMap<>();
    /** The chat messages passed to each room. */
    final Map<Integer, Integer> chats = new ConcurrentHashMap<>();

    Server() {
      super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
      setReuseAddr(true);
    }

    void pass(int roomId, String text) {
      try {
        JsonElement message = new JsonParser().parse(text);
        if (message.isJsonObject() && new JsonPrimitive("chat").equals(message.getAsJsonObject().get("type"))) {
          chats.merge(roomId, 1, Integer::sum);
        }
      } catch (JsonParseException notJson) {
        // a text that is no message of a kind is passed on uncounted
      }
      for (Map.Entry<WebSocket, Integer> socket : rooms.entrySet()) {
        if (socket.getValue() == roomId && socket.getKey().isOpen()) {
          socket.getKey().send(text);
        }
      }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
      Integer roomId = rooms.get(conn);
      if (roomId != null) {
        pass(roomId, text);
        return;
      }
      JsonObject greeting = new JsonParser().parse(text).getAsJsonObject();
      roomId = greeting.get("roomId").getAsInt();
      rooms.put(conn, roomId);
      JsonObject user = new JsonObject();
      user.add("userId", greeting.get("userId"));
      JsonObject msg = new JsonObject();
      msg.add("user", user);
      JsonObject join = new JsonObject();
      join.addProperty("type", "userjoin");
      join.add("msg", msg);
      pass(roomId, join.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
      rooms.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
      if (conn != null) {
        conn.close();
      } else {
        started.countDown();
      }
    }

    @Override
    public void onStart() {
      started.countDown();
    }
  }
}
