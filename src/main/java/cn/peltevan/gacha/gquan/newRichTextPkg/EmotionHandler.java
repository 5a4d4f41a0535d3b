/*
 * Turns emoticon markup into images. handle replaces each x-emoticon element in a
 * SpannableStringBuilder with its inner text. It overlays an ImageSpan whose URI comes from
 * EmotionSaver by data-id, and keeps the plain text when no URI is found. handleOne builds a
 * spannable for one element, isEmotion tests whether a string is exactly one element, and
 * replaceXemotionToText strips elements to their text.
 */
package cn.peltevan.gacha.gquan.newRichTextPkg;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.gquan.util.EmotionSaver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 富文本中表情的解码与编码
 */
public class EmotionHandler {

    //<x-emoticon data-id="10012">&#x269C;</x-emoticon>
    private static final String REGEX = "(<x-emoticon\\s+data-id=\".+?\">(.*?)</x-emoticon>)";


    /**
     * Group 2 is the element's inner text; the lazy quantifiers keep adjacent elements as separate
     * matches.
     */
    private static Pattern pattern = Pattern.compile(REGEX);
    /**
     * 解码  <x-emoticon data-id="10012">&#x269C;</x-emoticon>
     * 然后用表情本地资源图片取代
     *
     * @param spannableStringBuilder spannableStringBuilder
     */
    public static void handle(SpannableStringBuilder spannableStringBuilder) {
        //取得匹配器
        Matcher matcher = pattern.matcher(spannableStringBuilder.toString());

        //先找到所有的能匹配的模式
        while (matcher.find()) {
            //找到匹配的字串xemotion
            String xemotionText = matcher.group();

            //得到xemotionText在content中的起始和结束的位置
            int start = spannableStringBuilder.toString().indexOf(xemotionText);
            // Offsets are looked up again in the current text because earlier replacements shifted
            // everything after them, while the matcher still runs on the original copy.
            int end = start + xemotionText.length();
            handle(spannableStringBuilder, xemotionText, start, end);
        }
    }

    private static void handle(SpannableStringBuilder spannableStringBuilder, String xmention, int start, int end) {
        Element xemotion = Jsoup.parse(xmention).body().child(0);
        String id = xemotion.attributes().get("data-id");
        String xName = xemotion.text();
        spannableStringBuilder.replace(start, end, xName);


        // The image covers only the short inner text that now stands where the markup was.
        int fixedEnd = start + xName.length();

        Uri emotionUri = EmotionSaver.getEmotionUri(id);
        // 找不到表情时只保留文字
        if (emotionUri != null) {
            ImageSpan imageSpan = new ImageSpan(Common.context, emotionUri);

            spannableStringBuilder.setSpan(imageSpan, start, fixedEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    public static SpannableString handleOne(String xemiotion) {

        Element xemotion = Jsoup.parse(xemiotion).body().child(0);
        String id = xemotion.attributes().get("data-id");
        Uri emotionUri = EmotionSaver.getEmotionUri(id);

        // Unlike handle, the text kept here is the full markup, so the image hides all of it;
        // without a URI the raw markup stays visible.
        SpannableString spannableString = new SpannableString(xemiotion);
        // Emotion Uri 可能存在为 null 的情况，而 ImageSpan 方法当传入的 Uri 为 null 的时候会抛出空指针异常。
        if (emotionUri != null) {
            ImageSpan imageSpan = new ImageSpan(Common.context, emotionUri);
            spannableString.setSpan(imageSpan, 0, xemiotion.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;

    }

    /**
     * 判断是否只有一个表情
     *
     * @param content
     * @return
     */
    public static boolean isEmotion(String content) {
        // The first element must begin and end the whole string. Null, or any text around the
        // element, gives false.
        if (null == content) {
            return false;
        }
        Matcher matcher = pattern.matcher(content);
        // With two elements back to back, lookingAt matches just the first, its end falls short of
        // the length, and the result is false.
        return matcher.lookingAt() && matcher.end() == content.length();
    }
    public static String replaceXemotionToText(String text) {
        Matcher matcher = pattern.matcher(text);
        //先找到所有x-emoticon标记的项目
        while (matcher.find()) {
            //找到x-emoticon字串
            String mentionText = matcher.group();
            String at = Jsoup.parse(mentionText).body().child(0).text();
            text = text.replace(mentionText, at);
        }

        return text;
    }
}
