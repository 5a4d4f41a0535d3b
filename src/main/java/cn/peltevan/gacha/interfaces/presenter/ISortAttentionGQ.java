package cn.peltevan.gacha.interfaces.presenter;

/**
 * Implemented by whoever must react to a follow toggle made from the sort list.
 */
public interface ISortAttentionGQ {
    /**
     * 排序列表上关注游戏点击后的事件
     * @param gqId
     * @param gqName
     * @param isCancel 是否为取消关注
     */
    void sortFollowSuccess(String gqId, String gqName, boolean isCancel);
}
