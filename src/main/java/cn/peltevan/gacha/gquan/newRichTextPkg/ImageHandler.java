/*
 * Replaces every img element carrying a data-id with a text placeholder.
 */
package cn.peltevan.gacha.gquan.newRichTextPkg;

public class ImageHandler {

    private static final String REGEX = "(<img\\s+data-id=\".+?\">)";

    public static String replaceImgToText(String text) {
        text = text.replaceAll(REGEX, "[图片]");
        text = text.replaceAll(REGEX, "");
        return text;
    }

}
