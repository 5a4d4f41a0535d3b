package cn.peltevan.gacha.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's receiver of JPush's broadcasts: a tapped notice opens the screen its extra names, a
 * message is handed to the app's push receivers.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            ClickNoticeHandle.toActivity(context, extra);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            MessageHandle.doWork(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), extra);
        }
    }
}
