/*
 * Converts post HTML built from custom tags (x-emoticon, x-mention, x-game, img and br) into lists
 * of Xemoticon entries, and turns those lists back into display HTML or plain text. The two
 * parsers use Jsoup to walk the top-level body nodes and create one entry per node. As a side
 * effect they reset the static htmlContentList, which holds each node's serialized HTML, and
 * picMap, which holds image URLs keyed by line. getContentList calls the topic parser and then
 * reads both of those by index, so it relies on that call having just refilled them. setMediaMap
 * must be called before parsing for img tags to become picture entries. The compiled patterns are
 * used as quick find() checks that decide whether any parsing is needed.
 */
package cn.peltevan.gacha.gquan.util;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.peltevan.common.model.AtMention;
import cn.peltevan.common.model.Emoticon;
import cn.peltevan.common.model.PostPicBean;
import cn.peltevan.common.model.Xemoticon;
import cn.peltevan.common.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * 表情 文本处理 辅助
 */

public final class EmotionHelper {

    /**
     * Matches an emoticon tag whose first attribute is a double-quoted data-id and whose body is
     * in brackets, e.g. <x-emoticon data-id="7">[smile]</x-emoticon>; group 2 captures the
     * bracketed text. Tags with other attribute orders don't match, so the checks below treat such
     * content as having no emoticon.
     */
    public static final String IMG_MATCH_REGULAR =
            "(<x-emoticon\\s+data-id=\".+?\">\\[(.*?)\\]</x-emoticon>)";

    /**
     * Mention tag in the same data-id-first form; group 2 captures the whole tag body.
     */
    public static final String AT_MATCH_REGULAR =
            "(<x-mention\\s+data-id=\".+?\">(.*?)</x-mention>)";

    /**
     * Matches only img tags whose first attribute is data-id, which are pictures referenced by id
     * rather than by URL.
     */
    public static final String IMG_MATCH_PIC =
            "(<img\\s+data-id=\".+?\">)";
    /**
     * Game tag in the same data-id-first form; group 2 captures its body.
     */
    public static final String REGEX_GAME =
            "(<x-game\\s+data-id=\".+?\">(.*?)</x-game>)";

 
    /**
     * Matches img tags whose first attribute is src, which is the form this class writes out for
     * emoticons and pictures.
     */
    public static final String IMG_MATCH_SRC =
            "(<img\\s+src=\".+?\">)";

    /**
     * These patterns are compiled once and used for find() checks; the fields are public and not
     * final.
     */
    public static Pattern PATTERN_EMOTION = Pattern.compile(IMG_MATCH_REGULAR);

    public static Pattern PATTERN_AT = Pattern.compile(AT_MATCH_REGULAR);

    public static Pattern PATTERN_PIC = Pattern.compile(IMG_MATCH_PIC);

    public static Pattern PATTERN_GAME = Pattern.compile(REGEX_GAME);

    /**
     * Maps an image data-id to its URL and is only read by the parsers. While it is null,
     * getXemoticonList skips img tags and the topic parser turns them into placeholders.
     */
    public static ArrayMap<String, String> mediaMap;

    public static Pattern PATTERN_SRC = Pattern.compile(IMG_MATCH_SRC);

    /**
     * Rebuilt by each parser call. The key is the number of br elements seen before the image, as
     * a decimal string, and the value is its mediaMap URL. A second known image on the same line
     * overwrites the first under that key.
     */
    public static ArrayMap<String, String> picMap;


    public static ArrayMap<String, String> getPicMap() {
        return picMap;
    }

    public static void setPicMap(ArrayMap<String, String> picMap) {
        EmotionHelper.picMap = picMap;
    }

    /**
     * Serialized HTML of each top-level node from the most recent parse, in node order;
     * getContentList reads it using indexes into the parsed list.
     */
    static List<String> htmlContentList = null;

    private EmotionHelper() {
    }

