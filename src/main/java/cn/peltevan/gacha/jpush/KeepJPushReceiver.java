/*
 * Restarts the push service on request. onReceive acts only on the custom restart action, which
 * KeepJPushService broadcasts from onDestroy, and answers by starting a service by action with
 * bool set to true.
 */
package cn.peltevan.gacha.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class KeepJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "KeepJPushReceiver";
    private static final String reStartAction="cn.peltevan.gacha.restart.KeepJPushService";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 自定义重启action
        if (reStartAction.equals(action)) { 
            Log.i(TAG, reStartAction);
            Intent mIntent = new Intent("cn.peltevan.gacha.service.KeepJPushService");  
            // A service intent names its package (Android 5 refuses one that names none).
            mIntent.setPackage(context.getPackageName());
            // bool true tells KeepJPushService to broadcast a restart again after its next
            // onDestroy.
            mIntent.putExtra("bool",true);
            context.startService(mIntent);
        }
    }
}
