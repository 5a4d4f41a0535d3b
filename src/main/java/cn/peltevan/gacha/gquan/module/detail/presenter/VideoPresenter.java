package cn.peltevan.gacha.gquan.module.detail.presenter;

import java.util.List;

/**
 * Fetches the play address of a video in a definition through VideoPlayerPresenter and hands
 * the answer to a VideoCallback.
 */
public class VideoPresenter implements VideoPlayerView<String, Integer, List<Integer>> {

    private final VideoPlayerPresenter playerPresenter = new VideoPlayerPresenter();
    private VideoCallback<String, Integer, List<Integer>> callback;

    public VideoPresenter() {
        playerPresenter.attachView(this);
    }

    public void setCallback(VideoCallback<String, Integer, List<Integer>> callback) {
        this.callback = callback;
    }

    public void fetchPlayUrl(String videoId, int definition) {
        if (callback != null) {
            callback.onLoadStart();
        }
        playerPresenter.getPlayUrl(videoId, definition);
    }

    /**
     * Drops the running request and the callback; nothing is delivered afterwards.
     */
    public void destroy() {
        playerPresenter.detachView();
        callback = null;
    }

    @Override
    public void onVideoPlayerSuccess(String url, Integer endTime, List<Integer> definitions) {
        if (callback != null) {
            callback.onSuccess(url, endTime, definitions);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (callback != null) {
            callback.onError(errorMsg);
        }
    }

    @Override
    public void onLoadeComplete() {
    }
}
