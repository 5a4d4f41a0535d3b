/*
 * Turns mention markup into tappable names for display, and back again for input. handle replaces
 * each x-mention element in a SpannableStringBuilder with its inner text. It then covers that text
 * with a span that opens the user's home page by data-id. replaceAtToXmention wraps each
 * "@nickname" of the given users in an element holding the user id, leaving existing elements
 * untouched. replaceXmentionToAt strips elements back to their inner text.
 */
package cn.peltevan.gacha.gquan.newRichTextPkg;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 对富文本中x-mention身份的字串处理
 */
public class AtHandler {

    /**
     * Lazy quantifiers stop at the first closing quote and the first closing tag, so adjacent
     * elements match one by one.
     */
    private static final String REGEX = "(<x-mention\\s+data-id=\".+?\">(.*?)</x-mention>)";
    private static final String FORMAT = "<x-mention data-id=\"%s\">%s</x-mention>";

    //先解析，得到所有被@用户的id和昵称，然后遍历CharSequence字串，把模式对应的地方替换成昵称字串，
    private static Pattern pattern = Pattern.compile(REGEX);

    public static void handle(SpannableStringBuilder spannableStringBuilder) {

        //取得匹配器
        Matcher matcher = pattern.matcher(spannableStringBuilder.toString());

        //先找到所有的能匹配的模式
        while (matcher.find()) {
            //找到x-mention字串
            String mentionText = matcher.group();

            //得到mentionText在content中的起始和结束的位置
            int start = spannableStringBuilder.toString().indexOf(mentionText);
            int end = start + mentionText.length();
            handle(spannableStringBuilder, mentionText, start, end);
        }
    }

    private static void handle(SpannableStringBuilder spannableStringBuilder, String mentionText, int start, int end) {
        //解析出用户id和用户昵称，并把x-mention替换成普通文字。然后加上点击事件
        Element at = Jsoup.parse(mentionText).body().child(0);
        String userId = at.attributes().get("data-id");
        String nickname = at.text();
        spannableStringBuilder.replace(start, end, nickname);

        // The end is recomputed because the shown nickname is shorter than the markup it replaced.
        int fixedEnd = start + nickname.length();
        ClickableSpan span = new AtUserSpan(userId);
        spannableStringBuilder.setSpan(span, start, fixedEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 把输入框中@xxx 替换成<x-mention>
     * @param text
     * @param mentions
     * @return
     */
    public static String replaceAtToXmention(String text, Set<User> mentions) {
        //从set中根据用户id和用户昵称，把输入框文字中的@xxx替换成<x-mention>
        for (User mention : mentions) {
            String name = "@" + mention.getNickname();
            if (text.contains(name)) {
                String xmention = String.format(FORMAT, mention.getUserId(), name);
                // Replacing only outside existing elements means that once "@Tommy" is wrapped, a
                // pass for "@Tom" does not touch the text inside that element.
                text = replaceOutsideXmention(text, name, xmention);
            }
        }
        return text;
    }

    /**
     * Replaces target with replacement only in the parts of text outside existing x-mention elements.
     */
    private static String replaceOutsideXmention(String text, String target, String replacement) {
        // Gaps between matches get target replaced, while matched elements are copied as they are;
        // last marks where the previous element ended.
        Matcher matcher = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            sb.append(text.substring(last, matcher.start()).replace(target, replacement));
            sb.append(matcher.group());
            last = matcher.end();
        }
        sb.append(text.substring(last).replace(target, replacement));
        return sb.toString();
    }

    /**
     * 把<x-mention>删除，直接替换成@xxx
     * @param text
     * @return
     */
    public static String replaceXmentionToAt(String text) {
        Matcher matcher = pattern.matcher(text);
        //先找到所有x-mention标记的项目
        while (matcher.find()) {
            //找到x-mention字串
            String mentionText = matcher.group();
            String at = Jsoup.parse(mentionText).body().child(0).text();
            text = text.replace(mentionText, at);
        }

        return text;
    }

    private static class AtUserSpan extends ClickableSpan {
        /**
         * Read once at class load from Common.context, which must already be set when the first
         * span is made.
         */
        private static int colorAccent = ContextCompat.getColor(Common.context, R.color.gulu_accent);
        private String userId;

        /**
         * @param userId 被@用户的id
         */
        AtUserSpan(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
            //点击跳转到用户页面
            Router.toUserHome(userId);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colorAccent);
            ds.setUnderlineText(false);//去除下划线
        }
    }
}
