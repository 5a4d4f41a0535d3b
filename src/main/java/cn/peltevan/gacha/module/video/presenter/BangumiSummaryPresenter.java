/*
 * Loads bangumi summaries for a BangumiSummaryView, either one page of a listing or the weekly
 * update list. Each request runs on the IO scheduler and reports back on the Android main thread.
 * Items go to onBangumiSummarySuccess and then onLoadeComplete. A failed request, or an exception
 * while unpacking the response, goes to onError instead. Both methods store their request in the
 * one inherited mSubscription, so starting either one cancels whichever request is still in
 * flight.
 */
package cn.peltevan.gacha.module.video.presenter;

import android.util.Log;

import cn.peltevan.common.model.BangumiList;
import cn.peltevan.common.model.BangumiSummary;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.gquan.presenter.BasePresenter;
import cn.peltevan.gacha.module.video.presenter.view.BangumiSummaryView;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BangumiSummaryPresenter extends BasePresenter<Void,BangumiSummaryView<List<BangumiSummary>>> {

    private static final String TAG = "BangumiSummaryPresenter";

    /**
     * page is passed straight to the video API along with two fixed arguments; the presenter keeps
     * no page counter, so the caller tracks which page comes next.
     */
    public void getBangumisInfos(int page){

        // Cancelling the previous request first means a slow earlier page cannot deliver its items
        // after a newer one.
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }

        mSubscription = Network.getVideoApi()
                .getBangumiInfos(4,page,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<BangumiList>>() {
                    // RxJava calls this only after a normal end of the stream, never after
                    // onError, so for one request the view gets either completion or an error.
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
                    public void onNext(ApiResultModel<BangumiList> bangumiListApiResultModel) {
                        // If getData() returns null, the chained getItems() throws a
                        // NullPointerException; the catch turns that, or any exception from the
                        // view callback, into an error report just like a network failure.
                        try {
                            List<BangumiSummary> bangumiSummaries = bangumiListApiResultModel.getData().getItems();
                            if(mView != null){
                                mView.onBangumiSummarySuccess(bangumiSummaries);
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

    /**
     * Follows the same flow as getBangumisInfos, but the endpoint takes no arguments and returns a
     * list model rather than a paged BangumiList; a failure while unpacking reports a different
     * message than a network failure.
     */
    public void getBangumiUpdateWeek(){
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mSubscription = Network.getVideoApi()
                .getBangumiUpdateWeek()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<BangumiSummary>>() {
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
                    public void onNext(ApiResultListModel<BangumiSummary> bangumiSummaryApiResultListModel) {
                        try {
                            List<BangumiSummary> bangumiSummaries = bangumiSummaryApiResultListModel.getData().getItems();
                            if(mView != null){
                                mView.onBangumiSummarySuccess(bangumiSummaries);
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
