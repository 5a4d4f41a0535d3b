/*
 * Supplies the article categories for the tab bar. It prefers the cached global config and fetches
 * from the server only when there is no cached config or it has no category list. A fetched config
 * is cached in full before its categories reach the view, so later calls take the cached branch.
 */
package cn.peltevan.gacha.module.article.maintab.presenter;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.ConfigApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleTabsPresenter {
    public interface ArticleTabsView {
        void onGetTabs(List<ArticleCategory> tabs);
    }

    private ArticleTabsView mView;

    public ArticleTabsPresenter(ArticleTabsView view) {
        mView = view;
    }

    public void getArticleTabs() {
        OverAllConfig config = ConfigCacher.getConfig();
        if (config == null || config.getListableCategories() == null) {
            fetchRemote();
        } else {
            List<ArticleCategory> categories = config.getListableCategories();
            mView.onGetTabs(categories);
        }
    }

    private void fetchRemote() {
        // The map step caches the whole config on the io thread, then passes only its category
        // list on to the main-thread callback.
        ApiService.getApi(ConfigApi.class).getConfig().map(model -> {
            OverAllConfig config = model.getData();
            ConfigCacher.cache(config);
            return config.getListableCategories();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ArticleCategory>>() {
                    @Override
                    public void onNext(List<ArticleCategory> tabs) {
                        mView.onGetTabs(tabs);
                    }
                });
    }
}
