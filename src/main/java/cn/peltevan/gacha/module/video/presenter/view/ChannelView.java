package cn.peltevan.gacha.module.video.presenter.view;

/**
 * Receives the video channels loaded by ChannelPresenter. T is the list type.
 */
public interface ChannelView<T> {
    void showChannels(T channels);

    void showToast(String message);

    void hideLoading();
}
