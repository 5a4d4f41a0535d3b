package cn.peltevan.gacha.module.charge;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the charge screens: the subclass binds its views, fills them and sets its listeners in
 * initView, initData and initEvent, and may keep a loading dialog.
 */
public abstract class BaseAty extends AppCompatActivity {

    protected Dialog loadingDialog;

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();
}
