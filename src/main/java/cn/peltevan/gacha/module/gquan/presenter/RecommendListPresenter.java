/*
 * Pages through recommended forums for a list view and keeps the accumulated forums in the
 * inherited mModel. A refresh replaces the model with the first page, and load-more appends later
 * pages. Once a page comes back empty, further load-more calls end at once without a request,
 * until a refresh brings back a non-empty page.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumsRecommend;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendListPresenter extends BaseListPresenter<List<Forum>,BaseListView> {

    @Override
    public void fetchData(boolean isRefresh, int offset) {
        if(isRefresh){
            getForumsRecommended(isRefresh, offset);
        }else {
            // isEmptyList comes from the previous response, so one empty page stops further paging
            // requests.
            if (!isEmptyList) {
                getForumsRecommended(isRefresh, offset);
            } else {
                if(mView != null){
                    mView.loadMoreComplete();
                }
            }
        }
    }

    private void getForumsRecommended(final boolean isRefresh, int offset) {
        mSubscription = ApiService
                .getApi(QuanziApi.class)
                .getForumsListRecommended(offset, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<ForumsRecommend>>() {
                    @Override
                    public void onSuccess(ApiResultModel<ForumsRecommend> data) {

                        if(data.getData() != null){
                            List<Forum> objectList = data.getData().getForums();

                            // A null page counts the same as an empty one: the end of the list.
                            isEmptyList = (objectList==null || objectList.isEmpty());

                            if (isRefresh) {
                                if (mView != null) {
                                    // The refresh replaces the model with the page list itself,
                                    // which may be null.
                                    mModel = objectList;
                                    mView.refreshComplete();
                                }
                            } else {
                                if (!isEmptyList) {
                                    if (mView != null) {
                                        // Appends in place, so the model must already hold a list
                                        // from an earlier refresh.
                                        mModel.addAll(objectList);
                                        mView.loadMoreComplete();
                                    }
                                } else {
                                    if(mView != null){
                                        mView.loadMoreComplete();
                                    }
                                }
                            }
                        }else {
                            // With no data, only the matching completion is signalled, and both
                            // the model and isEmptyList stay unchanged.
                            if(mView != null){
                                if (isRefresh) {
                                    mView.refreshComplete();
                                } else {
                                    mView.loadMoreComplete();
                                }
                            }
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null){
                            // Errors report an empty message and end neither a refresh nor a
                            // load-more.
                            mView.onError("");
                        }
                    }
                });

    }

}
