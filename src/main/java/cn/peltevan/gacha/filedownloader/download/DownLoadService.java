/*
 * Android service that owns the app-wide DownLoadManager held in a static field of GuluguluApp.
 * Creating or starting the service builds the manager once, loads its saved tasks into the app's
 * listdata and attaches the shared download listener. Destroying the service stops every task and
 * clears the field, so a later start rebuilds it.
 */
package cn.peltevan.gacha.filedownloader.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.peltevan.gacha.GuluguluApp;

public class DownLoadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is skipped when a manager already exists, so its running tasks and the current
        // listdata are kept.
        if (GuluguluApp.downLoadManager == null) {
            GuluguluApp.downLoadManager = new DownLoadManager(this);
            GuluguluApp.getInstance().listdata = GuluguluApp.downLoadManager.getAllTask();
            GuluguluApp.downLoadManager.setAllTaskListener(GuluguluApp.getInstance().downloadAppManagerListener);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This repeats the onCreate setup, so each start command finds a manager, whichever path
        // created the service.
        if (GuluguluApp.downLoadManager == null) {
            GuluguluApp.downLoadManager = new DownLoadManager(this);
            GuluguluApp.getInstance().listdata = GuluguluApp.downLoadManager.getAllTask();
            GuluguluApp.downLoadManager.setAllTaskListener(GuluguluApp.getInstance().downloadAppManagerListener);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which rebuilds
        // the manager through onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tasks are stopped before the field is nulled; after that, code reading
        // GuluguluApp.downLoadManager sees null until the service is created again.
        GuluguluApp.downLoadManager.stopAllTask();
        GuluguluApp.downLoadManager = null;
    }
}
