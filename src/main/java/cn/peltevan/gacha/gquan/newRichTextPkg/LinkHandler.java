/*
 * Replaces each URL in a SpannableStringBuilder with a short label. The label's first four
 * characters carry an icon image, and its whole length is clickable. Router decides per URL
 * whether it opens an in-app page, which picks the native label and icon, or a web page. Tapping
 * the label launches the original URL through Router.
 */
package cn.peltevan.gacha.gquan.newRichTextPkg;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import cn.peltevan.common.Common;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URL 的解析替换工具
 */
public class LinkHandler {
    private static final String REGEX = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
    /**
     * Placeholder text the icon image is drawn over; both labels start with it.
     */
    private static final String ICON = "icon";
    private static final String TEXT_NATIVE = ICON + "站内跳转";
    private static final String TEXT_WEB = ICON + "网页链接";
    private static final int ICON_NATIVE = R.drawable.icon_link_native;
    private static final int ICON_WEB = R.drawable.icon_link_web;

    private static Pattern pattern = Pattern.compile(REGEX);

    /**
     * As in the other handlers, the matcher scans the original copy, and each start is found again
     * with indexOf because replacements change lengths.
     */
    public static void handle(SpannableStringBuilder spannableStringBuilder) {
        //取得匹配器
        Matcher matcher = pattern.matcher(spannableStringBuilder.toString());
        //先找到所有的能匹配的模式
        while (matcher.find()) {
            //找到url字串
            String url = matcher.group();

            //得到url在content中的起始和结束的位置
            int start = spannableStringBuilder.toString().indexOf(url);
            int end = start + url.length();
            boolean native_ = Router.canUrlLaunchNativePage(url);
            handle(spannableStringBuilder, url, start, end, native_);
        }
    }

    private static void handle(SpannableStringBuilder spannableStringBuilder, String url, int start, int end, boolean native_) {
        //能转成本地页面的用站内跳转的文字和icon，否则用网页链接的
        String text = native_ ? TEXT_NATIVE : TEXT_WEB;
        spannableStringBuilder.replace(start, end, text);

        // Both labels are 8 characters, so a URL at position 5 yields an icon span on 5 to 9 and a
        // click span on 5 to 13.
        int fixedEnd = start + text.length();
        int iconRes;
        if (native_) {
            iconRes = ICON_NATIVE;
        } else {
            iconRes = ICON_WEB;
        }
        ImageSpan icon = new ImageSpan(Common.context, iconRes, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableStringBuilder.setSpan(icon, start, start + ICON.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        ClickableSpan span = new LinkSpan(url);
        spannableStringBuilder.setSpan(span, start, fixedEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }


    private static class LinkSpan extends ClickableSpan {
        private static int colorAccent = ContextCompat.getColor(Common.context, R.color.gulu_accent);
        private String mUrl;

        LinkSpan(String url) {
            super();
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            Router.launchUrl(widget.getContext(), mUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colorAccent);
            ds.setUnderlineText(false);//去除下划线
        }
    }
}