    /**
     * 解析文本成entity
     *
     * @param content
     * @return
     */
    public static List<Xemoticon> getXemoticonList(String content) {
        // Text nodes become text entries, the five known tag names become emoticon, mention,
        // picture, game or line-break entries, and non-element nodes become placeholders. Unlike
        // getTopicDetailXemotionList, this keeps raw outerHtml in htmlContentList and adds nothing
        // for other tag names or for img while mediaMap is null, so its list can be shorter than
        // htmlContentList.
        List<Xemoticon> xemoticonList = new ArrayList<>();
        htmlContentList = new ArrayList<>();
        picMap = new ArrayMap<>();
        int index = 0;
        // parseBodyFragment wraps the fragment in a body, and only its direct children are
        // visited, so a tag nested in another element is seen only as part of that element.
        List<Node> nodeList = Jsoup.parseBodyFragment(content).body().childNodes();
        for (Node node : nodeList) {
            // Newlines are removed from each node's HTML so every recorded entry stays on one
            // line.
            String nodeHtmlStr = node.outerHtml().replaceAll("\\n", "");
            htmlContentList.add(nodeHtmlStr);

            if (node instanceof TextNode) {
                xemoticonList.add(new Xemoticon(((TextNode) node).text()).setText(true));
            } else if (node instanceof Element) {
                Element element = (Element) node;
                // The element's visible text, e.g. "[smile]" for an emoticon or "@Tom" for a
                // mention, becomes the emoticon's or mention's text.
                String imageText = element.text();

                switch (node.nodeName()) {
                    case "x-emoticon": {
                        Attributes attributes = node.attributes();
                        String dataId = attributes.get("data-id");
                        String dataUrl = attributes.get("data-link");
                        String dataSize = attributes.get("data-size");
                        String dataType = attributes.get("data-type");
                        Emoticon emoticon = new Emoticon(imageText, dataId, dataUrl, dataSize, dataType);
                        xemoticonList.add(new Xemoticon(null, emoticon).setEmoj(true));
                    }
                    break;
                    case "x-mention": {
                        String dataId = node.attributes().get("data-id");
                        Xemoticon xemoticon = new Xemoticon();
                        AtMention atMention = new AtMention(imageText, dataId);
                        xemoticon.setAtMention(atMention);
                        xemoticonList.add(xemoticon);
                    }
                    break;
                    case "img": {
                        if (mediaMap != null) {
                            PostPicBean postPicBean = new PostPicBean();
                            String dataId = node.attributes().get("data-id");
                            if (mediaMap.containsKey(dataId)) {
                                postPicBean.setDataId(dataId).setPicUrl(mediaMap.get(dataId));
                                // The key is the line index, e.g. an image after two br elements
                                // is stored under "2".
                                picMap.put(index + "", mediaMap.get(dataId));
                            } else
                                postPicBean.setDataId(dataId);
                            xemoticonList.add(new Xemoticon(null, null).setPostPicBean(postPicBean));
                        }
                    }
                    break;
                    case "x-game": {
                        Attributes attributes = node.attributes();
                        String dataId = attributes.get("data-id");
                        Xemoticon xemoticon = new Xemoticon();
                        xemoticon.gameId = dataId;
                        xemoticonList.add(xemoticon);
                    }
                    break;
                    case "br":
                        // Counting br elements gives each later image its picMap key.
                        index++;
                        xemoticonList.add(new Xemoticon(null, null).setBr("<br/>"));
                        break;

                }
            } else {
                // Nodes that are neither text nor elements, such as comments, become placeholder
                // entries that the output loops skip.
                xemoticonList.add(new Xemoticon(null, null).setNoControlEle(true));
            }
        }
        return xemoticonList;
    }

