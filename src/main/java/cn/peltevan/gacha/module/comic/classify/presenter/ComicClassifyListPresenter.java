/*
 * Pages through the books of the category given at construction, handing each API call to the base
 * class's fetch.
 */
package cn.peltevan.gacha.module.comic.classify.presenter;

import cn.peltevan.gacha.model.ComicCategory;
import cn.peltevan.gacha.module.comic.presenter.ComicBookListPresenter;
import cn.peltevan.gacha.network.Network;

/**
 * The books of one category.
 */
public class ComicClassifyListPresenter extends ComicBookListPresenter {
    private final ComicCategory category;

    public ComicClassifyListPresenter(ComicCategory category) {
        this.category = category;
    }

    @Override
    public void loadData(boolean refreshing, int page) {
        // The page is sent as a string, so page 3 goes out as "3" with category.id; refreshing and
        // page pass through to fetch unchanged.
        fetch(Network.getComicApi().getHotClassifyBookList(category.id, String.valueOf(page)), refreshing, page);
    }
}
