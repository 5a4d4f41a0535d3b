/*
 * Receives callbacks from the Tencent XG push SDK by overriding XGPushBaseReceiver. Most callbacks
 * return early when context (and, where given, the result object) is null. They build a status
 * text from the error code, where 0 means success, then log it and pass it to report.
 * onTextMessage is the only callback that acts on the data: it hands the message's content and
 * custom content to MessageHandle.doWork.
 */
package cn.peltevan.gacha.xgnotify.receiver;

import android.content.Context;
import android.util.Log;

import cn.peltevan.gacha.jpush.MessageHandle;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 自定义消息接收器
 */
public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Log tag used by every callback below.
     */
    public static final String TAG = "TPushReceiver";

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
    }

    // 反注册
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        // The empty start value is always replaced, since each error code falls into exactly one
        // branch.
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.i(TAG, text);
        report(context, text);

    }

    // 设置标签
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The tag name is wrapped in quotes. For example, tag vip with code 0 logs "vip"设置成功.
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(TAG, text);
        report(context, text);

    }

    // 删除标签
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(TAG, text);
        report(context, text);

    }

    // 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被点击
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Action types other than 0 and 2 leave text empty, and that empty string is still logged
        // and reported.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        Log.i(TAG, text);
        report(context, text);
    }

    // 注册
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The result object is joined in through its toString, so the logged text depends on
            // how that class formats itself.
            text = message + "注册成功";
            message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(TAG, text);
        report(context, text);

    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // 获取自定义key-value
        String text = "收到消息:" + message.toString();

        // The raw content and the custom key-value content are handed over as they are, before
        // report gets the summary text built above.
        MessageHandle.doWork(message.getContent(),message.getCustomContent());

        report(context, text);
    }

    private void report(Context context, String msg) {


    }

}