    /**
     * Splits content into display segments. Consecutive text, emoticons, mentions and line breaks
     * are joined into one HTML string, while each picture and each game tag becomes its own entry.
     * For example, "hi" followed by a known <img data-id="5"> gives two segments: "hi", then the
     * img tag's HTML.
     */
    public static List<String> getContentList(String content) {

        // Newlines become br tags before matching, so line breaks survive as br elements in the
        // parse.
        content = content.replaceAll("\n", "<br/>");


        Matcher emotionMatcher = PATTERN_EMOTION.matcher(content);

        boolean emotionFound = emotionMatcher.find();

        Matcher imgMatcher = PATTERN_PIC.matcher(content);
        boolean imgFound = imgMatcher.find();


        Matcher atMatcher = PATTERN_AT.matcher(content);
        boolean atFound = atMatcher.find();

        Matcher gameTopicMatcher = PATTERN_GAME.matcher(content);
        boolean gameTopicFound = gameTopicMatcher.find();

        List<String> contentList = new ArrayList<>();

        // When no pattern matches, the whole string is one segment and nothing is parsed, so
        // htmlContentList and picMap keep their earlier contents.
        if (!emotionFound && !imgFound && !atFound && !gameTopicFound) {
            contentList.add(content);
        } else {
            // This call also refills htmlContentList and picMap, which the loop reads at index i;
            // the topic parser adds one entry per node, so the indexes line up.
            List<Xemoticon> xStrList = getTopicDetailXemotionList(content);

            StringBuilder stringBuilder = new StringBuilder();
            boolean textHasContent = false;


            boolean imgListLast = false;
            // imgSize is the number of distinct picMap keys, i.e. lines holding a picture with a
            // known URL.
            int imgSize = picMap.size();
            int calcImg = 0;

            for (int i = 0; i < xStrList.size(); i++) {
                Xemoticon xemoticon = xStrList.get(i);
                if (xemoticon.isNoControlEle()) {
                    // Placeholders are skipped; this includes img tags when mediaMap is null.
                    continue;
                }
                if (xemoticon.getPostPicBean() != null) {
                    // Pending text is flushed before a picture so the segments keep document
                    // order.
                    if (textHasContent) {
                        contentList.add(stringBuilder.toString());
                        stringBuilder = new StringBuilder();
                        textHasContent = false;
                    }
                    calcImg++;
                    contentList.add(htmlContentList.get(i));
                    // The flag ends true only if the very last node is a picture and the number of
                    // pictures counted equals imgSize. For example, two known pictures on one line
                    // give an imgSize of 1, so calcImg reaches 2 and the flag stays false.
                    if (calcImg == imgSize && (i + 1) == xStrList.size()) {
                        imgListLast = true;
                    } else {
                        imgListLast = false;
                    }

                } else if (xemoticon.getAtMention() != null) {
                    // A mention is joined into the running text in its rewritten "[@id|name]"
                    // form.
                    String mention = htmlContentList.get(i);
                    stringBuilder.append(mention);
                    textHasContent = true;
                } else if (xemoticon.gameId != null) {
                    // A game tag splits the text the same way a picture does.
                    if (textHasContent) {
                        contentList.add(stringBuilder.toString());
                        stringBuilder = new StringBuilder();
                        textHasContent = false;
                    }
                    String mention = htmlContentList.get(i);
                    contentList.add(mention);
                } else {
                    // Emoticons, text and line breaks share the running text; an entry that
                    // matches none of these adds nothing.
                    if (xemoticon.getEmoticon() != null || xemoticon.isText()
                            || !TextUtils.isEmpty(xemoticon.getBr())) {  //表情与文本
                        String mention = htmlContentList.get(i);
                        stringBuilder.append(mention);
                        textHasContent = true;
                    }
                }
            }


            // Whatever text is left is added unless the flag is set; an empty builder adds
            // nothing.
            if (!imgListLast && !TextUtils.isEmpty(stringBuilder.toString())) {
                contentList.add(stringBuilder.toString());
            }

        }
        return contentList;
    }

