/*
 * Turns x-emoticon tags in a Spannable into sticker image spans over each tag's text range. For
 * each match it may add a click span, reads the sticker's data id and URL through EmotionHelper,
 * and looks for a PNG named after the id in a Gulu folder on external storage. A found file is
 * decoded, scaled 2.5 times and kept in BitmapLruCache under its path. Without a file, Glide
 * fetches the image, and the span is set later when the bitmap arrives, after which the TextView
 * is redrawn and made visible.
 */
package cn.peltevan.gacha.gquan.richtextviewutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Spannable;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.cache.BitmapLruCache;
import cn.peltevan.common.model.Xemoticon;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ImageUtils;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.gquan.util.EmotionHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageResolver implements Resolver {

    /**
     * Group 1 is the whole tag, such as <x-emoticon data-id="a:b">[name]</x-emoticon>; group 2,
     * the bracketed text, is not read here.
     */
    public static final String IMG_MATCH_REGULAR = "(<x-emoticon\\s+data-id=\".+?\">\\[(.*?)\\]<\\/x-emoticon>)";

    public static Pattern PATTERN = Pattern.compile(IMG_MATCH_REGULAR);

    /**
     * Both fields are overwritten on every match and in each Glide callback; each span is applied
     * from its own local info, so the fields keep only the last value.
     */
    String fileName;
    RichTexts.StickerSpan testSpan = null;
    
    @Override
    public void resolve(final TextView textView, final Spannable sp, SparseArray<Object> extra, final RichTexts.RichTextClickListener listener) {
        Matcher matcher = PATTERN.matcher(sp);
        final Context context = textView.getContext();
        while (matcher.find()){
            String content  = matcher.group(1);
            // The info records the full match range, so the sticker covers the whole tag text.
            final RichTexts.TaggedInfo info = new RichTexts.TaggedInfo(matcher.start(),matcher.end(),content);
            // Without a listener no click span is added, but the sticker is still resolved.
            if(listener !=null){
                RichTexts.RichTextClickSpan span = new RichTexts.RichTextClickSpan(listener,info.content);
                sp.setSpan(span,info.start,info.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            List<Xemoticon> xemoticons = EmotionHelper.getXemoticonList(content);

            // This is break, not continue: the first tag with an empty emoticon list stops
            // processing of all later tags in the text.
            if (ListUtils.isEmpty(xemoticons)) break;

            String dataId = xemoticons.get(0).getEmoticon().getDataId();
            // A data id such as "pack:12" becomes "pack_12.png", with only the first colon
            // replaced; an id without a colon makes substring throw, since indexOf returns -1.
            fileName = dataId.substring(0, dataId.indexOf(":")) + "_" + dataId.substring(dataId.indexOf(":")+1) + ".png";
            File saveDir = new File(Environment.getExternalStorageDirectory(), "Gulu");
            File file = new File(saveDir, fileName);

            if(file.exists()) {

                // The cache key is the absolute path and the entry is the already scaled bitmap,
                // so a hit skips both decoding and scaling.
                Bitmap cacheBitmap = BitmapLruCache.getBitmapLruCache().getBitmapFromMemCache(file.getAbsolutePath());
                if (cacheBitmap != null) {
                    Drawable drawable = new BitmapDrawable(cacheBitmap);
                    testSpan = new RichTexts.StickerSpan(
                            context,
                            drawable,
                            cacheBitmap.getWidth(),
                            cacheBitmap.getHeight());
                    RichTexts.setImageSpan(sp, info, testSpan);

                } else {
                    Bitmap bitmap = ImageUtils.filePathToBitmap(file.getAbsolutePath());
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(2.5f,2.5f); //长和宽放大缩小的比例
                    // A 40x40 file yields a 100x100 bitmap; only this scaled copy is cached, so
                    // later hits return it at the same size.
                    Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    BitmapLruCache.getBitmapLruCache().addBitmapToMemoryCache(file.getAbsolutePath(), newbm);
                    Drawable drawable = new BitmapDrawable(newbm);
                    testSpan = new RichTexts.StickerSpan(
                            context,
                            drawable,
                            newbm.getWidth(),
                            newbm.getHeight());
                    RichTexts.setImageSpan(sp, info, testSpan);
                }
            } else {
                // The URL gets a size suffix built from 200dp in pixels, e.g. "@400w_400h.webp"
                // when dp2px(200) is 400; the fetched bitmap is stored neither on disk nor in
                // BitmapLruCache.
                String imgUrl = xemoticons.get(0).getEmoticon().getDataUrl();
                Glide.with(context).asBitmap().load(imgUrl + "@" + DisplayUtil.dp2px(200) + "w_" + DisplayUtil.dp2px(200) + "h.webp").into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(resource);
                        testSpan = new RichTexts.StickerSpan(
                                context,
                                drawable,
                                resource.getWidth(),
                                resource.getHeight());
                        // This runs after resolve has returned, so the span lands on the same
                        // Spannable later and the TextView has to be redrawn to show it.
                        RichTexts.setImageSpan(sp, info, testSpan);
                        textView.postInvalidate();
                        textView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

}
