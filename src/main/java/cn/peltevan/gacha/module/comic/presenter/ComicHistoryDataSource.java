package cn.peltevan.gacha.module.comic.presenter;

import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.network.Network;

import java.util.List;

/**
 * The books the user has read, a page at a time (the books with a bookmark). dataList holds the page
 * loaded last; hasMore is false once a page comes back short.
 */
public class ComicHistoryDataSource extends ComicPageListPresenter {
    public List<ComicBook> dataList;
    public boolean hasMore;

    @Override
    public void fetchData(boolean isPullDown, int page) {
        fetchPage(Network.getComicApi().getBookmarked(String.valueOf(page), String.valueOf(PAGE_COUNT)), isPullDown);
    }

    @Override
    protected void onPage(ApiListModel<ComicBook> page, boolean isPullDown) {
        dataList = page == null ? null : page.getItems();
        hasMore = dataList != null && dataList.size() >= PAGE_COUNT;
    }
}