    public static List<Xemoticon> getTopicDetailXemotionList(String content) {
        List<Xemoticon> xemoticonList = new ArrayList<>();
        htmlContentList = new ArrayList<>();
        picMap = new ArrayMap<>();
        int index = 0;
        List<Node> nodeList = Jsoup.parseBodyFragment(content).body().childNodes();
        for (Node node : nodeList) {
            String nodeHtmlStr = node.outerHtml().replaceAll("\\n", "");
            htmlContentList.add(nodeHtmlStr);

            if (node instanceof TextNode) {
                xemoticonList.add(new Xemoticon(((TextNode) node).text()).setText(true));
            } else if (node instanceof Element) {
                Element element = (Element) node;
                String imageText = element.text();

                switch (node.nodeName()) {
                    case "x-emoticon": {
                        Attributes attributes = node.attributes();
                        String dataId = attributes.get("data-id");
                        String dataUrl = attributes.get("data-link");
                        String dataSize = attributes.get("data-size");
                        String dataType = attributes.get("data-type");

                        StringBuilder sb = new StringBuilder();
                        // With no data-type, the emoticon's HTML entry is the empty string, so it
                        // renders as nothing.
                        if (!TextUtils.isEmpty(dataType)) {
                            // & and " are escaped so the URL stays inside the double-quoted src
                            // attribute. The fixed "@100w_100h" suffix ends in .gif for the
                            // image/gif type and in .png for any other type.
                            String attrUrl = dataUrl.replace("&", "&amp;").replace("\"", "&quot;");
                            if ("image/gif".equals(dataType))
                                sb.append("<img src=\"" + attrUrl + "@100w_100h.gif\">");
                            else sb.append("<img src=\"" + attrUrl + "@100w_100h.png\">");
                        }
                        // The last entry is this node's outerHtml, added at the top of the loop,
                        // so the rewrite replaces it in place.
                        htmlContentList.remove(htmlContentList.size() - 1);
                        htmlContentList.add(sb.toString());
                        Emoticon emoticon = new Emoticon(imageText, dataId, dataUrl, dataSize, dataType);
                        xemoticonList.add(new Xemoticon(sb.toString(), emoticon).setEmoj(true));
                    }
                    break;
                    case "x-mention": {
                        String dataId = node.attributes().get("data-id");
                        String atId = dataId;
                        String atName = imageText;
                        // The first character of the text is dropped, e.g. text "@Tom" with id 42
                        // gives "[@42|Tom]"; empty text makes substring(1) throw
                        // StringIndexOutOfBoundsException.
                        atName = atName.substring(1);
                        String atNmae = "[@" + atId + "|" + atName + "]";
                        htmlContentList.remove(htmlContentList.size() - 1);
                        htmlContentList.add(atNmae);

                        Xemoticon xemoticon = new Xemoticon();
                        AtMention atMention = new AtMention(imageText, dataId);
                        xemoticon.setAtMention(atMention);
                        xemoticonList.add(xemoticon);
                    }
                    break;
                    case "img": {
                        if (mediaMap != null) {
                            PostPicBean postPicBean = new PostPicBean();
                            String dataId = node.attributes().get("data-id");
                            if (mediaMap.containsKey(dataId)) {
                                postPicBean.setDataId(dataId).setPicUrl(mediaMap.get(dataId));
                                picMap.put(index + "", mediaMap.get(dataId));
                            } else
                                postPicBean.setDataId(dataId);

                            xemoticonList.add(new Xemoticon(null, null).setPostPicBean(postPicBean));
                        } else {
                            // Without mediaMap, an img becomes a placeholder, which keeps this
                            // list aligned with htmlContentList.
                            xemoticonList.add(new Xemoticon(null, null).setNoControlEle(true));
                        }
                    }
                    break;
                    case "x-game": {
                        Attributes attributes = node.attributes();
                        Xemoticon xemoticon = new Xemoticon();
                        String dataId = attributes.get("data-id");
                        xemoticon.gameId = dataId;
                        xemoticonList.add(xemoticon);
                    }
                    break;
                    case "br":
                        // Counts br elements to give later images their line key.
                        index++;
                        xemoticonList.add(new Xemoticon(null, null).setBr("<br/>"));
                        break;
                    default:
                        // Any other element is shown as text, from its recorded HTML.
                        xemoticonList.add(new Xemoticon(imageText).setText(true));
                        break;

                }
            } else {
                xemoticonList.add(new Xemoticon(null, null).setNoControlEle(true));
            }
        }
        return xemoticonList;
    }

    /**
     * Appends tempList to xemotionList only when index equals listSize, i.e. when the walk has
     * reached its end position.
     */
    private static void addLast(List<List<Xemoticon>> xemotionList, int index, int listSize, List<Xemoticon> tempList) {
        if (index == listSize)
            xemotionList.add(tempList);
    }

    public static void setMediaMap(ArrayMap<String, String> mediaIdUrlMap) {
        // The map is held by reference, so later changes to it affect the next parse.
        mediaMap = mediaIdUrlMap;

    }

