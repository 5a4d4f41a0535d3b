/*
 * Callback through which BangumiSummaryPresenter hands loaded summaries of type T to a view.
 */
package cn.peltevan.gacha.module.video.presenter.view;

import cn.peltevan.gacha.gquan.presenter.view.BaseView;

public interface BangumiSummaryView<T> extends BaseView{

    public void onBangumiSummarySuccess(T bangumiSummaries);
}
