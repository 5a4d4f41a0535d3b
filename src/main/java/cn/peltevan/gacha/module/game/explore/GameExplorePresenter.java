/*
 * Loads the game explore page for a GameExploreView. reqUIsections fetches the portal sections on
 * the io thread, sorts them into one mixed list and hands that list to onGetDatas on the main
 * thread. reqMore fetches a further page of sections for onGetMore. A failed first load reaches
 * the view through onError, while a failed reqMore reaches only BaseObserver.
 */
package cn.peltevan.gacha.module.game.explore;

import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.Network;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameExplorePresenter {


    /**
     * Page size sent with every reqMore request, so each page holds at most five sections.
     */
    public static final int COUNT_MORE = 5;

    /**
     * Receives every result; because of observeOn, its callbacks run on the Android main thread.
     */
    private GameExploreView mView;

    public GameExplorePresenter(GameExploreView view) {
        mView = view;
    }


    public void reqUIsections() {
        // Mixes banner lists and UISection objects, so it is a raw List. Each call creates its own
        // list, so repeated loads don't pile entries onto earlier ones.
        List datas = new ArrayList();

        // cache() replays the single response to any later subscriber, and flatMap then emits its
        // sections one by one in server order.
        Network.getPotalApi().getGamePortals()
                .cache()
                .flatMap(new Func1<ApiResultModel<List<UISection>>, Observable<UISection>>() {
                    @Override
                    public Observable<UISection> call(ApiResultModel<List<UISection>> listApiResultModel) {
                        return Observable.from(listApiResultModel.getData());
                    }
                })
                .doOnNext(new Action1<UISection>() {
                    @Override
                    public void call(UISection uiSection) {
                        // Runs on the io thread; toList hands on the finished list to the
                        // main-thread onNext.
                        switch (uiSection.type) {
                            // Example: sections of types 2, 4, 3, 5 give datas = [banner list of
                            // the type-2 section, the type-4 section, the type-5 section]. Type 3,
                            // like any type other than 2, 4, 5 or 6, adds nothing.
                            case 2:
                                // banner sections contribute their banner list instead of the section
                                List<Banner> banners = uiSection.getData();
                                datas.add(banners);

                                break;

                            case 4:
                            case 5:
                            case 6:
                                datas.add(uiSection);
                                break;
                        }
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UISection>>() {
                    // BaseObserver handles the error first, then the view is told.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }

                    @Override
                    public void onNext(List<UISection> uiSections) {

                        // Passes the list built in doOnNext, not the sections; it holds every
                        // section's entry.
                        mView.onGetDatas(datas);
                    }
                });


    }

    /**
     * Sends page exactly as given, together with COUNT_MORE. The response's item list goes to
     * onGetMore unchanged, and an error never reaches the view's onError.
     */
    public void reqMore(int page) {
        Network.getPotalApi()
                .getGamePortalMore(page, COUNT_MORE)
                .map(new Func1<ApiResultListModel<UISection>, List<UISection>>() {
                    @Override
                    public List<UISection> call(ApiResultListModel<UISection> apiResultListModel) {
                        return apiResultListModel.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UISection>>() {
                    @Override
                    public void onNext(List<UISection> uiSections) {
                        mView.onGetMore(uiSections);
                    }
                });
    }


    /**
     * onGetDatas receives the mixed banner-and-section list built by reqUIsections, and onGetMore
     * receives sections only.
     */
    public interface GameExploreView {
        void onGetDatas(List datas);

        void onGetMore(List<UISection> datas);

        void onError();
    }
}
