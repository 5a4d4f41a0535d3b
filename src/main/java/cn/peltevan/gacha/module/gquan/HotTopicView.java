package cn.peltevan.gacha.module.gquan;

import cn.peltevan.gacha.presenter.view.BaseCacheView;

/**
 * View contract for the hot topic screen. T is the payload of onGetHotTopics; HotTopicFragment
 * uses List<BaseRecyclerModel>.
 */
public interface HotTopicView<T> extends BaseCacheView {

    void onGetHotTopics(T data);

}
