package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The web view of the web page screen: MTWebView's bridge, whose client keeps every link the
 * page follows from leaving the screen.
 */
public class NoJumpActivityWebView extends MTWebView {

    public NoJumpActivityWebView(Context context) {
        super(context);
    }

    public NoJumpActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
