/*
 * Mutable settings holder for the forum feature, built in a fluent style. Builder() returns a
 * fresh instance, and each setter returns the same object so calls can be chained. It holds a
 * forum ID, an access token, a forum-select flag and the Activity classes for the login, search,
 * game, task centre and mall screens.
 */
package cn.peltevan.gacha.gquan;

public class GquanConfig {
    /**
     * Starts false and changes only through setSelectForum.
     */
    private boolean forum_select = false;

    public boolean isForum_select() {
        return forum_select;
    }

    /**
     * Stays 0 until setForumId is called.
     */
    private long forumId;

    public long getForumId() {
        return forumId;
    }

    private String accesstoken;

    public String getAccesstoken() {
        return accesstoken;
    }

    public GquanConfig setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
        return this;
    }

    private Class loginActivity;

    public Class getLoginActivity() {
        return loginActivity;
    }

    public GquanConfig setLoginActivity(Class loginActivity) {
        this.loginActivity = loginActivity;
        return this;
    }

    private Class searchActivity;

    public Class getSearchActivity() {
        return searchActivity;
    }

    public GquanConfig setSearchActivity(Class searchActivity) {
        this.searchActivity = searchActivity;
        return this;
    }

    private Class gameActivity;

    public Class getGameActivity() {
        return gameActivity;
    }

    public GquanConfig setGameActivity(Class gameActivity) {
        this.gameActivity = gameActivity;
        return this;
    }

    private Class tastCenterActivity;

    public Class getTastCenterActivity() {
        return tastCenterActivity;
    }

    public GquanConfig setTastCenterActivity(Class tastCenterActivity) {
        this.tastCenterActivity = tastCenterActivity;
        return this;
    }

    private Class gbMallActivity;

    public Class getGbMallActivity() {
        return gbMallActivity;
    }

    public GquanConfig setGbMallActivity(Class gbMallActivity) {
        this.gbMallActivity = gbMallActivity;
        return this;
    }

    /**
     * A plain factory whose result has null classes and a null token until they are set, for
     * example GquanConfig.Builder().setForumId(5).setSelectForum(true).
     */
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
