/*
 * Fetches one page of a game's wallpapers on an IO thread and reports it back on the main thread.
 * Each request replaces any earlier one, the rows are kept for the callback, and every Media
 * inside them is flattened so its URL can be added to a list that keeps growing across pages. The
 * view gets the rows, the page number and that list together when the stream completes.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.WallpaperRow;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameWallpaperPresenter {

    private WallpaperView mView;
    private Subscription mSubscription;
    private List<WallpaperRow> mRows;
    /**
     * Page size sent with every request.
     */
    private int COUNT = 5;
    // URLs of every wallpaper loaded so far, across all pages
    ArrayList<String> mAllWallPapers = new ArrayList<>();

    public GameWallpaperPresenter(WallpaperView view) {
        mView = view;
    }

    public void getWallpapers(long gameId, int page) {
        // Unsubscribing the earlier request means only the newest one reaches onNext and
        // onCompleted.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = ApiService.getApi(GameApi.class).getWallpapers(gameId, page, COUNT)
                .map(result -> {
                    mRows = result.getData();
                    return mRows;
                })
                .flatMap(wallpaperRows -> Observable.from(wallpaperRows))
                .flatMap(wallpaperRow -> Observable.from(wallpaperRow.getWallPapers()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Media>() {
                    @Override
                    public void onNext(Media media) {
                        mAllWallPapers.add(media.getUrl());
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after every media of the page has passed through onNext, so the
                        // list already holds this page's URLs.
                        mView.onGetWallpapers(mRows, page,mAllWallPapers);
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

    public interface WallpaperView {
        void onGetWallpapers(List<WallpaperRow> rows, int page, ArrayList<String> allPapers);
    }

}
