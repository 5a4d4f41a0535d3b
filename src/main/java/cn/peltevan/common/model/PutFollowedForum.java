/*
 * Holds an array of Long forum ids and an array of String user ids; each setter stores the array
 * reference it is given, and each getter returns that same reference.
 */
package cn.peltevan.common.model;

public class PutFollowedForum {
    Long[] forumIds;

    public void setForumIds(Long[] forumIds) {
        this.forumIds = forumIds;
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }

    String[] userIds;

    public Long[] getForumIds() {
        return forumIds;
    }

    public String[] getUserIds() {
        return userIds;
    }
}
