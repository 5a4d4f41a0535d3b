package cn.peltevan.gacha.gquan;

public class GquanConfig {
    private boolean forum_select = false;

    public boolean isForum_select() {
        return forum_select;
    }

    private long forumId;

    public long getForumId() {
        return forumId;
    }

    public static GquanConfig Builder() {
        GquanConfig config = new GquanConfig();
        return config;
    }

    public GquanConfig setForumId(long forumId) {
        this.forumId = forumId;
        return this;
    }

    public GquanConfig setShare(boolean show) {
        return this;
    }

    public GquanConfig setSelectForum(boolean isOpen) {
        forum_select = isOpen;
        return this;
    }
}
