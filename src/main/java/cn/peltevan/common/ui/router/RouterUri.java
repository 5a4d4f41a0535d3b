/*
 * Holds a format string for game comment links: game id as %d, comment id as %s, two %b flags,
 * then author id as %s.
 */
package cn.peltevan.common.ui.router;

public class RouterUri {
    private static final String scheme = "gulu://";
    public static final String gameCommentDetail = scheme + "game/%d/comments/%s?fromGame=%b&byMe=%b&authorId=%s";
}
