/*
 * Shows a caller's view inside a non-cancelable Dialog that fills the window, matching the hosting
 * activity's full-screen flag. The constructor reads that flag and builds the dialog around a
 * container inflated from toast_simple_layout. show then sizes the window, queues the view to be
 * moved into the container and shows the dialog. Tapping the container cancels the dialog.
 */
package cn.peltevan.gacha.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.peltevan.gacha.R;

public  class FullScreenDialog {

    private ViewGroup viewContainer;
    private Dialog dialog;
    private boolean fullScreen;
    Handler mHandler;
    /**
     * The context must be an Activity because getActivityModel casts it to read the window flags;
     * the handler uses the main looper, so the delayed view insertion runs on the UI thread.
     */
    public FullScreenDialog(Context context) {
        getActivityModel(context);
        initDialog(context);
        mHandler= new Handler(context.getMainLooper()) ;
    }
    public void addOnShowListener (final DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }
    public void show(final View showview, final RelativeLayout.LayoutParams showviewparams) {


        // For a full-screen activity, initFullScreenModel sets the flag and already shows the
        // dialog once, before the window is resized below.
        if (fullScreen) {
            initFullScreenModel();
        }
        initFullScreen();
        initShowView(showview, showviewparams);
        dialog.show();


    }

    public void cancel(){
        if(dialog!=null){
            dialog.cancel();
        }
    }

    private void initShowView(final View showview, final RelativeLayout.LayoutParams showviewparams) {

        if(showview!=null) {
            // The view is added 200 ms later, after dialog.show has run, so the dialog first
            // appears with only what the container already holds.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Without layout params, the view is added at full size and earlier children
                    // stay; with params, the container is emptied first.
                    if (showviewparams == null) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // A View that still has a parent cannot be added to another ViewGroup, so
                        // it is removed from its old parent first.
                        ViewGroup vg = (ViewGroup) showview.getParent();
                        if (vg != null) {
                            vg.removeView(showview);
                        }
                        viewContainer.addView(showview, params);
                    } else {
                        viewContainer.removeAllViews();
                        ViewGroup vg = (ViewGroup) showview.getParent();
                        if (vg != null) {
                            vg.removeView(showview);
                        }
                        viewContainer.addView(showview, showviewparams);

                    }
                }
            },200);
        }
    }

    private void initDialog(Context context) {
        viewContainer = initDialogContainer(context);
        dialog = new Dialog(context, R.style.myDialogTheme);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!fullScreen) {
        }

        dialog.setContentView(viewContainer, params);
        // The back key does not close the dialog; a tap on the container or a call to cancel()
        // does.
        dialog.setCancelable(false);
    }

    private ViewGroup initDialogContainer(Context context) {
        ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.toast_simple_layout, null);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return container;
    }

    private void initFullScreen() {
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    private void initFullScreenModel() {
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().invalidate();
        dialog.show();
    }

    /**
     * Reads whether the activity window has FLAG_FULLSCREEN set; a context that is not an Activity
     * throws ClassCastException here.
     */
    private void getActivityModel(Context context) {
        WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
        fullScreen = (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;

    }

    //StatusBar的高度
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name; getIdentifier returns 0 when
        // it is absent, and the height is then 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
