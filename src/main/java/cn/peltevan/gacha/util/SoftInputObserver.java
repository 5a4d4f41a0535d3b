/*
 * Detects the soft keyboard from the global layout passes of a root view, taking the root view's
 * height minus the bottom of the window's visible frame as the keyboard height. Only a change in
 * that height is reported to the SoftInputListener, as show, change or hide, and isShowing holds
 * the last state. Call register to start and unRegister to stop. Until setSoftInputListener is
 * called, events go to a listener that ignores them.
 */
package cn.peltevan.gacha.util;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftInputObserver implements ViewTreeObserver.OnGlobalLayoutListener{

    private View rootView;
    /**
     * Reused on every layout pass so no Rect is allocated each time.
     */
    private Rect visibleFrame = new Rect();
    public interface SoftInputListener {
        void onSoftInputShow(int height);

        void onSoftInputHide();

        void onSoftInputChanged(int height);
    }

    /**
     * Last height seen; a pass that yields the same value reports nothing.
     */
    int mKeyboardHeight = 0;
    public boolean isShowing;
    private SoftInputListener listener = new SoftInputListener() {
        @Override
        public void onSoftInputShow(int height) {

        }

        @Override
        public void onSoftInputHide() {

        }

        @Override
        public void onSoftInputChanged(int height) {

        }
    };

    public boolean isSoftShowing() {
        return isShowing;
    }

    public SoftInputObserver(View rootView) {
        this.rootView = rootView;
    }

    public void register(){
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void unRegister(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame);

        int screenHeight = rootView.getRootView().getHeight();
        // Example: a root height of 1920 and a visible bottom of 1200 give 720, which is above
        // 200, so show is reported, or changed if the keyboard is already showing.
        int keyboardHeight = screenHeight - visibleFrame.bottom;

        if (keyboardHeight != mKeyboardHeight) {
            mKeyboardHeight = keyboardHeight;
            if (keyboardHeight <= 200) {
                listener.onSoftInputHide();
                isShowing = false;
            } if (keyboardHeight > 200) {
                if (isShowing) {
                    listener.onSoftInputChanged(keyboardHeight);
                } else {
                    listener.onSoftInputShow(keyboardHeight);
                }
                isShowing = true;
            }
        }
    }

    public void setSoftInputListener(SoftInputListener listener) {
        this.listener = listener;
    }
}
