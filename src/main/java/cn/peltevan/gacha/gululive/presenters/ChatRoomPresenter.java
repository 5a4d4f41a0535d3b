/*
 * Runs one live room's chat connection. It opens a WebSocket to the chat server and sends a JSON
 * auth frame with roomId and meId on each connect. Each incoming text frame becomes a ChatMsg,
 * which is handed to the ChatView on the UI thread according to its type. Callers should call
 * setRoomId and setMeId before connectWs, because onConnected reads those fields when the
 * handshake completes. A connect error, or a drop while not released, starts an 8-second interval
 * that recreates the socket until onConnected cancels it. Recent history and outgoing messages use
 * ChatRoomUseCase rather than the socket.
 */
package cn.peltevan.gacha.gululive.presenters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.RxUtils;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.view.interfaces.ChatView;

import com.google.gson.Gson;
import com.peltevan.basedomain.dagger.qualifier.StringType;
import com.peltevan.basedomain.entity.AppLiveConfig;
import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.SendMsgResult;
import com.peltevan.basedomain.entity.SingleGift;
import com.peltevan.basedomain.entity.WebSocketAuth;
import com.peltevan.basedomain.usecase.ChatRoomUseCase;
import com.peltevan.basedomain.usecase.ConfigUseCase;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import standin.ChatStandIn;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class ChatRoomPresenter extends BaseRxLifePresenter<ChatView> {

    /**
     * Socket currently in use. connect and each reconnect tick replace it, and release nulls it.
     * The reconnect tick only recreates a socket while this field is non-null, so after release
     * the tick does nothing.
     */
    private WebSocket mWebSocket;

    /**
     * Non-null while a reconnect interval is running. reconnectWs checks it so that no second
     * interval starts. onConnected and release unsubscribe it and set it back to null.
     */
    private Subscription mReconnectSubscription;

    ChatRoomUseCase chatRoomUseCase;

    String webSocketUrl;

    /**
     * Handle that releaseWSConnection reads to disconnect and strip the current socket. toConnect
     * sets it, and so does every reconnect tick.
     */
    WeakReference<WebSocket> webSocketRef;

    private int roomId;

    Gson gson;

    LinkedBlockingQueue<String> msgQueue;

    /**
     * Set to true by release and to false by toConnect. onDisconnected only starts reconnecting
     * while it is false, so a deliberate shutdown does not bring the socket back.
     */
    private boolean toRelease;

    private Subscription mConsumeSubscription;

    /**
     * Maps gift names to SingleGift entries. It is read from the cache in the constructor and can
     * be replaced through setGiftMap. When it is null, gift messages only reach onPollCommonMsg.
     */
    GiftMap giftMap;

    /**
     * Holds at most one entry: the last content sent and its send time in milliseconds, which
     * sendMsg uses to reject quick repeats.
     */
    private Map<String, Long> msgMap;

    ACache aCache;

    ConfigUseCase configUseCase;

    @Inject
    public ChatRoomPresenter(PresenterProvide provide, @StringType(value = "wsUrl") String wsUrl, ConfigUseCase configUseCase, ChatRoomUseCase chatRoomUseCase, Gson gson, ACache aCache) {
        super(provide);
        this.webSocketUrl = wsUrl;
        this.chatRoomUseCase = chatRoomUseCase;
        this.gson = gson;
        this.aCache = aCache;
        this.configUseCase = configUseCase;
        msgMap = new HashMap<>();
        // If reading or casting the cached object under "cateId" fails, the error is only logged
        // and giftMap stays null until setGiftMap is called.
        try {
            giftMap = (GiftMap) aCache.getAsObject("cateId");
        } catch (Exception e) {
            LogUtil.e("----getGiftMap exception is " + e);
        }
        LogUtil.d("---giftMap is " + giftMap);
        LogUtil.d("----wsUrl is " + webSocketUrl);
    }

    /**
     * User id placed in the auth frame; join and chat messages from this id are not forwarded to
     * the view.
     */
    int meId;

    public void setMeId(int meId) {
        this.meId = meId;
    }

    /**
     * Spaces are removed first, so a URL made only of spaces counts as empty. An empty URL is then
     * replaced by the config's chat server name before connecting. Any other URL connects at once.
     */
    public void connectWs() {
        if (!TextUtils.isEmpty(webSocketUrl)) {
            this.webSocketUrl = webSocketUrl.replaceAll(" ", "");
        }
        if (TextUtils.isEmpty(webSocketUrl)) {
            LogUtil.d("-----webSocketUrl is null to reget");

            // The connection starts only inside onNext, so it waits for the config response; on
            // error this subscriber adds no handling of its own.
            configUseCase.getAppLiveConfig().compose(new RxCommonTransformer<>())
                    .subscribe(new SimpleSubscriber<AppLiveConfig>() {
                        @Override
                        public void onNext(AppLiveConfig appLiveConfig) {
                            super.onNext(appLiveConfig);
                            LogUtil.d("-----getAppLiveConfig success is " + appLiveConfig);
                            ChatRoomPresenter.this.webSocketUrl = appLiveConfig.getChatServerName();
                            toConnect();
                        }
                    });

        } else {
            toConnect();
        }
    }

    /**
     * Clearing toRelease lets later drops reconnect again after an earlier release. Only
     * exceptions thrown while the socket is being built land in the catch here; failures of the
     * asynchronous handshake arrive through onConnectError instead.
     */
    private void toConnect() {
        toRelease = false;
        try {
            webSocketRef = new WeakReference<>(connect());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("---websocketconnect exception is " + e);
            reconnectWs();
        }
    }


    /**
     * Uses the roomId argument, not the roomId field. The history goes to onGetChatList only while
     * a view is attached, and a failure is only logged.
     */
    public void getRoomRecentChatList(int roomId) {
        chatRoomUseCase.getRecentChatList(roomId).compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<RecentChatList>(getView()) {
                    @Override
                    public void onSafeNext(RecentChatList object) {
                        ChatView chatView = getView();
                        if (chatView != null) chatView.onGetChatList(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        LogUtil.e("----getRoomRecentChatList fail is " + e);
                        ChatView chatView = getView();
                    }
                });

    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Builds a socket with a 9-second connect timeout for the URL returned by
     * ChatStandIn.redirect, stores it in mWebSocket and starts the asynchronous connect. When the
     * URL is empty, nothing is built and the previous mWebSocket value, which may be null, is
     * returned.
     */
    private WebSocket connect() throws Exception {
        LogUtil.d("-----mConnectionUrl is " + webSocketUrl + "  websocketUrl equal null is " + webSocketUrl.equals(null));

        if (!TextUtils.isEmpty(webSocketUrl) && !webSocketUrl.equals(null)) {

            this.mWebSocket = new WebSocketFactory().setConnectionTimeout(9 * 1000).createSocket(ChatStandIn.redirect(webSocketUrl));
            fillAndConnectWebSocket();

        }
        return mWebSocket;
    }

    /**
     * Requests permessage-deflate, attaches the listener and calls connectAsynchronously, so this
     * returns before the handshake finishes. Results then arrive through the listener callbacks.
     * It runs again for every recreated socket, because releaseWSConnection strips the listeners
     * and extensions from the old one.
     */
    private void fillAndConnectWebSocket() {
        mWebSocket.addExtension("permessage-deflate");

        //这里是客户端收到的回复，与服务端可能不是一对一关系，可以是消息回复
        mWebSocket.addListener(new WebSocketAdapter() {

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                super.onConnectError(websocket, exception);
                LogUtil.e("----onConnectError is " + exception);
                // A failed handshake enters the same reconnect loop as a dropped connection.
                reconnectWs();
            }

            @Override
            public void onTextMessage(WebSocket websocket, String text) throws Exception {
                super.onTextMessage(websocket, text);
                LogUtil.d("----onTextMessage thread is fragmentLifeCyckeo is " + fragmentLifecycleProvider + "  activityLifeCircle is " + activityProvide);
                // Each text frame is parsed as exactly one ChatMsg before it is posted to the UI
                // thread.
                final ChatMsg chatMsg = gson.fromJson(text, ChatMsg.class);
                //返回主线程

                if (fragmentLifecycleProvider != null) {
                    Fragment fragment = (Fragment) fragmentLifecycleProvider;
                    if (fragment != null) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    handleSingleMsg(chatMsg, 0);
                                }

                            });
                        }
                    }
                } else if (activityProvide != null) {
                    Activity activity = (Activity) activityProvide;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleSingleMsg(chatMsg, 0);
                        }

                    });
                }


                LogUtil.d("--1111--onTextMessage os " + text);
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                LogUtil.d("-___________________________________--onDisconnected closeByServer is " + closedByServer);
                // After release has set toRelease, the disconnect it causes does not trigger
                // reconnectWs.
                if (!toRelease) {
                    reconnectWs();
                }
            }

            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                super.onConnected(websocket, headers);
                LogUtil.d("--________111111________________________________________--onConnected ");
                // A successful connection stops the reconnect interval, so later ticks do not tear
                // down a working socket.
                if (mReconnectSubscription != null) {
                    mReconnectSubscription.unsubscribe();
                    mReconnectSubscription = null;
                }
                // The auth frame is the first text sent on every connect and reconnect. roomId and
                // meId are read now, so values set after the handshake only apply from the next
                // connect.
                WebSocketAuth webSocketAuth = new WebSocketAuth();
                webSocketAuth.setRoomId(roomId);
                webSocketAuth.setUserId(meId);
                String auth = gson.toJson(webSocketAuth);
                LogUtil.d("----webAuthor is " + webSocketAuth);
                websocket.sendText(auth);

            }

        });

        mWebSocket.connectAsynchronously();
    }

    /**
     * The current socket is torn down first, even when an interval is already running. A new
     * interval has its first tick at once and then one every 8 seconds. For example, a drop at 0 s
     * gives attempts at 0, 8 and 16 s, and so on, until onConnected unsubscribes it. The
     * subscription is also passed to addSubscription.
     */
    private void reconnectWs() {
        LogUtil.d("--------------------------------------------reconnectWs");
        releaseWSConnection();
        if (mReconnectSubscription != null) {
            LogUtil.d("---mReconnectSubscription is not null return");
            return;
        } else {
            mReconnectSubscription = Observable.interval(0, 8, TimeUnit.SECONDS)
                    .subscribe(new SimpleSafeSubscriber<Long>(getView()) {
                        @Override
                        public void onSafeNext(Long object) {
                            try {
                                // Locks on the presenter, the same lock release uses, so a tick
                                // cannot recreate the socket while release is nulling it.
                                synchronized (ChatRoomPresenter.this) {
                                LogUtil.d("----reconcet mWebSocket is " + String.valueOf(mWebSocket));
                                if (mWebSocket != null) {
                                    releaseWSConnection();
                                    // recreate builds a new socket from the old one's settings
                                    // with a 9-second timeout. fillAndConnectWebSocket then
                                    // attaches the listener and starts connecting.
                                    mWebSocket = mWebSocket.recreate(9 * 1000);
                                    webSocketRef = new WeakReference<WebSocket>(mWebSocket);
                                    fillAndConnectWebSocket();
                                }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                LogUtil.d("---mWebsocket reconnect exception is " + e);
                            }
                        }

                        @Override
                        public void onSafeError(Throwable e) {
                            LogUtil.e("-------reconnect ws error is " + e);
                        }
                    });
            addSubscription(mReconnectSubscription);
        }
    }

    /**
     * 处理msg
     *
     * @param liveChatMessage
     * @param position
     */
    private void handleSingleMsg(ChatMsg liveChatMessage, int position) {
        String type = liveChatMessage.getType();
        LogUtil.d("---meId is " + meId + "  ");
        ChatView chatView = getView();
        if (chatView != null) {
            // Join and chat messages whose sender is meId are skipped. Follow messages are always
            // passed on. livestart and liveend go to their own callbacks, and any other type is
            // ignored.
            switch (type) {
                case "userjoin":
                    if (chatView != null && meId!=liveChatMessage.getMsg().getUser().getUserId()) {
                        chatView.onPollCommonMsg(liveChatMessage);
                    }
                    break;
                case "chat":
                    if (meId!=liveChatMessage.getMsg().getUser().getUserId()&&chatView != null) {
                        chatView.onPollCommonMsg(liveChatMessage);
                    }
                    break;
                case "follow":
                    chatView.onPollCommonMsg(liveChatMessage);
                    break;
                case "livestart":
                    if (chatView != null)
                        chatView.onReceivePlayStartMsg(liveChatMessage);
                    break;
                case "liveend":
                    if (chatView != null) {
                        chatView.onReceivePlayStopedMsg(liveChatMessage);
                    }
                    break;
                // Each gift message reaches onPollCommonMsg, whether or not its name is known. A
                // known gift with costValue above 0 also triggers onReceiveBigGift. If that gift
                // is tagged "big" and named "ticket" or "ssrcard", its per-unit callback fires
                // number times first. For example, 3 tickets give three onReceiveTicket calls,
                // then onReceiveBigGift, then onPollCommonMsg.
                case "gift":
                    LogUtil.d("---handleSingleMsg--meId is " + meId + "  userId is " + liveChatMessage.getMsg().getUser().getUserId());
                    String giftName = liveChatMessage.getMsg().getName();
                    if (giftMap != null) {
                        Map<String, SingleGift> giftMapAll = giftMap.getGiftMap();
                        LogUtil.d("---giftMapAll is " + giftMapAll);
                        if (giftMapAll != null && giftMapAll.containsKey(giftName)) {
                            SingleGift singleGift = giftMapAll.get(giftName);
                            if (singleGift.getCostValue() > 0) {
                                String giftTag = singleGift.getTag();
                                if (!TextUtils.isEmpty(giftTag) && giftTag.equals("big")) {
                                    if (singleGift.getName().equals("ticket")) {
                                        int giftNum = liveChatMessage.getMsg().getNumber();
                                        if (giftNum > 0) {
                                            for (int j = 0; j < giftNum; j++) {
                                                chatView.onReceiveTicket(liveChatMessage);
                                            }
                                        }

                                    } else if (singleGift.getName().equals("ssrcard")) {
                                        int giftNum = liveChatMessage.getMsg().getNumber();
                                        if (giftNum > 0) {
                                            for (int j = 0; j < giftNum; j++) {
                                                chatView.onReceiveSSR(liveChatMessage);

                                            }
                                        }

                                    }
                                }
                                chatView.onReceiveBigGift(liveChatMessage);
                            }

                        }
                    }
                    chatView.onPollCommonMsg(liveChatMessage);
                    break;
            }

        }
    }

    /**
     * Sends through the use case with the roomId argument. The same content is rejected when sent
     * within 1000 ms of its last successful send. For example, "hi" at 0 ms, then "hi" at 500 ms
     * is rejected, and "hi" at 1200 ms goes out. A rejected attempt does not refresh the stored
     * time.
     */
    public void sendMsg(int roomId, String msgContent) {
        if (TextUtils.isEmpty(msgContent)) {
            NewToast.show("请输入内容", false);
        } else {
            if (msgMap.containsKey(msgContent) && (System.currentTimeMillis() - msgMap.get(msgContent)) < 1000) {
                NewToast.show("请勿短时间内发送重复消息", false);
            } else {
                // The map is cleared before recording, so only the latest message is guarded.
                // "hi", "yo", "hi" within one second are all sent.
                msgMap.clear();
                msgMap.put(msgContent, System.currentTimeMillis());
                LogUtil.d("----chat content is " + msgContent);
                chatRoomUseCase.sendMsg(roomId, msgContent)
                        .compose(new RxCommonTransformer<SendMsgResult>())
                        .subscribe(new SimpleSafeSubscriber<SendMsgResult>(getView()) {
                            @Override
                            public void onSafeNext(SendMsgResult object) {
                                ChatView chatView = getView();
                                if (chatView != null) chatView.onSendMsgSuccess(object);
                            }

                            @Override
                            public void onSafeError(Throwable e) {
                                ChatView chatView = getView();
                                if (chatView != null) chatView.onSendMsgFail(e);
                            }
                        });
            }

        }
    }

    /**
     * Holds the same lock as the reconnect tick. When exitWatch is true, the inherited release()
     * also runs. toRelease is set before disconnecting so that onDisconnected does not reconnect.
     * The reconnect interval is stopped and its field set to null, so a later connectWs can
     * reconnect from scratch.
     */
    public void release(boolean exitWatch) {
        LogUtil.d("---chatRoomPresenter release");
        synchronized (this) {
        if (exitWatch) {
            release();
        }
        this.toRelease = true;
        releaseWSConnection();
        if (mWebSocket != null) {
            mWebSocket = null;
        }
        if (webSocketRef != null) {
            webSocketRef.clear();
        }
        RxUtils.unSubscribe(mReconnectSubscription);
        this.mReconnectSubscription = null;
        }

    }

    /**
     * Acts only on the socket still reachable through webSocketRef. It does nothing if the
     * reference was never set, has been cleared, or no longer holds the socket. After
     * disconnecting, it removes protocols, user info, extensions, headers and listeners from that
     * socket.
     */
    private void releaseWSConnection() {
        if (webSocketRef != null) {
            WebSocket webSocket = webSocketRef.get();
            if (webSocket != null) {
                webSocket.disconnect();
                webSocket.clearProtocols();
                webSocket.clearUserInfo();
                webSocket.clearExtensions();
                webSocket.clearHeaders();
                webSocket.clearListeners();
            }
        }
    }

    /**
     * Replaces the map loaded from the cache; the new map only affects gift messages handled after
     * this call.
     */
    public void setGiftMap(GiftMap giftMap) {
        this.giftMap = giftMap;
    }
}
