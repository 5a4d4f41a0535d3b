package cn.peltevan.gacha.gquan.util;

import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Makes the web addresses in a message's text tappable links; a tap on the rest of the text goes
 * on to the row (CustomLinkMovementMethod).
 */
public class TextViewWebLinkManage {

    public void setTextViewLinkListener(TextView textView) {
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
    }
}
