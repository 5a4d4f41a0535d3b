/*
 * Reduces topic markup to plain text in a fixed order: mentions become their "@name" text,
 * emoticons their inner text, and images a placeholder.
 */
package cn.peltevan.gacha.gquan.newRichTextPkg;

/**
 * 用于帖子类的文本解析处理。传入一个需要话题纯文本处理的帖子内容字符串，得到一个经过处理的可被展示的字符串
 */
public class TopicTextHelper {
    /**
     * 传入一个需要处理的话题内容字符串，
     * 经过 @ 模块处理 ，表情模块处理，图片模块处理，得到一个可被替换的纯文本
     *
     * @return 纯文本
     */
    public static String getPlainText(String textContent) {
        String plainText = AtHandler.replaceXmentionToAt(textContent);
        plainText = EmotionHandler.replaceXemotionToText(plainText);
        plainText = ImageHandler.replaceImgToText(plainText);
        return plainText;
    }
}
