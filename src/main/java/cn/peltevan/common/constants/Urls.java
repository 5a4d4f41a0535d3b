/*
 * Game list address; it ends with a question mark, ready for a query string.
 */
package cn.peltevan.common.constants;

public class Urls {
    public static final String GAME_LIST = "http://app.example/games?";
}
