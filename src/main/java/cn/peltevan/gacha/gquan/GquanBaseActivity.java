package cn.peltevan.gacha.gquan;

import android.support.v7.app.AppCompatActivity;

import cn.peltevan.common.ui.LoadingDialog;

import rx.Subscription;

/**
 * Base of the forum's screens: one running request (subscription) and the shared loading dialog,
 * both let go when the screen is destroyed, as in the forum's BaseFragment.
 */
public class GquanBaseActivity extends AppCompatActivity {

    protected Subscription subscription;
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
