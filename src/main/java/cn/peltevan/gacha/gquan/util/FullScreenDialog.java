/*
 * Wraps a Dialog whose content is a container inflated from R.layout.toast_simple_layout, shown at
 * full window size with a caller-supplied view inside. The constructor reads whether the host
 * Activity window has FLAG_FULLSCREEN, then builds the dialog. show() copies that flag when set,
 * stretches the window, shows the dialog and adds the view 200 ms later through a main-looper
 * Handler. The dialog ignores back and outside touches; a tap on the container or cancel()
 * dismisses it.
 */
package cn.peltevan.gacha.gquan.util;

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

public class FullScreenDialog {
    private Dialog dialog;
    private ViewGroup viewContainer;
    private boolean fullScreen;
    Handler mHandler;

    /**
     * 初始化dialog和views
     *
     * @param context
     */
    public FullScreenDialog(Context context) {
        // Must run before initDialog and show, which read fullScreen. The context is cast to
        // Activity, so any other context throws ClassCastException.
        getActivityModel(context);
        initDialog(context);
        // Runs on the context's main looper; used only to delay adding the content view.
        mHandler = new Handler(context.getMainLooper());
    }

    /**
     * 添加显示监听事件
     *
     * @param l
     */
    public void addOnShowListener(DialogInterface.OnShowListener l) {
        dialog.setOnShowListener(l);

    }

    /**
     * 显示对话框主体
     *
     * @param showview 填入需要显示的view
     */
    public void show(View showview, RelativeLayout.LayoutParams showviewparams) {
        // In fullscreen mode initFullScreenModel also shows the dialog, so dialog.show() is
        // reached twice.
        if (fullScreen) initFullScreenModel();

        initFullScreen();

        initShowView(showview, showviewparams);
        dialog.show();

    }

    public void cancel() {
        // Any exception from cancel() is caught and ignored.
        if (null != dialog) {
            try {
                dialog.cancel();
            } catch (Exception e) {
            }
        }
    }

    private void initShowView(final View showview, final RelativeLayout.LayoutParams showviewparams) {
        if (showview != null) {
            //添加view到view容器中
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Null params fall back to LinearLayout params at MATCH_PARENT in both
                    // directions.
                    if (showviewparams == null) {
                        LinearLayout.LayoutParams layoutParams =
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        viewContainer.removeAllViews();
                        viewContainer.addView(showview, layoutParams);
                    } else {
                        viewContainer.removeAllViews();
                        viewContainer.addView(showview, showviewparams);
                    }
                }
            }, 200);

        }
    }

    private void initDialog(Context context) {
        //创建dialog及使用到的views
        viewContainer = initDialogContainer(context);

        dialog = new Dialog(context, R.style.myDialogTheme);

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (!fullScreen) {
        }
        dialog.setContentView(viewContainer, mParams);
        // Not cancelable by the back key or outside touches; the container's click listener is the
        // tap path to dismissal.
        dialog.setCancelable(false);

    }

    private ViewGroup initDialogContainer(Context context) {
        ViewGroup vgroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.toast_simple_layout, null);
        vgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return vgroup;

    }

    private void initFullScreen() {
        /**
         * 设置对话框充满整个屏幕
         */
        Window win = dialog.getWindow();
        // Removing the decor padding and setting MATCH_PARENT makes the dialog window cover the
        // whole screen.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

    }

    private void initFullScreenModel() {
        // Copies the host activity's fullscreen mode onto the dialog window.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//使用这个可以遮挡住statusbar
        dialog.getWindow().getDecorView().invalidate();

        dialog.show();

    }

    private void getActivityModel(Context context) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Bitmask test: true only when the FLAG_FULLSCREEN bit is set in the activity window's
        // flags.
        if ((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN)
            fullScreen = true;
        else fullScreen = false;

    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name; getIdentifier returns 0 when it is absent, so the
        // method then returns 0 px.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
