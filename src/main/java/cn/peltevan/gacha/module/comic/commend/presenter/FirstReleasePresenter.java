/*
 * Pages through the books first released here by calling the licensed-updates API with YesNo.yes.
 */
package cn.peltevan.gacha.module.comic.commend.presenter;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.gacha.module.comic.presenter.ComicBookListPresenter;
import cn.peltevan.gacha.network.Network;

/**
 * The books first released here, the authors' debuts ("G站首发").
 */
public class FirstReleasePresenter extends ComicBookListPresenter {
    @Override
    public void loadData(boolean refreshing, int page) {
        // The page number is sent as text; refreshing and page go to fetch().
        fetch(Network.getComicApi().getUpdateComicBooksLicense(String.valueOf(page), YesNo.yes, PAGE_COUNT),
                refreshing, page);
    }
}
