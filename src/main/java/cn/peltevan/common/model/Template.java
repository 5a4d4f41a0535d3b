/*
 * Describes the home page layout as a list of Tab entries, each with a name and an int id, plus a
 * recommended count that starts at 0.
 */
package cn.peltevan.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 主页模板
 */

public class Template implements Serializable {

    public List<Tab> menuConfig;
    /**
     * 推荐数量
     */
    public int recommendedCount = 0;

    /**
     * The ID_ constants give the ids 1 to 4; nothing here checks that a Tab's id is one of them.
     */
    public static class Tab implements Serializable {
        public static final int ID_OVER_ALL = 1;
        public static final int ID_FORUM = 2;
        public static final int ID_STRATEGY = 3;
        public static final int ID_WALL_PAPER = 4;

        public String name;
        public int id;
    }
}
