/*
 * Searches the forum API for tags matching a keyword and passes the matches to the attached view.
 * getSearchTags cancels the previous search, runs the new call on the IO scheduler and observes on
 * the Android main thread. Non-null results go to onSearchTagSuccess, while network errors and
 * exceptions from the view are logged and reported through onError.
 */
package cn.peltevan.gacha.gquan.module.publish.presenter;

import android.util.Log;

import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.presenter.BasePresenter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe(描述)：搜索标签
 */
public class SearchTagPresenter extends BasePresenter<Void, SearchTagView<List<String>>> {
    private static final String TAG = "SearchTagPresenter";

    public void getSearchTags(String key) {
        // Dropping the earlier subscription means only the latest keyword's results reach the
        // view, whatever order the responses arrive in.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = ApiService.getApi(QuanziApi.class)
                .searchTags(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<String>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString(), e);
                        if (mView != null) {
                            mView.onError("未搜到相关标签");
                        }
                    }

                    @Override
                    public void onNext(ApiResultList<String> apiResultListModel) {
                        List<String> tags = apiResultListModel.getData().getItems();
                        try {
                            // A null item list produces no callback at all, so the view neither
                            // updates nor receives an error.
                            if (tags != null) {
                                mView.onSearchTagSuccess(tags);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.toString(), e);
                            if (mView != null) {
                                mView.onError("未搜到相关标签");
                            }
                        }
                    }
                });
    }

}
