package cn.peltevan.gacha;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * What a person sees of a laid-out screen: a text counts only where its view is shown, laid out
 * with width and height, and lies (in part at least) inside the window, not clipped away by the
 * lists, pagers and scroll views around it.
 */
public final class Seen {

    private Seen() {
    }

    /** Whether the screen shows a text holding this one where a person sees it. */
    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    /** Whether the view, or one inside it, shows a text holding this one where a person sees it. */
    public static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return inWindow(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether the view is laid out with width and height and some of it lies inside the window. */
    public static boolean inWindow(View view) {
        Rect rect = new Rect();
        View window = view.getRootView();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(rect)
                && rect.intersect(0, 0, window.getWidth(), window.getHeight());
    }
}