    public static void setHtmlContentList(List<String> contentList) {
        // Replaces the shared list; the next parser call discards it again.
        htmlContentList = contentList;

    }

    public static String getStaticText(String content) {
        // Content with no emoticon, mention or game tag is returned unchanged, newlines included.
        // Otherwise it is parsed with getXemoticonList, which resets htmlContentList and picMap.
        // Text is kept, mentions become "[@id|name]" and emoticons contribute their getImgText()
        // value.
        Matcher emotionMatcher = PATTERN_EMOTION.matcher(content);
        boolean emotionFound = emotionMatcher.find();

        Matcher atMatcher = PATTERN_AT.matcher(content);
        boolean atFound = atMatcher.find();

        Matcher gameTopicMatcher = PATTERN_GAME.matcher(content);
        boolean gameTopicFound = gameTopicMatcher.find();

        if (!emotionFound && !atFound && !gameTopicFound) {

        } else {
            content = content.replaceAll("\n", "<br/>");
            StringBuilder stringBuilder = new StringBuilder();
            List<Xemoticon> xStrList = getXemoticonList(content);
            for (int i = 0; i < xStrList.size(); i++) {
                Xemoticon xemoticon = xStrList.get(i);
                // Text is checked first; entries with empty text fall through to the mention and
                // emoticon checks.
                if (!TextUtils.isEmpty(xemoticon.getText())) {  //文字
                    stringBuilder.append(xemoticon.getText());
                } else if (xemoticon.getAtMention() != null) {
                    AtMention atMention = xemoticon.getAtMention();
                    String atId = atMention.getDataId();
                    String atNmae = atMention.getImageText();
                    // Drops the first character of the mention text, as the topic parser does;
                    // empty text throws.
                    atNmae = atNmae.substring(1);
                    atNmae = "[@" + atId + "|" + atNmae + "]";
                    stringBuilder.append(atNmae);

                } else if (xemoticon.isEmoj()) {
                    Emoticon emoticon = xemoticon.getEmoticon();
                    if (emoticon != null)
                        stringBuilder.append(xemoticon.getEmoticon().getImgText());
                }
            }
            content = stringBuilder.toString();
        }
        return content;
    }

    public static String getPlainText(String content) {
        // Keeps only top-level text nodes, with entities decoded by Jsoup; anything inside an
        // element is dropped. For example, "hi<x-mention data-id="1">@a</x-mention>!" gives "hi!".
        StringBuilder sb = new StringBuilder();
        List<Node> nodeList = Jsoup.parseBodyFragment(content).body().childNodes();
        for (Node node : nodeList) {
            if (node instanceof TextNode) {
                sb.append(((TextNode) node).text());
            }
        }

        return sb.toString();
    }


