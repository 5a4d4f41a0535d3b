/*
 * Holds one forum id as a primitive long, which is 0 until set.
 */
package cn.peltevan.gacha.model;

public class AppInfo {

    private long forumId;

    public long getForumId() {
        return forumId;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }
}
