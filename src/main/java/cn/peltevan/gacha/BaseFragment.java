/*
 * Base fragment that owns a loading dialog and an RxJava subscription, reports page statistics
 * when the fragment is shown or hidden, and offers helpers for login checks, permission requests
 * and animated fragment transactions. The dialog is created in onCreate. The subscription is
 * cancelled and the dialog dismissed in onDestroyView. BaseLoadingObserver ties an Rx stream to
 * the dialog, hiding it when the stream ends or fails.
 */
package cn.peltevan.gacha;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import cn.peltevan.common.base.IView;
import cn.peltevan.common.ui.LoadingDialog;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class BaseFragment extends Fragment implements IView {

    /**
     * Request codes that subclasses can pass to requestPermission.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    protected Subscription subscription;

    protected LoadingDialog mLoadingDialog;

    /**
     * Uses hide() rather than dismiss(), so the same dialog can be shown again; the final dismiss
     * happens in onDestroyView.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }

    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /**
     * Sets fade animations for the enter, exit, pop-enter and pop-exit steps; the fragment must be
     * attached, because it needs getActivity().
     */
    public FragmentTransaction getFragmentTransaction() {
        return getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha,
                        R.anim.in_alpha, R.anim.out_alpha);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("Fragment-onResume", getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built from the host activity, which is available in onCreate.
        mLoadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * Called only when a transaction shows or hides the fragment, not on resume. Hidden true sends
     * a leave event and false sends an enter event; a null page URL sends nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        String pageUrl = getStatisticsPageUrl();
        Map<String,Object> extras = getStatisticsExtras();
        if(hidden == true && pageUrl != null) {
            Statistics.leavePage2(pageUrl,extras);
        }else if(pageUrl != null) {
            Statistics.enterPage2(pageUrl,extras);
        }
    }

    protected String getStatisticsPageUrl(){
        return null;
    }

    protected Map<String,Object> getStatisticsExtras(){
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected void unsubscribe(){
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }


    /**
     * A non-static inner class, so it can reach this fragment's loading dialog. Subclasses supply
     * onNext, and errors are shown as a toast with the message from ErrorHandler.
     */
    public abstract class BaseLoadingObserver<T> implements Observer<T> {
        protected BaseLoadingObserver() {
        }

        @Override
        public void onCompleted() {
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            NewToast.show(ErrorHandler.getErrorMessage(e),false);
        }

        @Override
        public abstract void onNext(T t);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Opens the login screen through the implicit action with request code 3; the result arrives
     * in this fragment's onActivityResult.
     */
    protected boolean isAndLogin(){
        if( !UserUtils.isLogin(getContext())){
            Intent intent = new Intent();
            intent.setAction("gulu.login.act");
            startActivityForResult(intent, 3);
            return false;
        }else{
            return true;
        }
    }

    /**
     * When the system says a rationale should be shown, a dialog explains it first: OK requests
     * the permission and Cancel does nothing. Otherwise the permission is requested directly.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode){
        if(shouldShowRequestPermissionRationale(permission)){
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.permission_title_rationale)
                    .setMessage(rationale)
                    .setNegativeButton(R.string.label_cancel, null)
                    .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission},requestCode);
                        }
                    })
                    .show();
        }else{
            requestPermissions(new String[]{permission},requestCode);
        }
    }

    /**
     * Starts the activity through the fragment's context, so the fragment must be attached.
     */
    protected void startActivity(Class<? extends Activity> clazz){
        getContext().startActivity(new Intent(getContext(),clazz));
    }
}
