/*
 * Holds a fixed list of 40 text emoticons in a single public static array.
 */
package cn.peltevan.gacha.gquan.util;

public class YanText {
    /**
     * Entries are kept exactly as written, including leading or trailing spaces on some. A few are
     * written as Unicode escape sequences, which Java reads as the same characters. The array is
     * not final and is shared, so a write to it is seen by every reader.
     */
    public static String[] texts = {
            "-0-",
            "- -",
            "(^人^)",
            "0.0",
            "+w+",
            "(*′艸`)、",
            "→_→",
            "-。-",
            "_(:3」∠)_",
            "٩(๑`^´๑)۶",
            " ˋ( ° ▽、° )",
            "ヾ(′▽｀*)ゝ",
            "(ˉ▽ˉ；) ",
            ">w<",
            " >///////<",
            "QAQ",
            "Σ( ° △ °|||)︴",
            "+w+~~~~~~~",
            " (\u256f\u2035\u25a1\u2032)\u256f\u00b7\u00b7\u00b7*\uff5e\u25cf",
            "(╯‵□′)╯︵┻━┻",
            "ヾ(￣▽￣)",
            "凸(゜皿゜メ)",
            "<(＿　＿)>",
            "\uff5e(\u3000T\u30edT)\u03c3",
            "?_?",
            "-3-",
            "=3333=",
            "””\\(￣ー￣) (￣ー￣)//””",
            "@_@",
            "(#\uff40-_\u309d-)",
            "●▂●",
            "(#‵′)凸",
            "(′д｀σ)σ",
            "-_-!",
            "\u2299\ufe4f\u2299\u2016\u2223",
            "o(>\ufe4f<)o",
            "(〃￣︶￣)人(￣︶￣〃)",
            "Σ(｀д′*ノ)ノ",
            "=.=||",
            "╭(╯^╰)╮"};
}
