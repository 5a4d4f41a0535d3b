/*
 * Strategy list entry whose untyped data payload is interpreted according to the type code.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.util.GsonUtil;

public class GameStrategyItem {

    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_CUSTOM_LIST = 2;

    private int type;
    private String title;
    private Object data;


    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * For TYPE_ARTICLE the payload is serialized back to JSON and parsed as Article, and for
     * TYPE_CUSTOM_LIST it is parsed as GameCustomList. Any other type returns data as stored. The
     * round trip runs again on every call.
     */
    public Object getData() {
        String json = GsonUtil.toJson(data);


        return type == TYPE_ARTICLE ?
                GsonUtil.toBean(json, Article.class) :
                type == TYPE_CUSTOM_LIST ?
                        GsonUtil.toBean(json, GameCustomList.class) : data;
    }
}
