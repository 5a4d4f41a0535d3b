/*
 * Base Fragment that gives subclasses shared helpers: a fade-animated transaction, typed view
 * lookup, toasts, a loading dialog, a login gate, soft-keyboard control and the visible window
 * size. Each fragment holds one Rx Subscription and one LoadingDialog in protected fields. The
 * dialog is made in onCreate, and onDestroyView unsubscribes and hides it, so a request started
 * for a view does not outlive that view.
 */
package cn.peltevan.gacha.gquan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.peltevan.common.ui.LoadingDialog;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.bumptech.glide.Glide;

import rx.Subscription;

public class BaseFragment extends Fragment {

    public FragmentTransaction getFramentTransaction() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha);
        return transaction;
    }

    /**
     * The cast is unchecked: the caller's target type must match the view's real class, or a
     * ClassCastException occurs at the assignment.
     */
    protected <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }


    /**
     * Subclasses store their current request here. Only one is tracked, so a new one assigned
     * without calling unsubscribe first leaves the old one running.
     */
    protected Subscription subscription;
    protected LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        hideLoadingDialog();
    }

    /**
     * Unlike the String overload, this one does not check for a null activity, so it expects the
     * fragment to be attached.
     */
    public void showMessage(int msgId) {

        Toast.makeText(getActivity(), msgId, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    protected boolean isLogin() {
        // When the user is not logged in, this opens LoginActivity and returns false, so the
        // caller can stop its action.
        boolean isLogin = UserUtils.isLogin(getActivity());
        if (!isLogin) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
        return isLogin;
    }

    protected void hintKb(boolean hint) {
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Passing true toggles the keyboard, which shows or hides it depending on its current
            // state. Passing false hides it using the window token of this fragment's view.
            // Failures, such as a detached fragment, are only logged.
            if (hint) {
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            LogUtil.e("hintKb: 打开或关闭键盘: " + ex.toString());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.e("---onLowMemory");
        // Glide's in-memory image cache is dropped when the system reports low memory.
        Glide.get(getActivity()).clearMemory();
    }

    /**
     * Returns the height of the window area left visible by system UI such as the soft keyboard,
     * or 0 when the fragment has no activity.
     */
    public int getVisibleDisplayFrameHeight() {
        int height = 0;
        if (getActivity() != null) {
            Rect r = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            height = r.height();
        }
        return height;
    }

    public int getVisibleDisplayFrameWidth() {
      return UserUtils.getVisibleDisplayFrameWidth(getActivity());
    }
}
