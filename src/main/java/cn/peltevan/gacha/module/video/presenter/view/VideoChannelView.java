/*
 * Callback through which VideoChannelPresenter delivers the loaded channel list to a view.
 */
package cn.peltevan.gacha.module.video.presenter.view;

import cn.peltevan.gacha.gquan.presenter.view.BaseView;

public interface VideoChannelView<T> extends BaseView {

    public void onVideoChannelSuccess(T photoChannels);

}
