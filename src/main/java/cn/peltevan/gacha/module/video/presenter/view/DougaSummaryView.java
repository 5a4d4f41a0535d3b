/*
 * Callback through which DougaSummaryPresenter hands a loaded page of T to a view.
 */
package cn.peltevan.gacha.module.video.presenter.view;

import cn.peltevan.gacha.gquan.presenter.view.BaseView;

public interface DougaSummaryView<T> extends BaseView {

    public void onDougaSummarySuccess(T pictureSummaries);
}
