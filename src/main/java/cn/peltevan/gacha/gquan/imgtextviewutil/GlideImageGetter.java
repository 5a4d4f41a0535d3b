/*
 * Turns each image URL in rich text into a placeholder drawable that Glide fills in later.
 * getDrawable returns the empty placeholder at once. When the image arrives, its width is capped
 * at the text view's inner width and both drawables get the same bounds. The text is then set
 * again so that its layout makes room for the image.
 */
package cn.peltevan.gacha.gquan.imgtextviewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Images of rich text: hands back an empty drawable at once and fills it when Glide has loaded
 * the image, scaled to the text view's width when wider, then redraws the text.
 */
public class GlideImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public GlideImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // The text view's width minus its padding; it is 0 or less before layout, and then
                // the image keeps its own size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // The height is scaled first, while the old width is still known: a 1200x800
                    // image in a 600 px wide view becomes 600x400.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                resource.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = resource;
                // Setting the same text again makes the view lay it out anew with the
                // placeholder's new size; invalidate alone would only redraw the old layout.
                textView.setText(textView.getText());
                textView.invalidate();
            }
        });
        return urlDrawable;
    }

    /**
     * Stands in the text for an image still loading; draws it once loaded.
     */
    private static class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Until the image has loaded, the placeholder draws nothing.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
