/*
 * Item counts per load for articles, games and comments, each set to 15.
 */
package cn.peltevan.common.constants;

public class UIConfig {
    public static final int LOAD_COUNT_ARTICLES = 15;
    public static final int LOAD_COUNT_GAMES = 15;
    public static final int LOAD_COUNT_COMMENTS = 15;
}
