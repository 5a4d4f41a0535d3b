/*
 * Loads one page of article search results and hands it to a SearchArticleView, putting the
 * response's forum first on page 1. detach cancels the pending request and drops the view, so a
 * late response is not delivered.
 */
package cn.peltevan.gacha.module.search.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.SearchApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchArticlePresenter {

    private SearchArticleView mView;
    /**
     * Page size sent with every request.
     */
    private static final int COUNT = 20;
    private Subscription mSubscription;

    public SearchArticlePresenter(SearchArticleView view) {
        mView = view;
    }

    public interface SearchArticleView{
        void onGetDatas(int page, List datas);
    }

    public void searchArticle(int page, String keyword){
        mSubscription = ApiService.getApi(SearchApi.class)
                .searchArticles(page,COUNT,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultList<Article>>() {
                    @Override
                    public void onNext(ApiResultList<Article> model) {
                        Forum forum = model.getData().getForum();
                        List datas = model.getData().getItems();
                        // Only page 1 gets the forum, inserted at index 0 ahead of the articles,
                        // which is why the view receives a raw List. For example, page 1 with 20
                        // articles and a forum yields 21 items.
                        if(forum != null && page == 1){
                            datas.add(0,forum);
                        }
                        // mView is null after detach, so results that arrive later are dropped.
                        if (mView != null) {
                            mView.onGetDatas(page,datas);
                        }
                    }
                });
    }

    public void detach() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }
}
