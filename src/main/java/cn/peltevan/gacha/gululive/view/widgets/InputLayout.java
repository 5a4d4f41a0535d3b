/*
 * Reports soft-keyboard visibility by watching its own height: when the layout grows by more than
 * 100 pixels it calls onKeyboardHidden, and when it shrinks by more than 100 it calls
 * onKeyboardShown, on the listener given to setKeyboardListener.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.peltevan.common.util.LogUtil;

public class InputLayout extends LinearLayout {

    KeyboardListener keyboardListener ;

    public InputLayout(Context context) {
        super(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Changes of 100 pixels or less in either direction are ignored. For example, oldh 1800 to
        // h 1000 is a drop of 800, so the keyboard is reported shown. On the first layout oldh is
        // 0, so any height above 100 takes the hidden branch.
        if(h - oldh > 100){
            if(keyboardListener != null)
                keyboardListener.onKeyboardHidden();
        } else if(oldh - h > 100){
            if(keyboardListener != null)
                keyboardListener.onKeyboardShown();
        }
        LogUtil.d("-----onSizeChange w is " + w + "  h is " + h + "  oldW is " + oldw + "  oldh is " + oldh);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener){
        this.keyboardListener = keyboardListener;
    }

    public interface KeyboardListener{
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
