/*
 * A title-less Dialog that, each time it starts, sits at the bottom of the screen at full width
 * and content height on a transparent window background, so the subclass's content view alone
 * gives its look.
 */
package cn.peltevan.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog of the screen's width, at its bottom, for the content the subclass sets.
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
        super(context);
        // Window features have to be requested before any content is set, so this call sits in the
        // constructor, ahead of the subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        // onStart runs on every show, so the window is placed again each time, after the content
        // has been set.
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
