package cn.peltevan.gacha.gquan;

import android.view.View;

import cn.peltevan.gacha.BaseActivity;

/**
 * Base of the forum's screens: the app's BaseActivity (one running request, the loading dialog,
 * page statistics, login) with the typed view lookup the forum's screens use.
 */
public class GquanBaseActivity extends BaseActivity {

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
