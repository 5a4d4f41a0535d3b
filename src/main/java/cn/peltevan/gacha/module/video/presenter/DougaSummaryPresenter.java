/*
 * Fetches one page of douga summaries for the given channels and sort order and hands them to a
 * DougaSummaryView. The request runs on the IO scheduler and its callbacks on the main thread.
 * Results go to onDougaSummarySuccess followed by onLoadeComplete, while a network failure or a
 * failure reading the response goes to onError.
 */
package cn.peltevan.gacha.module.video.presenter;

import android.util.Log;

import cn.peltevan.common.model.DougaSummary;
import cn.peltevan.common.model.DougaSummaryList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.gquan.presenter.BasePresenter;
import cn.peltevan.gacha.module.video.presenter.view.DougaSummaryView;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DougaSummaryPresenter extends BasePresenter<Void,DougaSummaryView<List<DougaSummary>>> {

    private static final String TAG = "DougaSummaryPresenter";

    /**
     * Any earlier request is cancelled before the new one starts, so switching channels or sort
     * order quickly delivers only the last request's page; channelIds, sort and page reach the API
     * unchanged.
     */
    public void getDougaSummaryInfos(String[] channelIds, int sort, int page){
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }

        mSubscription = Network.getVideoApi()
                .getDougaSummaryInfos(channelIds,sort,page,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<DougaSummaryList>>() {
                    @Override
                    public void onCompleted() {
                        if(mView != null){
                            mView.onLoadeComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString(), e);
                        if(mView != null){
                            mView.onError("加载错误");
                        }

                    }

                    @Override
                    public void onNext(ApiResultModel<DougaSummaryList> dougaSummaryListApiResultModel) {
                        // If the response carries no data, the getItems() chain throws, and the
                        // catch reports it like a network error.
                        try {

                            List<DougaSummary> dougaSummaries = dougaSummaryListApiResultModel.getData().getItems();
                            if(mView != null){
                                mView.onDougaSummarySuccess(dougaSummaries);

                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            Log.e(TAG, e.toString(), e);
                            if(mView != null){
                                mView.onError("加载错误");
                            }
                        }

                    }
                });
    }
}
