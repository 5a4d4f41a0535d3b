/*
 * Flattens span markup left in older content. Each match is replaced by the plain text Jsoup
 * extracts from it, so the styling tags vanish and only their text shows.
 */
package cn.peltevan.gacha.gquan.newRichTextPkg;

import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

/**
 * 处理旧内容中的html标签
 */
public class ErrorHtmlHandler {
    /**
     * Both parts are greedy, so a single match stretches from the first "<span" to the last
     * "</span>" that follows it, inner lines included.
     */
    private static final String REGEX = "(<span.*>([\\s\\S]*)</span>)";

    private static Pattern pattern = Pattern.compile(REGEX);

    /**
     * 解码 <span style="background-color: rgb(183, 232, 253);">分享硬核游戏, 硬核游戏</span>
     * 然后直接显示
     *
     * @param spannableStringBuilder spannableStringBuilder
     */
    public static void handle(SpannableStringBuilder spannableStringBuilder) {
        //取得匹配器
        Matcher matcher = pattern.matcher(spannableStringBuilder.toString());

        //先找到所有的能匹配的模式
        while (matcher.find()) {
            //找到匹配的span字串
            String spanText = matcher.group();

            //得到spanText在content中的起始和结束的位置
            int start = spannableStringBuilder.toString().indexOf(spanText);
            int end = start + spanText.length();
            String tag = Jsoup.parse(spanText).body().text();
            spannableStringBuilder.replace(start, end, tag);

        }
    }
}
