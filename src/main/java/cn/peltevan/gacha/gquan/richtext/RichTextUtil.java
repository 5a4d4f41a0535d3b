/*
 * Renders HTML-like post content into a TextView. The text is parsed with Html.fromHtml, and its
 * image, style and color spans are set on a new builder. Each [@id|name] mention is then replaced
 * by a colored, clickable @name. An image whose URL is a key in mediaMap also gets a click span
 * that opens a picture browser at the mapped position, using URLs from mediaList. Both fields are
 * static and shared by every call, so set them before setRichText; their values persist until
 * replaced.
 */
package cn.peltevan.gacha.gquan.richtext;

import android.content.Context;
import android.net.Uri;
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
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.newRichTextPkg.LinkHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextUtil {

    /**
     * Shared by all TextViews, and read only when an image click span is tapped, not when the text
     * is built.
     */
    static List<Media> mediaList = null;
    public static void setMediaList(List<Media> mediaList1){
        mediaList = mediaList1;
    }
    /**
     * Maps an image source URL to that image's position in mediaList, held as a decimal string.
     */
    public static ArrayMap<String, String> mediaMap = null;

    public static void setMediaMap(ArrayMap<String, String> mediaMap1) {
        mediaMap = mediaMap1;
    }

    /**
     * content must not be null; the LinkMovementMethod set first is what makes the clickable spans
     * respond to taps.
     */
    public static void setRichText(TextView tv, String content) {
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml collapses plain newlines into whitespace, so each newline becomes a break
        // tag first to keep the line breaks.
        String tempContent = content.replaceAll("\n", "<br/>");
        Spanned htmlStr = Html.fromHtml(tempContent);
        tv.setText(htmlStr);
        CharSequence text = tv.getText();
        // If the TextView does not hold a Spannable, the parsed text stays as set and no image or
        // mention handling happens.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv.getText();
            ImageSpan[] imgs = sp.getSpans(0, end, ImageSpan.class);
            StyleSpan[] styleSpens = sp.getSpans(0, end, StyleSpan.class);
            ForegroundColorSpan[] colorSpans = sp.getSpans(0, end, ForegroundColorSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(sp);
            for (ImageSpan imgSpan : imgs) {
                String imageUrl = imgSpan.getSource();
                // Each image span is rebuilt from its source URL over the original range: a
                // Uri-backed span for local sources, the existing drawable for web addresses.
                Uri imageUri = Uri.parse(imageUrl);
                boolean remote = "http".equalsIgnoreCase(imageUri.getScheme()) || "https".equalsIgnoreCase(imageUri.getScheme());
                ImageSpan span = remote ? new ImageSpan(imgSpan.getDrawable(), imageUrl) : new ImageSpan(Common.context, imageUri);
                style.setSpan(span, sp.getSpanStart(imgSpan), sp.getSpanEnd(imgSpan), sp.getSpanFlags(imgSpan));
                // The click span shares the image's range and flags, so a tap on the image opens
                // the browser at the mapped position.
                if (mediaMap != null && mediaMap.containsKey(imageUrl)) {
                    ImagePicClickableSpan imagePicClickableSpan = new ImagePicClickableSpan(tv.getContext(), mediaMap.get(imageUrl));
                    style.setSpan(imagePicClickableSpan, sp.getSpanStart(imgSpan), sp.getSpanEnd(imgSpan), sp.getSpanFlags(imgSpan));
                }
            }
            for (StyleSpan styleSpan : styleSpens) {
                style.setSpan(styleSpan, sp.getSpanStart(styleSpan), sp.getSpanEnd(styleSpan), sp.getSpanFlags(styleSpan));
            }
            for (ForegroundColorSpan colorSpan : colorSpans) {
                style.setSpan(colorSpan, sp.getSpanStart(colorSpan), sp.getSpanEnd(colorSpan), sp.getSpanFlags(colorSpan));
            }
            // The lazy groups keep mentions apart: "[@42|Ann] hi [@7|Bo]" yields two matches, not
            // one running from the first [@ to the last ].
            Pattern p = Pattern.compile("\\[@(.*?)\\|(.*?)\\]");
            Matcher m = p.matcher(text.toString());
            // All matches are collected first, because the builder is edited below while the
            // matcher reads the original text.
            List<String> ats = new ArrayList<>();
            while (m.find()) {
                String at = m.group();
                ats.add(at);
            }
            for (String str : ats) {
                if (str != null && !str.isEmpty()) {
                    // For "[@42|Ann]" the split gives "[@42" and "Ann]", so userId becomes "42"
                    // and the shown name "@Ann"; a name holding another | is cut at it.
                    String[] a = str.split("\\|");
                    if (a.length > 1) {
                        String userId = a[0].replace("[@", "");
                        String name = "@" + a[1].replace("]", "");
                        SpannableString atNames = new SpannableString(name);
                        ForegroundColorSpan greenSpan = new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), R.color.gulu_accent));
                        atNames.setSpan(greenSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ClickableSpan atNameClick = new LinkUserClickableSpan(userId);
                        atNames.setSpan(atNameClick, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String currentText = style.toString();
                        // Searches the current builder text, since each earlier replacement
                        // shortens it and shifts positions; with duplicate mentions, indexOf finds
                        // the first one not yet replaced.
                        int index = currentText.indexOf(str);
                        // Here the nine characters "[@42|Ann]" become the four characters "@Ann",
                        // carrying the color and click spans.
                        style = style.replace(index, str.length() + index, atNames);
                    }
                }
            }
            // LinkHandler works on the builder after all mentions are replaced, and the result
            // then replaces the TextView's text.
            LinkHandler.handle(style);
            tv.setText(style);
        }
    }


    /**
     * Opens a user's home page through Router, using the id taken from a mention; the constructor
     * parameter holds that id.
     */
    public static class LinkUserClickableSpan extends ClickableSpan {
        private String userId;

        public LinkUserClickableSpan(String path) {
            this.userId = path;
        }

        @Override
        public void onClick(View widget) {
            Router.toUserHome(userId);
        }
    }

    /**
     * Click span for an inline image; picPos is the image's position in mediaList as a decimal
     * string.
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
            // The URL list is built at tap time from the static mediaList, so it reflects the list
            // set most recently, not the one present when the text was rendered.
            ArrayList<String> urlList = new ArrayList<>();
            for (Media media : mediaList) {
                urlList.add(media.getUrl());
            }
            // Integer.parseInt throws NumberFormatException if picPos is not a decimal integer.
            PictureBrowserActivity.launch(context, urlList, Integer.parseInt(picPos));
        }
    }
}
