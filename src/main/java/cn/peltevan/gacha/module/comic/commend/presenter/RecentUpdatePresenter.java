/*
 * Pages through the recently updated books, PAGE_COUNT at a time.
 */
package cn.peltevan.gacha.module.comic.commend.presenter;

import cn.peltevan.gacha.module.comic.presenter.ComicBookListPresenter;
import cn.peltevan.gacha.network.Network;

/**
 * The books updated lately, newest first ("最近更新").
 */
public class RecentUpdatePresenter extends ComicBookListPresenter {
    @Override
    public void loadData(boolean refreshing, int page) {
        // page is converted to text because the API takes a string.
        fetch(Network.getComicApi().getUpdateComicBooks(String.valueOf(page), PAGE_COUNT), refreshing, page);
    }
}
