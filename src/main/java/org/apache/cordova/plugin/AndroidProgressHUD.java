/*
 * A Dialog whose content panel is built in code in the constructor. setMessage fills the text line
 * and hides it when the text is empty. The static show builds, configures and shows one, then
 * reports success to the Cordova callback.
 */
package org.apache.cordova.plugin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.apache.cordova.CallbackContext;

/**
 * The loading indicator of the web pages: a spinner with a line of text on a dark rounded panel.
 */
public class AndroidProgressHUD extends Dialog {

    private final TextView message;

    public AndroidProgressHUD(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // 16 dp turned into pixels with the screen density: at density 2.0 this is 32 pixels, and
        // the corner radius below is half of it, 16 pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: black with alpha CC, so the panel is partly see-through.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        panel.setBackground(background);
        panel.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        panel.addView(message);
        setContentView(panel);
        // Clearing the window background leaves only the rounded panel visible. getWindow can
        // return null, hence the check.
        if (getWindow() != null) getWindow().setBackgroundDrawable(null);
    }

    public void setMessage(CharSequence text) {
        message.setText(text);
        // Null or empty text hides the line, so the panel shows the spinner alone.
        message.setVisibility(TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** Shows the indicator and answers the page's call once it is up. */
    public static AndroidProgressHUD show(Context context, CharSequence message, boolean indeterminate, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener, CallbackContext callbackContext) {
        AndroidProgressHUD hud = new AndroidProgressHUD(context);
        hud.setMessage(message);
        hud.setCancelable(cancelable);
        hud.setOnCancelListener(cancelListener);
        hud.show();
        // Success is reported only after show has been called; a null callback is skipped.
        if (callbackContext != null) callbackContext.success();
        return hud;
    }
}
