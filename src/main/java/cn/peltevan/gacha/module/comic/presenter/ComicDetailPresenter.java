package cn.peltevan.gacha.module.comic.presenter;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.module.comic.presenter.view.ComicDetailView;
import cn.peltevan.gacha.network.Network;

import rx.functions.Action1;

/**
 * Puts a book on the user's bookshelf; once it is there, the screen is asked to refresh its lists.
 */
public class ComicDetailPresenter extends ComicBasePresenter<ComicDetailView> {

    public void addFavorite(String bookId) {
        request(Network.getComicApi().addFavoriteComicBook(bookId), new Action1<ApiResultModel<Object>>() {
            @Override
            public void call(ApiResultModel<Object> result) {
                mView.onRefreshRequested();
            }
        });
    }
}
