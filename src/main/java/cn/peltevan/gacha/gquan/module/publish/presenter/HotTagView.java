/*
 * Callback a view implements to receive hot tag results.
 */
package cn.peltevan.gacha.gquan.module.publish.presenter;

import cn.peltevan.gacha.gquan.presenter.view.BaseView;

/**
 * @describe(描述)：热门标签
 */

public interface HotTagView<T> extends BaseView {
    void onHotTagSuccess(T t);
}
