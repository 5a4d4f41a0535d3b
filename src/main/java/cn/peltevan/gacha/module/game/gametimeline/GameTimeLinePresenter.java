/*
 * Loads a user's game timeline page by page from the user API and hands it to a list view. A
 * locally cached first page can be shown until the network answers. fetchData uses isRunning to
 * block overlapping requests and stops paging once a page comes back empty. A refresh clears that
 * flag and loads the first page, while load-more appends to mModel. loadLocalCache reads this
 * user's cache, and its result is applied only while no network refresh has succeeded, so a late
 * cache read cannot overwrite fresh data.
 */
package cn.peltevan.gacha.module.game.gametimeline;

import cn.peltevan.common.model.UserGamesTimelineItem;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;
import cn.peltevan.gacha.util.cache.CacheHelper;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameTimeLinePresenter extends BaseListPresenter<List<UserGamesTimelineItem>, BaseListView> {
    /**
     * The key is combined with mUserId, so each user's timeline is cached separately.
     */
    private static final String GAME_YIME_LINE_LIST_KEY = "NEW_INFO_LIST_KEY";
    private String mUserId;
    /**
     * Set when a request starts and cleared only in onCompleted or onError; while it is set,
     * fetchData ignores every call.
     */
    private boolean isRunning;
    /**
     * Its loaded flag turns true after the first successful refresh. Before that, a refresh saves
     * its items to the cache, and a cache read may still fill the model.
     */
    private CacheHelper<List<UserGamesTimelineItem>> mCacheHelper;

    public GameTimeLinePresenter(String userId){
        this.mUserId = userId;
        mCacheHelper = new CacheHelper<>();
    }

    public void loadLocalCache() {
        mCacheHelper.loadLocalCache(GAME_YIME_LINE_LIST_KEY + mUserId, new TimeLineCacheObserver());
    }

    /**
     * 获取数据model
     */
    @Override
    public void fetchData(boolean isRefresh,int pageCount) {
        if(!isRunning) {
            if (isRefresh) {
                isEmptyList = false;
                // A refresh always passes page index 0, which the request turns into server page
                // 1.
                loadUserGameTimeLine(isRefresh,0);
            } else {
                if(!isEmptyList) {
                    // pageCount is passed on unchanged; for example, pageCount 2 asks the server
                    // for page 3.
                    loadUserGameTimeLine(isRefresh,pageCount);
                }
            }
        }
    }

    private void loadUserGameTimeLine(final boolean isRefresh,int pageCount) {
        isRunning = true;
        // Requests 20 items per page. The call runs on the io scheduler and delivers results on
        // the main thread, where the view may be touched.
        mSubscription = ApiService.getApi(UserApi.class)
                .geUsersTimeLine(mUserId, pageCount + 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultList<UserGamesTimelineItem>>() {
                    @Override
                    public void onCompleted() {
                        isRunning = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isRunning = false;
                        if (mView != null) {
                            mView.onError("");
                        }
                    }

                    @Override
                    public void onSuccess(ApiResultList<UserGamesTimelineItem> data) {
                        // A response without data changes nothing and calls neither
                        // refreshComplete nor loadMoreComplete.
                        if(data.getData()!=null) {
                            List<UserGamesTimelineItem> timelineItems = data.getData().getItems();
                            if (isRefresh) {
                                // Only the first successful refresh writes the cache; later
                                // refreshes replace mModel but leave the stored copy as it was.
                                if (!mCacheHelper.isLoaded()) {
                                    mCacheHelper.saveLocalCache(timelineItems, GAME_YIME_LINE_LIST_KEY + mUserId);
                                }
                                mCacheHelper.setLoaded(true);
                                // The model is replaced, not appended to, so a refresh drops every
                                // page loaded before it.
                                mModel = timelineItems;
                                // A null or empty item list marks the end of the list.
                                if (timelineItems == null || timelineItems.size() <= 0) {
                                    isEmptyList = true;
                                }
                                if (mView != null) {
                                    mView.refreshComplete();
                                }
                            } else {
                                if (timelineItems != null && !timelineItems.isEmpty()) {
                                    // Appending needs mModel to be non-null, as set by an earlier
                                    // refresh or cache read.
                                    mModel.addAll(timelineItems);
                                } else {
                                    isEmptyList = true;
                                }
                                if (mView != null) {
                                    mView.loadMoreComplete();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 读取时间轴缓存
     */
    private class TimeLineCacheObserver implements Observer<List<UserGamesTimelineItem>> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(List<UserGamesTimelineItem> timeLines) {
            // Cache results are dropped once a network refresh has set the loaded flag, or when no
            // view is attached. For example, a cache read that finishes after the first page
            // arrived does nothing.
            if (!mCacheHelper.isLoaded() && mView != null) {
                mModel = timeLines;
                mView.refreshComplete();
            }
        }
    }
}
