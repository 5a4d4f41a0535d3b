/*
 * Sends like and unlike requests for a comment and reports each outcome to the TopicLikeView
 * passed to the constructor. Both methods build the same chain: the API call, a map that keeps
 * only the data string, work on an io thread and delivery on the main thread. The chain is not
 * kept, so a request cannot be cancelled from here.
 */
package cn.peltevan.gacha.gquan.module.detail.presenter;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TopicLikePresenter {

    public interface TopicLikeView {
        void onLikeSuccess(String likeResult);

        void onUnLikeSuccess(String unLikeResult);

        void onError(Throwable e);
    }

    private TopicLikeView mView;

    public TopicLikePresenter(TopicLikeView view) {
        mView = view;
    }

    /**
     * The data string goes to onLikeSuccess whatever code the result carries; only a thrown error
     * reaches onError. mView is called without a null check, so it must stay set while a request
     * can still answer.
     */
    public void likeComment(long commentId) {
        ApiService.getApi(QuanziApi.class).likeComment(commentId)
                .map(new Func1<ApiResultModel<String>, String>() {
                    @Override
                    public String call(ApiResultModel<String> stringApiResultModel) {
                        // getData() is returned as is, so a result with no data reaches onNext as
                        // null.
                        return stringApiResultModel.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.onLikeSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);

                    }
                });
    }

    /**
     * Works like likeComment but uses the unlike endpoint and reports to onUnLikeSuccess.
     */
    public void unLikeComment(long commentId) {
        ApiService.getApi(QuanziApi.class).unLikeComment(commentId)
                .map(new Func1<ApiResultModel<String>, String>() {
                    @Override
                    public String call(ApiResultModel<String> stringApiResultModel) {
                        return stringApiResultModel.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.onUnLikeSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);

                    }
                });
    }
}