    public static String getImgText(String content) {
        // Line-break handling is delegated, and its output is what the patterns and the parser
        // see.
        if (content.contains("\n")) {
            content = ContentTextUtils.handleLineBreakContent(content);
        }

        Matcher picMatcher = PATTERN_PIC.matcher(content);
        boolean imgFound = picMatcher.find();

        Matcher emotionMatcher = PATTERN_EMOTION.matcher(content);
        boolean emotionFound = emotionMatcher.find();

        Matcher atMatcher = PATTERN_AT.matcher(content);
        boolean atFound = atMatcher.find();


        // Game tags alone don't trigger conversion, so such content is returned as given.
        if (emotionFound || imgFound || atFound) {
            // Output: text as is, emoticons as sized img src tags, mentions as "[@id|name]",
            // pictures as img src using their mediaMap URL, and line breaks as "<br/>".
            List<Xemoticon> xStrList = getXemoticonList(content);
            StringBuilder stringBuilder = new StringBuilder();
            if (xStrList != null) {
                for (int i = 0; i < xStrList.size(); i++) {
                    LogUtil.d("--getImgText--xemotion is " + xStrList.get(i));
                    if (!TextUtils.isEmpty(xStrList.get(i).getText())) {  //文字
                        stringBuilder.append(xStrList.get(i).getText());
                    } else if (xStrList.get(i).getEmoticon() != null) {
                        // An emoticon with no data type produces no output; its URL is used
                        // without escaping here.
                        if (!TextUtils.isEmpty(xStrList.get(i).getEmoticon().getDataType())) {
                            if ("image/gif".equals(xStrList.get(i).getEmoticon().getDataType()))
                                stringBuilder.append("<img src=\"" + xStrList.get(i).getEmoticon().getDataUrl() + "@100w_100h.gif\">");
                            else
                                stringBuilder.append("<img src=\"" + xStrList.get(i).getEmoticon().getDataUrl() + "@100w_100h.png\">");
                        }

                    } else if (xStrList.get(i).getAtMention() != null) {
                        AtMention atMention = xStrList.get(i).getAtMention();
                        String atId = atMention.getDataId();
                        String atNmae = atMention.getImageText();
                        atNmae = atNmae.substring(1);
                        atNmae = "[@" + atId + "|" + atNmae + "]";
                        stringBuilder.append(atNmae);
                    } else {
                        Xemoticon xemoticon = xStrList.get(i);
                        PostPicBean postPicBean = xemoticon.getPostPicBean();
                        if (postPicBean != null) {
                            stringBuilder.append("<img src=\"" + postPicBean.getPicUrl() + "\">");
                        } else if (!TextUtils.isEmpty(xemoticon.getBr())) {
                            stringBuilder.append("<br/>");
                        }
                    }
                }
            }
            LogUtil.d("----sb to String is " + stringBuilder.toString());
            return stringBuilder.toString();
        }

        return content;
    }

    public static String getEmotionString(List<Xemoticon> xemoticonList) {
        // Serializes entries like getImgText, but it has no mention branch and no data-type check,
        // so an emoticon whose type is null or empty gets the .png suffix. Entries with no text,
        // emoticon, picture or br add nothing.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < xemoticonList.size(); i++) {
            if (!TextUtils.isEmpty(xemoticonList.get(i).getText())) {  //文字
                stringBuilder.append(xemoticonList.get(i).getText());
            } else if (xemoticonList.get(i).getEmoticon() != null) {
                if ("image/gif".equals(xemoticonList.get(i).getEmoticon().getDataType()))
                    stringBuilder.append("<img src=\"" + xemoticonList.get(i).getEmoticon().getDataUrl() + "@100w_100h.gif\">");
                else
                    stringBuilder.append("<img src=\"" + xemoticonList.get(i).getEmoticon().getDataUrl() + "@100w_100h.png\">");
            } else {
                Xemoticon xemoticon = xemoticonList.get(i);
                PostPicBean postPicBean = xemoticon.getPostPicBean();
                if (postPicBean != null) {
                    stringBuilder.append("<img src=\"" + postPicBean.getPicUrl() + "\">");
                } else if (!TextUtils.isEmpty(xemoticon.getBr())) {
                    stringBuilder.append("<br/>");
                }
            }
        }
        return stringBuilder.toString();
    }

    public static List<String> getSplitStringListByBr(String content) {
        // String.split drops trailing empty strings, so "a\n\n" gives ["a"] while "\nb" gives ["",
        // "b"]. The split result is a fixed-size Arrays.asList list, whereas content without a
        // newline yields a one-element ArrayList.
        List<String> strList;
        if (content.contains("\n"))
            strList = Arrays.asList(content.split("\n"));
        else {
            strList = new ArrayList<>();
            strList.add(content);
        }

        return strList;
    }

    public static boolean isEmotionContent(String content) {
        // True when content holds at least one emoticon tag in the data-id-first form.
        Matcher emotionMatcher = PATTERN_EMOTION.matcher(content);
        boolean emotionFound = emotionMatcher.find();
        if (emotionFound) {
            return true;
        }
        return false;
    }

    /**
     *
     * @return 表情数少于10个时可继续插入
     */
    public static boolean isAddableEmotion(String content) {
        // Counts non-overlapping emoticon tags; 9 tags give true and 10 give false.
        int size = 0;
        Matcher emotionMatcher = PATTERN_EMOTION.matcher(content);
        while (emotionMatcher.find()){
            size++;
        }
        if (size<10)return true;
        return  false;
    }

}
