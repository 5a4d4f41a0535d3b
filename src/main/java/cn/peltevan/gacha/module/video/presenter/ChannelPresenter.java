/*
 * Requests the channel list from the video API on the IO scheduler and delivers the result on
 * Android's main thread to whatever view is attached. Each callback checks mView first, so a view
 * detached before the response arrives receives nothing. The subscription is stored in the
 * inherited mSubscription field.
 */
package cn.peltevan.gacha.module.video.presenter;

import android.util.Log;

import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.gquan.presenter.BasePresenter;
import cn.peltevan.gacha.module.video.presenter.view.ChannelView;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the video channels for the specials screen and hands them to the view on the main thread.
 */
public class ChannelPresenter extends BasePresenter<Void, ChannelView<List<VideoChannel>>> {
    private static final String TAG = "ChannelPresenter";

    public void requestChannels() {
        // Storing the subscription replaces any earlier one in the field, so only the latest
        // request is held there.
        mSubscription = Network.getVideoApi()
                .getVideoChannelInfos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<VideoChannel>>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden on both completion and error, so the spinner stops
                        // either way.
                        if (mView != null) mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The full exception goes to the log, while the user only sees a fixed
                        // message.
                        Log.e(TAG, e.toString(), e);
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showToast("加载数据失败");
                        }
                    }

                    @Override
                    public void onNext(ApiResultListModel<VideoChannel> result) {
                        // A response with no data or no items shows nothing and leaves the
                        // channels already shown in place.
                        if (mView != null && result.getData() != null && result.getData().getItems() != null) {
                            mView.showChannels(result.getData().getItems());
                        }
                    }
                });
    }
}
