/*
 * Fetches the thumb-ups on one topic and hands them to an AdmireView. The request runs on an io
 * thread and its result arrives on the Android main thread. Each time, the view is looked up
 * through getView() and skipped if it is null. The subscription goes to the base class, and
 * release() calls the base release before detachView().
 */
package cn.peltevan.gacha.gquan.module.detail.presenter;

import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.gquan.module.detail.views.AdmireView;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdmirePresenter extends BasePresenter<AdmireView> {


    /**
     * Asks for a page of at most 20 thumb-ups for topicid in forumid, with sinceId passed through
     * unchanged. Each call starts its own request, so overlapping calls can finish in any order.
     */
    public void getAdmireList(long forumid, long topicid, long sinceId) {
        Subscription subscription = ApiService.getApi(QuanziApi.class).getTopicThumbups(forumid,topicid,20,sinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<TopicThumbup>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here and go to the view as they are.
                        // onCompleted does nothing, so the view learns of a result only through
                        // success or failure.
                        LogUtil.e("-----getTopicThumbups error is "+e);
                        AdmireView admireView = getView();
                        if(admireView!=null){
                            admireView.onGetAdmireListFail(e);
                        }
                    }

                    @Override
                    public void onNext(ApiResultList<TopicThumbup> topicThumbupApiResultListModel) {
                        // Only code 200 is reported as a success. Any other code is reported
                        // to the view as a failure.
                        if(topicThumbupApiResultListModel.getCode()==200){
                            // The cast needs getItems() to return an ArrayList at run time, and
                            // getData() must not be null for a 200 result.
                            ArrayList<TopicThumbup> result = (ArrayList<TopicThumbup>) topicThumbupApiResultListModel.getData().getItems();
                            AdmireView admireView = getView();
                            if(admireView!=null){
                                admireView.onGetAdmireListSuccess(result);
                            }
                        }else{
                            AdmireView admireView = getView();
                            if(admireView!=null){
                                admireView.onGetAdmireListFail(new Exception("getTopicThumbups code "+topicThumbupApiResultListModel.getCode()));
                            }
                        }
                    }
                });
        addToCompsite(subscription);
    }

    @Override
    public void release() {
        // Any callback that still arrives after this checks getView() for null before it uses the
        // view.
        super.release();
        detachView();
    }
}
