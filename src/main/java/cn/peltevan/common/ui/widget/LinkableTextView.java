/*
 * Text view whose web links report their URL to a listener instead of opening it. When
 * setLinkableString sets the text, auto-linking turns URLs into URLSpans. Those spans are then
 * swapped for ClickableSpans that call the listener, and the text is set again with auto-linking
 * switched off so the swap is kept. LinkMovementMethod makes the spans respond to taps.
 */
package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

public class LinkableTextView extends AppCompatTextView {

    private OnLinkClickListener mListener;

    public LinkableTextView(Context context) {
        this(context, null);
    }

    public LinkableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLinksClickable(true);
        setMovementMethod(LinkMovementMethod.getInstance());
        setAutoLinkMask(Linkify.WEB_URLS);
    }

    public void setLinkableString(String text) {
        setText(text);
        setUpClickspan();
    }


    private void setUpClickspan() {
        CharSequence text = getText();

        // Only spannable text carries the URLSpans added by auto-linking; plain text is left as it
        // was set.
        if (text instanceof Spannable) {
            SpannableStringBuilder style = new SpannableStringBuilder(text);

            style.clearSpans();

            Spannable sp = (Spannable) text;
            applyClickspans(sp);
            int mask = getAutoLinkMask();
            // Setting the text again with the mask on would rerun auto-linking and put URLSpans
            // back over the ClickableSpans, so the mask is cleared for this one call and restored
            // for later text.
            setAutoLinkMask(0);
            setText(sp);
            setAutoLinkMask(mask);
        }
    }

    private void applyClickspans(Spannable sp) {
        // Each URLSpan is replaced by a ClickableSpan over the same range, with the same flags,
        // that reports its URL.
        URLSpan[] spans = sp.getSpans(0, sp.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            final String url = span.getURL();

            int start = sp.getSpanStart(span);
            int end = sp.getSpanEnd(span);
            int flags = sp.getSpanFlags(span);
            sp.removeSpan(span);

            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With no listener set, a tap on the link does nothing.
                    if (mListener != null) {
                        mListener.onLinkClick(url);
                    }
                }
            }, start, end, flags);
        }
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mListener = listener;
    }

    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }
}
