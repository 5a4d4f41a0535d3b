/*
 * Keeps the JPush client running: each start command calls JPushInterface.init in debug mode, and
 * onDestroy broadcasts the restart action that KeepJPushReceiver turns into a new start. The bool
 * extra decides whether this loop goes on; false stops the service at once and suppresses the
 * broadcast.
 */
package cn.peltevan.gacha.jpush;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class KeepJPushService extends Service {

    private static final String TAG = "KeepJPushService";
    private boolean restartOnDestroy = false;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Context mContext;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");

        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplicationContext());
        int embedded_flag = 1;

        try {
            // A missing extra counts as true. With a null intent this call throws, the catch logs
            // it, and restartOnDestroy keeps its previous value.
            restartOnDestroy = intent.getBooleanExtra("bool", true);
            if(!restartOnDestroy){
                stopSelf();
            }
            Log.i("gwf", "bool=" + restartOnDestroy);
        } catch (Exception e) {
            Log.i("gwf", "e=" + e);
        }

        return super.onStartCommand(intent, embedded_flag, startId);
    }

    @Override
    public void onDestroy() {
        // Only a true flag sends the restart broadcast, so a start with bool false ends the
        // restart loop.
        if(restartOnDestroy) {
            Intent intent = new Intent("cn.peltevan.gacha.restart.KeepJPushService");
            // Named to this package, so that the receiver declared in the manifest gets it.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        super.onDestroy();
    }
}
