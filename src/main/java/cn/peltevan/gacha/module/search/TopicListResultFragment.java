/*
 * Shows paged topic search results in a list and logs page entry, exit and searches to Statistics.
 * loadData requests one page of topics for the keyword, stores the forum sent with the response,
 * and hands the result to the base class's loadSuccess. The callback passed to loadSuccess then
 * sets the adapter's last-page and footer flags from the item count. getAdapter builds a
 * SearchTopicAdapter over the shared mDataList, and injectGQuan passes the stored forum into it.
 * The adapter is released when the fragment is destroyed.
 */
package cn.peltevan.gacha.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.com.umeng.enums.SearchTypeEnum;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.SearchApi;
import cn.peltevan.gacha.gquan.adapter.SearchTopicAdapter;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.module.widget.BaseRecyclerViewFragment;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TopicListResultFragment extends BaseRecyclerViewFragment<Topic, String> {
    /**
     * Forum returned with the latest search response; it is null until a response arrives and is
     * overwritten on every page.
     */
    Forum forum;
    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.searchTopic,"搜索帖子",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause, so any subscriber playing media from a listed topic can stop it
        // when the page is left.
        EventBus.getDefault().post(new StopMediaPlayerEvent());

        Statistics.leavePage(PageType.searchTopic,"搜索帖子",null);
    }

    @Override
    public void refreshList(String keyWord) {
        super.refreshList(keyWord);
        // Empty keywords, such as a refresh with no query, are not counted as a search.
        if (!TextUtils.isEmpty(keyWord)) {
            Statistics.searchClick(SearchTypeEnum.groupTopic,keyWord);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base class's injectGQuan flag for this fragment.
        injectGQuan = true;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // A new adapter replaces mDataAdapter on each call. Clicking a topic opens
        // TopicDetailActivity with the topic under the "topic" extra, and the footer stays hidden
        // until a load begins.
        mDataAdapter = new SearchTopicAdapter(getActivity());
        ((SearchTopicAdapter) mDataAdapter).setActivity(getActivity());
        ((SearchTopicAdapter) mDataAdapter).setDataOnly(mDataList);
        ((SearchTopicAdapter) mDataAdapter).setOnClickFunc(new Func1<Topic, Void>() {
            @Override
            public Void call(Topic topic) {
                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                intent.putExtra("topic", topic);
                startActivity(intent);
                return null;
            }
        });
        ((SearchTopicAdapter) mDataAdapter).setHasFoot(false);
        return mDataAdapter;
    }

    /**
     * Gives the adapter the forum from the latest response, which is still null if no response has
     * arrived.
     */
    @Override
    protected void injectGQuan() {
        super.injectGQuan();
        ((SearchTopicAdapter) mDataAdapter).setForum(forum);
    }

    @Override
    public void loadData(int pageNum, int pageSize, String keyword) {
        // A first page starts a new result set, so a last-page mark left from an earlier search is
        // cleared. Both adapter steps are skipped while no adapter exists.
        if (pageNum == 1 && mDataAdapter != null) {
            ((SearchTopicAdapter) mDataAdapter).setIsLast(false);
        }
        if (mDataAdapter != null) {//底部显示下拉更新
            ((SearchTopicAdapter) mDataAdapter).setHasFoot(true);
            // Redraws the list so the footer appears before the response arrives.
            mDataAdapter.notifyDataSetChanged();
        }

        // The API takes pageSize before pageNum. The request runs on the io scheduler and results
        // come back on the main thread, where the adapter can be touched; the subscription is kept
        // in the base class's field.
        subscription = ApiService.getApi(SearchApi.class).getSearchTopics(pageSize, pageNum, keyword)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Topic>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text as a toast, then lets the base class handle the
                        // failure.
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        loadFail(e);
                    }

                    @Override
                    public void onNext(final ApiResultList<Topic> gameReviewApiResultModel) {
                       // Stored before loadSuccess so the forum is current while the base class
                       // processes this page.
                       forum = gameReviewApiResultModel.getData().getForum();
                        loadSuccess(gameReviewApiResultModel, new NoMoreCallBack() {
                            @Override
                            public void noMore(boolean noMore) {
                                // A short page means the end. With pageSize 20, a reply of 12
                                // items marks the last page, while exactly 20 does not, so one
                                // more request is made, and it may return nothing.
                                if (gameReviewApiResultModel.getData().getItems().size() < pageSize) {
                                    ((SearchTopicAdapter) mDataAdapter).setIsLast(true);
                                } else {
                                    ((SearchTopicAdapter) mDataAdapter).setIsLast(false);
                                }
                                // The footer is hidden only when the very first page is empty; an
                                // empty later page keeps it visible.
                                if (pageNum == 1 && gameReviewApiResultModel.getData().getItems().size() <= 0) {//第一页就没数据
                                    ((SearchTopicAdapter) mDataAdapter).setHasFoot(false);
                                } else {
                                    ((SearchTopicAdapter) mDataAdapter).setHasFoot(true);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a SearchTopicAdapter is released, and nothing happens if getAdapter was never
        // called.
        if (mDataAdapter != null && (mDataAdapter instanceof SearchTopicAdapter)) {
            SearchTopicAdapter SearchTopicAdapter = (SearchTopicAdapter) mDataAdapter;
            SearchTopicAdapter.release();
        }
    }
}
