/*
 * Link movement method that passes plain taps on a text view up to its parent. When the superclass
 * reports a touch as unhandled and the action is ACTION_UP, it calls performClick on the parent if
 * the parent is a ViewGroup, and returns that result. getInstance creates one shared instance on
 * first use and returns it afterwards.
 */
package cn.peltevan.gacha.gquan.util;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;

    @Override
    public  boolean  onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        LogUtil.d("----CustomLinkMoveMentMethod onTouchEvent result is " + result);
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent viewParent = widget.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                result = viewGroup.performClick();
            }
        }

        return result;
    }

    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }
}
