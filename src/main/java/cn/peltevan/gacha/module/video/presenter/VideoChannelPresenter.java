/*
 * Requests the list of video channels and passes it to a VideoChannelView on the main thread, with
 * the network call on the IO scheduler. Unlike the summary presenters it forwards no completion
 * signal, so the view hears only of success through onVideoChannelSuccess or of failure through
 * onError.
 */
package cn.peltevan.gacha.module.video.presenter;

import android.util.Log;

import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.gquan.presenter.BasePresenter;
import cn.peltevan.gacha.module.video.presenter.view.VideoChannelView;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoChannelPresenter extends BasePresenter<Void,VideoChannelView<List<VideoChannel>>> {

    private static final String TAG = "VideoChannelPresenter";

    public void getVideoChannelInfos() {
        // Each call subscribes again and stores the result in the inherited mSubscription.
        mSubscription = Network.getVideoApi()
                .getVideoChannelInfos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<VideoChannel>>() {
                    // Completion is ignored; the view hears only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString(), e);
                        if(mView != null){
                            mView.onError("加载数据失败");
                        }
                    }

                    @Override
                    public void onNext(ApiResultListModel<VideoChannel> videoChannelApiResultListModel) {

                       // Reading the items throws when the response has no data; that exception is
                       // caught and shown with the same message as a failed request.
                       try {
                           List<VideoChannel> channels = videoChannelApiResultListModel.getData().getItems();
                           if (mView != null) {
                               mView.onVideoChannelSuccess(channels);

                           }
                       }catch (Exception e){
                           e.printStackTrace();
                           Log.e(TAG, e.toString(), e);
                           if(mView != null){
                               mView.onError("加载数据失败");
                           }
                       }

                    }
                });
    }
}
