/*
 * Shows paged user search results and logs page entry, exit and searches to Statistics. loadData
 * asks for a page of users, stores the forum from the response, and passes the result to the base
 * class's loadSuccess. The callback it passes there sets the adapter's last-page and footer flags
 * from the item count. getAdapter configures a SearchUserAdapter over mDataList, and injectGQuan
 * hands it the stored forum. The subscription is dropped through unsubscribe once the request
 * completes or fails.
 */
package cn.peltevan.gacha.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.com.umeng.enums.SearchTypeEnum;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.adapter.SearchUserAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.SearchApi;
import cn.peltevan.gacha.module.widget.BaseRecyclerViewFragment;
import cn.peltevan.gacha.module.widget.UserAttentionListAdapter;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserListResultFragment extends BaseRecyclerViewFragment<User, String> {

    /**
     * Forum from the newest response; it is null before the first one arrives.
     */
    Forum forum;

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.searchUser,"搜索用户",null);
    }

    @Override
    public void onPause() {
        super.onPause();

        Statistics.leavePage(PageType.searchUser,"搜索用户",null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectGQuan = true;
    }

    @Override
    public void refreshList(String keyWord) {
        super.refreshList(keyWord);
        // Only non-empty keywords count as a search click.
        if (!TextUtils.isEmpty(keyWord)) {
            Statistics.searchClick(SearchTypeEnum.user,keyWord);
        }

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created with the attention type, setDeleteUnAttente(false) and setFromSearch(true), over
        // the fragment's mDataList. Each call replaces mDataAdapter.
        mDataAdapter = new SearchUserAdapter(getActivity(), UserAttentionListAdapter.AttentionType.attention);
        ((SearchUserAdapter) mDataAdapter).setDeleteUnAttente(false);
        ((SearchUserAdapter) mDataAdapter).setData(mDataList);
        ((SearchUserAdapter) mDataAdapter).setFromSearch(true);
        return mDataAdapter;
    }

    /**
     * Passes the latest stored forum to the adapter; it may still be null.
     */
    @Override
    protected void injectGQuan() {
        super.injectGQuan();
        ((SearchUserAdapter) mDataAdapter).setForum(forum);
    }

    @Override
    public void loadData(int pageNum, int pageSize, String keyword) {
        // Page 1 is a new result set, so an earlier last-page mark is cleared before the request.
        // Nothing is done while the adapter is missing.
        if (pageNum == 1 && mDataAdapter != null) {
            ((SearchUserAdapter) mDataAdapter).setIsLast(false);
        }
        if (mDataAdapter != null) {//底部显示下拉更新
            ((SearchUserAdapter) mDataAdapter).showLoading();
        }
        // The API takes pageSize first, then pageNum. The request runs on io and is delivered on
        // the main thread, where the adapter is updated.
        subscription = ApiService.getApi(SearchApi.class).getSearchUsers(pageSize, pageNum, keyword)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<User>>() {
                    @Override
                    public void onCompleted() {
                        // Releases the finished subscription through the base class.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unsubscribes first, then shows the error as a toast and reports the
                        // failure to the base class.
                        unsubscribe();
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        loadFail(e);
                    }

                    @Override
                    public void onNext(final ApiResultList<User> gameReviewApiResultModel) {
                        // Stored before loadSuccess so the forum is up to date while the base
                        // class handles the page.
                        forum = gameReviewApiResultModel.getData().getForum();

                        loadSuccess(gameReviewApiResultModel, new NoMoreCallBack() {
                            @Override
                            public void noMore(boolean noMore) {
                                // Fewer items than requested ends paging. With pageSize 20, a
                                // reply of 7 items sets the last mark, while a full 20 leaves it
                                // clear.
                                if (gameReviewApiResultModel.getData().getItems().size() < pageSize) {
                                    ((SearchUserAdapter) mDataAdapter).setIsLast(true);
                                } else {
                                    ((SearchUserAdapter) mDataAdapter).setIsLast(false);
                                }
                                // The footer is hidden only when page 1 comes back empty, so a
                                // search with no results shows no footer.
                                if (pageNum == 1 && gameReviewApiResultModel.getData().getItems().size() <= 0) {//第一页就没数据
                                    ((SearchUserAdapter) mDataAdapter).setHasFoot(false);
                                } else {
                                    ((SearchUserAdapter) mDataAdapter).setHasFoot(true);
                                }
                            }
                        });
                    }
                });
    }
}
