/*
 * Holds one forum id with plain get and set access.
 */
package cn.peltevan.common.model;

public class AppInfo {

    private long forumId;

    public long getForumId() {
        return forumId;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }
}
