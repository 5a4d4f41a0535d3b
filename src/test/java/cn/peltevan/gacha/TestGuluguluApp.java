package cn.peltevan.gacha;

import android.provider.Settings;

/**
 * The application under Robolectric (robolectric.properties names it). A device always has an
 * ANDROID_ID, which GuluguluApp.onCreate turns into the device id; Robolectric's settings start
 * without one, so this gives the host one before the app's own onCreate runs.
 */
public class TestGuluguluApp extends GuluguluApp {

    @Override
    public void onCreate() {
        if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric");
        }
        super.onCreate();
    }
}
