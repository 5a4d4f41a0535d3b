/*
 * Shows and hides the soft keyboard through the InputMethodManager got from the given context.
 */
package cn.peltevan.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Shows the keyboard for the view that has the focus in the activity. */
    public static void showKb(Context context) {
        // Only an Activity has a focused view; any other context goes to the toggle.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm(context).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With no view to show the keyboard for, toggle flips the keyboard's state, so if it
            // is already shown this call hides it.
            imm(context).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public static void hideKb(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still names the activity's window,
        // so the hide can still go through.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only the view's window token is used, so any view attached to the window serves.
     */
    public static void hideKeyboard(View view, Context context) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
