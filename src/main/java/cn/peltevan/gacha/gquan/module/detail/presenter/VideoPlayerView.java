/*
 * Callback through which a view receives three video-player results, each of an implementer-chosen
 * type.
 */
package cn.peltevan.gacha.gquan.module.detail.presenter;

import cn.peltevan.gacha.gquan.presenter.view.BaseView;

public interface VideoPlayerView<T1,T2,T3> extends BaseView {
    void onVideoPlayerSuccess(T1 mFormatList, T2 mVideoImgUrl, T3 information);
}
