/*
 * Requests one page of 12 recommended forums with sort key rand and reports the result to a
 * GReplaceView. fetchData goes to the network only on refresh; load-more just reports
 * onLoadCacheComplete. getRandomForums stores the forums in mModel and signals refreshComplete.
 * refreshRandomForums leaves mModel alone, hands the forums straight to refreshSuccess, and
 * reports a missing body as onError.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumsRecommend;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.GReplaceView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyGquanListPresenter extends BaseListPresenter<List<Forum>, GReplaceView<List<Forum>>> {

    private static final String TAG = MyGquanListPresenter.class.getSimpleName();
    /**
     * Page size for both requests. Page is always 1, so repeated calls never page forward.
     */
    private static final int NORMAL_COUNT = 12;
    private static final String SORT_KEY = "rand";

    @Override
    public void fetchData(boolean isRefresh, int nextPage) {
        // A refresh always asks for page 1 whatever nextPage is, and a load-more never reaches the
        // network.
        if(isRefresh){
            getRandomForums();
        }else {
            if(mView != null){
                mView.onLoadCacheComplete();
            }
        }
    }

    public void getRandomForums() {

        mSubscription = ApiService.getApi(QuanziApi.class)
                .getForumsRecommended(1, NORMAL_COUNT, SORT_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<ForumsRecommend>>() {
                    @Override
                    public void onSuccess(ApiResultModel<ForumsRecommend> data) {
                        // If the body is missing, the previous mModel is kept, but refreshComplete
                        // is still called below.
                        if (data.getData() != null) {
                            List<Forum> forums = data.getData().getForums();
                            mModel = forums;
                        }
                        if (mView != null)
                            mView.refreshComplete();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError("");
                    }
                });
    }



    public void refreshRandomForums() {

        mSubscription = ApiService.getApi(QuanziApi.class)
                .getForumsRecommended(1, NORMAL_COUNT, SORT_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<ForumsRecommend>>() {
                    @Override
                    public void onSuccess(ApiResultModel<ForumsRecommend> data) {
                        // Unlike getRandomForums, this path reports a missing body as an error and
                        // never writes mModel.
                        if (data.getData() != null && mView != null) {
                            mView.refreshSuccess(data.getData().getForums());
                        } else {
                            if (mView != null)
                                mView.onError("");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure sends the same empty message as a missing body.
                        if (mView != null)
                            mView.onError("");
                    }
                });
    }
}
