/*
 * Lists the books behind the home promos as one page, using the same promo request as the comic
 * home tab.
 */
package cn.peltevan.gacha.module.comic.commend.presenter;

import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicPromo;
import cn.peltevan.gacha.module.comic.presenter.ComicBookListPresenter;
import cn.peltevan.gacha.network.Network;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * The popular recommendations ("人气推荐"): the books of the comic home's promos, in one page.
 */
public class CommendListPresenter extends ComicBookListPresenter {
    @Override
    public void loadData(boolean refreshing, int page) {
        // page is never sent, so every page returns the same promos; PAGE_COUNT limits how many.
        fetch(Network.getComicApi().getComicCommendList(ComicHomePresenter.PROMO_POSITION, PAGE_COUNT)
                .map(new Func1<ApiResultListModel<ComicPromo>, ApiResultListModel<ComicBook>>() {
                    @Override
                    public ApiResultListModel<ComicBook> call(ApiResultListModel<ComicPromo> promos) {
                        // Null data, null items and promos without a book are skipped. For
                        // example, promos A (book a), B (no book) and C (book c) yield [a, c].
                        List<ComicBook> promoted = new ArrayList<>();
                        if (promos.getData() != null && promos.getData().getItems() != null) {
                            for (ComicPromo promo : promos.getData().getItems()) {
                                if (promo.book != null) promoted.add(promo.book);
                            }
                        }
                        // The books are wrapped in a new list result, so fetch() handles them like
                        // any other book list response.
                        ApiListModel<ComicBook> list = new ApiListModel<>();
                        list.setItems(promoted);
                        ApiResultListModel<ComicBook> result = new ApiResultListModel<>();
                        result.setData(list);
                        return result;
                    }
                }), refreshing, page);
    }
}
