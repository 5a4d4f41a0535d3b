/*
 * Pages through a ranked book list whose order is fixed by the type given at construction; each
 * call goes to the base class's fetch.
 */
package cn.peltevan.gacha.module.comic.classify.presenter;

import cn.peltevan.gacha.module.comic.classify.activity.ComicClassifyRankActivity;
import cn.peltevan.gacha.module.comic.presenter.ComicBookListPresenter;
import cn.peltevan.gacha.network.Network;

/**
 * The books ranked by reads (TYPE_POPULARITY) or by favourites (TYPE_COLLECTION).
 */
public class ComicClassifyRankPresenter extends ComicBookListPresenter {
    private final int type;

    public ComicClassifyRankPresenter(int type) {
        this.type = type;
    }

    @Override
    public void loadData(boolean refreshing, int page) {
        // Only TYPE_POPULARITY gives "reads"; every other type value, TYPE_COLLECTION or not,
        // gives "favorites".
        String by = type == ComicClassifyRankActivity.TYPE_POPULARITY ? "reads" : "favorites";
        // For example, TYPE_POPULARITY and page 2 request getClassifyRankList("reads", "2").
        fetch(Network.getComicApi().getClassifyRankList(by, String.valueOf(page)), refreshing, page);
    }
}
