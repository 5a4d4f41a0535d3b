/*
 * Converts the JSON extras of a push message into a PushNotification and hands it to the receivers
 * registered with PushManager. doWork maps the integer TYPE to an action type and, for some types,
 * copies details from DATA: the follower count, the sender id, or a gift or activity object parsed
 * with Gson. The notification is sent even when customContent is empty or fails to parse.
 * NotifyHandle.send then dispatches it inside a callback given to PlatformImpl.loadRemind,
 * skipping it when its action type is null.
 */
package cn.peltevan.gacha.jpush;

import cn.peltevan.common.model.PushNotification;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.PushManager;
import cn.peltevan.gacha.impl.PlatformImpl;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func0;

public class MessageHandle {

    public static void doWork(String content , String customContent){
        PushNotification notification = new PushNotification();
        // Null or empty customContent skips parsing, leaving a bare PushNotification that is still
        // sent below.
        if (null != customContent && customContent.length() != 0) {
            try {
                JSONObject payload = new JSONObject(customContent);

                LogUtil.i("onTextMessage: " + payload);
                // A missing or null TYPE, or a TYPE without a case such as 1006, leaves the action
                // type untouched.
                if (!payload.isNull("TYPE")) {
                    int type = payload.getInt("TYPE");
                    switch (type) {
                        case 1001://系统通知
                            notification.setNotificationActionType(PushNotification.ActionType.sysNotify);
                            break;
                        case 1002://AT
                            notification.setNotificationActionType(PushNotification.ActionType.at);
                            break;
                        case 1003://评论
                            notification.setNotificationActionType(PushNotification.ActionType.commented);
                            break;
                        case 1004://点赞
                            notification.setNotificationActionType(PushNotification.ActionType.thumped);
                            break;
                        case 1005://被关注
                            notification.setNotificationActionType(PushNotification.ActionType.followed);
                            // The action type is set before DATA is read. If DATA is not an
                            // object, getJSONObject throws, the catch logs it, and the
                            // notification still goes out as followed with no count.
                            if (!payload.isNull("DATA")) {
                                JSONObject data = payload.getJSONObject("DATA");
                                if (!data.isNull("followers")) {
                                    // optInt gives 0 if followers is present but not numeric.
                                    notification.setFollowers(data.optInt("followers"));
                                }
                            }
                            break;
                        case 2001://金币
                            notification.setNotificationActionType(PushNotification.ActionType.pay);
                            break;
                        case 3001://私信
                            notification.setNotificationActionType(PushNotification.ActionType.letter);
                            if (!payload.isNull("DATA")) {
                                JSONObject data = payload.getJSONObject("DATA");
                                if (!data.isNull("senderId")) {
                                    notification.setUserId(data.getString("senderId"));
                                }
                            }
                            break;
                        case 4003://礼包
                            notification.setNotificationActionType(PushNotification.ActionType.gift);
                            if (!payload.isNull("DATA")) {
                                JSONObject data = payload.getJSONObject("DATA");
                                // The DATA object is written back to text, and Gson maps its
                                // fields onto NotiGift. Fields absent from DATA stay unset.
                                Gson gson = new Gson();
                                PushNotification.NotiGift notiGift = gson.fromJson(data.toString(), PushNotification.NotiGift.class);
                                notification.setNotiGift(notiGift);
                            }
                            break;
                        case 4004://活动
                            notification.setNotificationActionType(PushNotification.ActionType.activity);
                            if (!payload.isNull("DATA")) {
                                JSONObject data = payload.getJSONObject("DATA");
                                Gson gson = new Gson();
                                PushNotification.NoticActivity noticActivity = gson.fromJson(data.toString(), PushNotification.NoticActivity.class);
                                notification.setNoticActivity(noticActivity);
                            }
                            break;
                    }
                }

            } catch (JSONException e) {
                // A JSON error stops the filling of fields but not the send below, and whatever
                // was set before the error is kept.
                LogUtil.e(e);

            }
        }
        new NotifyHandle(notification).send();
    }

    /**
     * Holds one notification for a single deferred dispatch.
     */
    public static class NotifyHandle {

        private PushNotification notification;

        public NotifyHandle(PushNotification notification) {
            this.notification = notification;
        }


        public void send() {

            // Dispatch happens inside the Func0 given to loadRemind, so receivers are called only
            // when PlatformImpl runs it. The returned value is always null.
            new PlatformImpl().loadRemind(new Func0() {
                @Override
                public Object call() {
                    // A notification without an action type reaches no receiver.
                    if (notification != null && notification.getNotificationActionType() != null) {
                        // Every registered receiver gets the same notification instance, in the
                        // order that getReceivers returns them.
                        for (PushManager.IReceiverMessage receiver : PushManager.getInstance().getReceivers()) {

                            receiver.receiverPushMessage(notification);
                        }
                    }
                    return null;
                }
            });
        }
    }
}
