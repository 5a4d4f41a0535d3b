/*
 * Renders server HTML into a TextView and turns links, inline images and "[@id|name]" mention
 * tokens into tappable spans. setRichText parses the HTML, then rebuilds the text keeping only
 * URL, image, style and foreground-colour spans. It swaps links for router-driven click spans and
 * images for Glide-loaded ones. Image taps look up the image URL in the static mediaMap and open
 * ImageShowUtil over the static mediaList. Both setters must therefore be called before
 * setRichText for images to become clickable, and this shared state applies to every TextView
 * rendered afterwards.
 */
package cn.peltevan.gacha.gquan.imgtextviewutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.gquan.util.ImageShowUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本工具类
 */

public class RichTextUtil {

    /**
     * Maps an image source URL to the position string handed to the image viewer; while it is
     * null, no image gets a click span.
     */
    public static ArrayMap<String, String> mediaMap;
    /**
     * Read when an image is tapped, not when the span is built, so a later setMediaList changes
     * what earlier rendered text opens.
     */
    static List<Media> mediaList;

    public static Drawable getUrlDrawable(String url, TextView mTextView) {
        // A new getter is made for each image, bound to the TextView that will display it.
        GlideImageGetter imageGetter = new GlideImageGetter(mTextView.getContext(), mTextView);
        return imageGetter.getDrawable(url);
    }


    public static void setMediaList(List<Media> myMediaList) {
        mediaList = myMediaList;
    }

    public static void setMediaMap(ArrayMap<String, String> myMediaMap) {
        mediaMap = myMediaMap;
    }

    public static void setRichText(TextView tv, String richText) {


        int linkColor = ContextCompat.getColor(tv.getContext(), R.color.gulu_colorAccent);
        tv.setLinkTextColor(linkColor);
        // Html.fromHtml ignores raw newlines, so each one is turned into <br/> first to keep the
        // line breaks.
        Spanned text = Html.fromHtml(richText.replaceAll("\n", "<br/>"));
        // Without LinkMovementMethod the ClickableSpans added below would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(text);


        CharSequence ecs = tv.getText();
        if (ecs instanceof Spannable) {
            int end = ecs.length();
            Spannable sp = (Spannable) tv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            ImageSpan[] imgs = sp.getSpans(0, end, ImageSpan.class);
            StyleSpan[] styleSpens = sp.getSpans(0, end, StyleSpan.class);
            ForegroundColorSpan[] colorSpans = sp.getSpans(0, end, ForegroundColorSpan.class);
            // The builder keeps the plain characters, but clearSpans drops every span. Only the
            // four kinds collected above are added back, so any other span that fromHtml produced
            // is lost.
            SpannableStringBuilder style = new SpannableStringBuilder(ecs);
            style.clearSpans();

            for (final URLSpan span : urls) {
                int start = sp.getSpanStart(span);
                final int end1 = sp.getSpanEnd(span);
                int flags = sp.getSpanFlags(span);
                // Links go through Router.launchUrl instead of the default URLSpan handling;
                // start, end and flags are copied from the original span.
                ClickableSpan clickable = new ClickableSpan() {
                    public void onClick(View view) {
                        Router.launchUrl(view.getContext(), span.getURL());
                    }
                };
                style.setSpan(clickable, start, end1, flags);
            }

            for (ImageSpan imgSpan : imgs) {
                String imgUrl = imgSpan.getSource();
                // The original ImageSpan is replaced by one whose drawable comes from
                // GlideImageGetter, keeping the same source URL.
                ImageSpan span = new ImageSpan(getUrlDrawable(imgUrl, tv), imgUrl);
                style.setSpan(span, sp.getSpanStart(imgSpan), sp.getSpanEnd(imgSpan), sp.getSpanFlags(imgSpan));
                // Only images whose URL is a key in mediaMap also get a click span over the same
                // range.
                if (mediaMap != null && mediaMap.containsKey(imgUrl)) {
                    ImagePicClickableSpan imagePicClickableSpan = new ImagePicClickableSpan(tv.getContext(), mediaMap.get(imgUrl));
                    style.setSpan(imagePicClickableSpan, sp.getSpanStart(imgSpan), sp.getSpanEnd(imgSpan), sp.getSpanFlags(imgSpan));
                }
            }

            for (StyleSpan styleSpan : styleSpens) {
                style.setSpan(styleSpan, sp.getSpanStart(styleSpan), sp.getSpanEnd(styleSpan), sp.getSpanFlags(styleSpan));
            }

            for (ForegroundColorSpan foregroundColorSpan : colorSpans) {
                style.setSpan(foregroundColorSpan, sp.getSpanStart(foregroundColorSpan), sp.getSpanEnd(foregroundColorSpan), sp.getSpanFlags(foregroundColorSpan));
            }

            // The lazy groups keep two adjacent mentions such as "[@1|a][@2|b]" as separate
            // matches.
            Pattern p = Pattern.compile("\\[@(.*?)\\|(.*?)\\]");

            // Matching runs on the original text, whose characters equal those of style before any
            // replacement.
            Matcher m = p.matcher(ecs.toString());
            List<String> ats = new ArrayList<String>();
            while (m.find()) {
                ats.add(m.group());
            }


            for (String at : ats) {


                if (at != null && !at.isEmpty()) {
                    // For "[@42|Amy]" the split gives "[@42" and "Amy]", so userId is "42" and the
                    // shown text is "@Amy", in the accent colour and clickable.
                    String[] atParts = at.split("\\|");
                    if (atParts.length > 1) {
                        String userId = atParts[0].replace("[@", "");
                        String userName = "@" + atParts[1].replace("]", "");
                        SpannableString sendAt = new SpannableString(userName);
                        ForegroundColorSpan bgSpan = new ForegroundColorSpan(
                                ContextCompat.getColor(tv.getContext(),R.color.gulu_colorAccent));
                        sendAt.setSpan(bgSpan, 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ClickableSpan userNameClick = new LinkUserClickableSpan(userId);
                        sendAt.setSpan(userNameClick, 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String aaa=style.toString();
                        // Each replacement shortens the text and shifts later positions, so the
                        // position is searched again each time. indexOf finds the first occurrence
                        // still in style, and duplicate tokens are replaced one per loop pass.
                        int aa=  aaa.indexOf(at);
                        style= style.replace(aa,at.length()+aa,sendAt);
                    }


                }


            }
            tv.setText(style);
        }
    }

    /**
     * Click span for a mention; it opens the user's home page by id through Router.
     */
    public static class LinkUserClickableSpan extends ClickableSpan {

        private String userId;

        public LinkUserClickableSpan(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
            Router.toUserHome(userId);
        }
    }


    /**
     * Click span for an inline image; picPos comes from mediaMap and is passed with the static
     * mediaList to ImageShowUtil.
     */
    public static class ImagePicClickableSpan extends ClickableSpan {

        private Context context;
        private String picPos;

        public ImagePicClickableSpan(Context context, String picPos) {
            this.context = context;
            this.picPos = picPos;
        }

        @Override
        public void onClick(View widget) {
            ImageShowUtil.showImages(context, mediaList, picPos);
        }


    }

}
