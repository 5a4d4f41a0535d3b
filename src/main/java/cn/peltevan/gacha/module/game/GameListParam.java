/*
 * Holds the filters and sort order for a game-list request; it is Serializable, defaults to
 * platforms "1,3" and sort 1, and leaves the other id filters null.
 */
package cn.peltevan.gacha.module.game;

import java.io.Serializable;

public class GameListParam implements Serializable {
    public static final int SORT_HOT = 1;
    public static final int SORT_UPDATE = 2;
    public static final int SORT_PUT = 3;
    public static final int SORT_SCORE = 4;

    public static final String PLATFORM_ANDROID_WEB = "1,3";

    /**
     * 1安卓,3点击即玩
     */
    public String platformIds = PLATFORM_ANDROID_WEB;

    public String categoryIds;

    /**
     * 1热门，2更新，3上市时间，4评分
     */
    public int sort = SORT_HOT;

    public String genreIds;
    public String flagIds;
    public String regionIds;
}
