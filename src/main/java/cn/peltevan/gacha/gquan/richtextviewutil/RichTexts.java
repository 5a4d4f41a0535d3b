package cn.peltevan.gacha.gquan.richtextviewutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The pieces the resolvers put into rich text: where a tag stands, a click on it, and the sticker
 * image drawn in its place.
 */
public class RichTexts {

    public interface RichTextClickListener {
        void onRichTextClick(TextView v, String content);
    }

    /**
     * A tag found in the text: its start and end offsets and its text.
     */
    public static class TaggedInfo {
        public final int start;
        public final int end;
        public final String content;

        public TaggedInfo(int start, int end, String content) {
            this.start = start;
            this.end = end;
            this.content = content;
        }
    }

    /**
     * Hands a click on a tag to the listener with the tag's text; the text keeps its own look.
     */
    public static class RichTextClickSpan extends ClickableSpan {
        private final RichTextClickListener listener;
        private final String content;

        public RichTextClickSpan(RichTextClickListener listener, String content) {
            this.listener = listener;
            this.content = content;
        }

        @Override
        public void onClick(View widget) {
            listener.onRichTextClick((TextView) widget, content);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * A sticker drawn at the given size in place of its tag.
     */
    public static class StickerSpan extends ImageSpan {
        public StickerSpan(Context context, Drawable drawable, int width, int height) {
            super(drawable, ImageSpan.ALIGN_BOTTOM);
            drawable.setBounds(0, 0, width, height);
        }
    }

    public static void setImageSpan(Spannable sp, TaggedInfo info, StickerSpan span) {
        sp.setSpan(span, info.start, info.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
