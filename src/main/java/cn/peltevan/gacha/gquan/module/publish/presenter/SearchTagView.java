/*
 * Callback a view implements to receive tag search results of type T.
 */
package cn.peltevan.gacha.gquan.module.publish.presenter;

import cn.peltevan.gacha.gquan.presenter.view.BaseView;

/**
 * @describe(描述)：搜索标签
 */
public interface SearchTagView<T> extends BaseView {
    void onSearchTagSuccess(T t);

}
