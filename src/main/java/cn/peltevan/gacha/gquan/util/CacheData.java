/*
 * Process-wide static holders: a comment sort order (ascending by default), an author id (empty by
 * default, logged on every read) and a public lastPublishForum field that starts null.
 */
package cn.peltevan.gacha.gquan.util;

import android.util.Log;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Forum;

public class CacheData {
    private static Order commentOrder = Order.asc;
    private static String authorId = "";

    public static Order getCommentOrder() {
        return commentOrder;
    }

    public static void setCommentOrder(Order commentOrder) {
        CacheData.commentOrder = commentOrder;
    }

    public static String getAuthor() {
        Log.i("CacheData", "authorId: " + authorId);
        return authorId;
    }

    public static void setAuthor(String authorId) {
        CacheData.authorId = authorId;
    }

    public static Forum lastPublishForum;

}
