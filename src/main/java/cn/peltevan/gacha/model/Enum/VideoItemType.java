package cn.peltevan.gacha.model.Enum;

/**
 * * 首页视频列表Item的类型：
 *    最热视频标题: hotTitle
 *    最热视频列表: hotLIst
 *    最新更新标题: updateTitle
 *    最新更新列表: updateList
 */
public enum VideoItemType {
    /**
     * hotLIst keeps its capital I, and name() returns it as written.
     */
    hotTitle,hotLIst,updateTitle,updateList;
}
