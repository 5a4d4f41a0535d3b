/*
 * Loads the recommended-forums block and its tag list from a local ACache and from the network,
 * and pushes each result to the attached view. The constructor starts both cache reads on the io
 * thread. A refresh requests the recommendation; whether that succeeds or fails, it then chains
 * the tag request, whose outcome ends the refresh. Two flags shared by all callbacks record
 * whether the network has already delivered each part. They keep a late cache read from reaching
 * the view and let only the first network result per reset be written back to the cache.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.model.ForumsRecommend;
import cn.peltevan.common.model.ForumsTags;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.GRecommendView;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The list-model type is Void: the two results reach the view through forumsRecommendSuccess and
 * forumsTagsSuccess instead of a shared list model.
 */
public class RecommendGquanPresenter extends BaseListPresenter<Void, GRecommendView<ForumsRecommend, List<ForumsTags>>> {
	
	private static final String TAG = RecommendGquanPresenter.class.getSimpleName();
	
	/**
	 * Cache from the application singleton, read in the constructor and written by the two save
	 * helpers under the keys below.
	 */
	private ACache mACache;
    private static final String FORUMS_RECOMMEND = "FORUMS_RECOMMEND";
    private static final String LIST_FORUMSTAGS = "LIST_FORUMSTAGS";
    private static final String FORUMS = "forums";

    /**
     * Cache reads and network successes both assign these fields; the flags below only gate view
     * updates and cache writes, so a late cache read can still replace the field value.
     */
    private ForumsRecommend mForumsRecommend;
    private List<ForumsTags> mForumsTags;

    /**
     * Set once the network has delivered that part; from then on cache reads no longer reach the
     * view and further network results are not cached, until resetLoadCache clears it.
     */
    private boolean isForumsRecommend;
    private boolean isForumsTags;
    
    public RecommendGquanPresenter() {
        mACache = GuluguluApp.getInstance().getCache();
        // Cache results arrive later on the main thread and reach the view only if one is attached
        // by then.
        loadLocalCache();
    }

    /**
     * After this, the next network success for each part is written to the cache again, and cache
     * reads may again update the view.
     */
    public void resetLoadCache() {
        isForumsRecommend = false;
        isForumsTags = false;
    }

    @Override
    public void fetchData(boolean isRefresh, int offset) {
        // Only a refresh loads anything; a load-more request just ends the view's refresh state.
        if (isRefresh) {
            getForumsRecommended();
        }else {
            if(mView != null){
                mView.refreshComplete();
            }
        }
    }


    /**
     * 获取推荐板块
     */
    public void getForumsRecommended() {
        // The fixed arguments 1, 20 and an empty string are sent as they stand; mSubscription is
        // later replaced by the tags request that this one chains.
        mSubscription = ApiService
                .getApi(QuanziApi.class)
                .getForumsRecommended(1, 20, "")
                
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<ForumsRecommend>>() {
                    @Override
                    public void onSuccess(ApiResultModel<ForumsRecommend> data) {
                        mForumsRecommend = data.getData();

                        // Only the first success after construction or reset is cached; for
                        // example, two refreshes without a reset save only the first response.
                        if (!isForumsRecommend) {
                            saveLocalForumsRecommend(mForumsRecommend);
                        }
                        isForumsRecommend = true;
                        if (mView != null) {
                            mView.forumsRecommendSuccess(mForumsRecommend);
                        }
                        // Tags load only after the recommendation answers, so refreshComplete
                        // fires once both requests are done.
                        getForumsTags();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError("");
                            // After a failure the tags still load, but only when a view is
                            // attached; with no view the chain stops here and no refresh is
                            // completed.
                            getForumsTags();
                        }
                    }
                });

    }

    /**
     * 获取推荐板块标签
     */
    public void getForumsTags() {
        mSubscription = ApiService
                .getApi(QuanziApi.class)
                .getForumsTags(FORUMS)
                
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<List<ForumsTags>>>() {
                    @Override
                    public void onSuccess(ApiResultModel<List<ForumsTags>> data) {
                        mForumsTags = data.getData();

                        // Same rule as for the recommendation: only the first tag list per reset
                        // is written to the cache.
                        if (!isForumsTags) {
                            saveLocalListForumsTags(mForumsTags);
                        }
                        isForumsTags = true;
                        if (mView != null) {
                            mView.forumsTagsSuccess(mForumsTags);
                            // This ends the refresh begun in fetchData, just as onError below does
                            // on failure.
                            mView.refreshComplete();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError("");
                            mView.refreshComplete();
                        }
                    }
                });
    }


    /**
     * 查询缓存
     */
    private void loadLocalCache() {
        Observable.create(new Observable.OnSubscribe<ForumsRecommend>() {
            @Override
            public void call(Subscriber<? super ForumsRecommend> subscriber) {
                // When nothing is stored under the key, no item and no completion are emitted, so
                // the observer below is never called.
                Object obj = mACache.getAsObject(FORUMS_RECOMMEND);
                if (obj != null) {
                    ForumsRecommend topic = (ForumsRecommend) obj;
                    subscriber.onNext(topic);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForumsRecommend>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ForumsRecommend object) {
                        if (object != null) {
                            mForumsRecommend = object;

                            // A network result that has already arrived takes precedence, and the
                            // cached copy then stays only in the field.
                            if (!isForumsRecommend && mView != null) {
                                mView.forumsRecommendSuccess(mForumsRecommend);
                            }
                        }
                    }
                });

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Unlike the recommendation read, this emits even a missing entry as null; onNext
                // filters it out.
                Object obj = mACache.getAsObject(LIST_FORUMSTAGS);
                subscriber.onNext(obj);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object object) {
                        if (object != null) {
                            // The unchecked cast relies on saveLocalListForumsTags having stored a
                            // List under this key.
                            mForumsTags = (List<ForumsTags>) object;

                            if (!isForumsTags && mView != null) {
                                // refreshComplete is also called here, so a cached tag list ends
                                // the loading state before the network answers.
                                mView.forumsTagsSuccess(mForumsTags);
                                mView.refreshComplete();
                            }
                        }
                    }
                });
    }

    /**
     * 保存主页推荐板块
     */
    private void saveLocalForumsRecommend(final ForumsRecommend forumsRecommend) {
        // A null response body is never written, so any earlier cache entry stays in place.
        if (forumsRecommend != null) {
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    // Runs on the io thread with an empty subscribe: nothing observes completion
                    // or errors of the write.
                    mACache.put(FORUMS_RECOMMEND, forumsRecommend);
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }


    /**
     * 保存主页推荐板块标签
     */
    private void saveLocalListForumsTags(final List<ForumsTags> forumsTags) {
        if (forumsTags != null) {
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    // put needs a Serializable, so the list returned by the API must be a
                    // serializable implementation or this cast fails.
                    mACache.put(LIST_FORUMSTAGS, (Serializable) forumsTags);
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

}
