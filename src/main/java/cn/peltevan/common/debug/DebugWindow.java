/*
 * Keeps one floating debug panel in static state. open inflates the layout (reusing an existing
 * view), builds a new DebugHolder and adds the view as a system alert window a third of the screen
 * high. collapes and expand only update the layout params of the view already added. close removes
 * the view and resets every static, so the next open starts fresh. debugIfOpen passes each string
 * through LogFilter and hands any survivor to the holder on the main thread.
 */
package cn.peltevan.common.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.peltevan.common.Common;
import cn.peltevan.common.R;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.Run;

/**
 * - open 会重置位置
 * - collapes 中使用 Gravity 进行移动定位
 */
@SuppressLint("StaticFieldLeak")
public class DebugWindow {

    /**
     * Static state shared by every method; close sets all of it back to null or false.
     */
    private static View view;
    private static WindowManager wm;
    private static boolean open;
    private static DebugHolder holder;

    public static void open() {
        if (view == null) {
            view = LayoutInflater.from(Common.context)
                .inflate(R.layout.window_debug, null);
        }

        if (wm == null) {
            wm = (WindowManager) Common.context.getSystemService(Context.WINDOW_SERVICE);
        }

        // Fresh params are built on every open, so any size or gravity left by collapes is
        // dropped. The not-focusable flag leaves key input with whatever is underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a third of the screen, e.g. 640 pixels on a 1920-pixel-high screen; expand
        // reuses the same value.
        lp.height = DisplayUtil.getScreenHeight() / 3;
        lp.format = PixelFormat.TRANSLUCENT;

        // The holder is built before the view is added, so its listeners and check boxes are ready
        // once the window appears.
        holder = new DebugHolder(view);
        wm.addView(view, lp);
        open = true;
    }

    public static void collapes() {
        if (view != null) {
            // Reuses the params the view was added with. Gravity does the moving: the wrapped view
            // is pinned to the right edge, 60 dp from the vertical center.
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            lp.y = DisplayUtil.dp2px(60);

            wm.updateViewLayout(view, lp);
        }
    }

    public static void expand() {
        if (view != null) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtil.getScreenHeight() / 3;
            // Resets the gravity and offset set by collapes, so the panel is full width and
            // centered again.
            lp.gravity = Gravity.CENTER;
            lp.x = 0;
            lp.y = 0;
            wm.updateViewLayout(view, lp);
        }
    }

    public static void close() {
        if (wm != null && view != null) {
            wm.removeViewImmediate(view);
        }
        // The statics are cleared even when nothing was attached, so close can be called at any
        // time.
        wm = null;
        view = null;
        holder = null;
        open = false;
    }

    public static boolean isOpen() {
        return open;
    }

    public static void debugIfOpen(String str) {
        // Does nothing unless the window is open with a holder. LogFilter.filter returns null for
        // lines that no enabled switch accepts.
        if (open && holder != null) {
            final String filtedMessage = LogFilter.filter(str);
            if (filtedMessage != null) {
                Run.onMain(new Runnable() {
                    @Override
                    public void run() {
                        // The holder is checked again on the main thread because close may have
                        // cleared it after this task was posted.
                        if (holder != null) {
                            holder.log(filtedMessage);
                        }
                    }
                });
            }
        }
    }
}
