/*
 * Fetches the comic category list through the base presenter's request and pushes the items to the
 * attached CategoryView.
 */
package cn.peltevan.gacha.module.comic.classify.presenter;

import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicCategory;
import cn.peltevan.gacha.module.comic.presenter.ComicBasePresenter;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.functions.Action1;

/**
 * Loads the comic categories for the "分类" tab.
 */
public class ComicCategoryPresenter extends ComicBasePresenter<ComicCategoryPresenter.CategoryView> {

    public interface CategoryView {
        void showCategories(List<ComicCategory> categories);
    }

    /**
     * Passes the API call and a success callback to request; attach the view first, since the
     * callback calls mView.
     */
    public void loadCategories() {
        request(Network.getComicApi().getComicCategories(), new Action1<ApiResultListModel<ComicCategory>>() {
            @Override
            public void call(ApiResultListModel<ComicCategory> result) {
                // Unwraps the result's data to its items list and hands that list to the view as
                // it is.
                mView.showCategories(result.getData().getItems());
            }
        });
    }
}
