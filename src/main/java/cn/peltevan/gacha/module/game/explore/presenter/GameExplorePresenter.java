/*
 * Loads the sections of the game explore screen, plus later pages of extra sections, and delivers
 * both on the main thread to a GameExploreView. reqUIsections flattens the portal response into
 * single UISection items and keeps only the types the screen shows. It hands the whole filtered
 * list to onGetDatas once the stream completes. reqMore fetches one page of COUNT_MORE sections
 * and passes the items straight to onGetMore. Each request keeps its own Subscription, so detach
 * can cancel both and drop the view.
 */
package cn.peltevan.gacha.module.game.explore.presenter;

import cn.peltevan.common.model.UISection;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.PortalApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameExplorePresenter {
    private GameExploreView mView;
    private Subscription mSubscription;
    private Subscription mSectionsSubscription;
    /**
     * Page size sent with every reqMore request: five sections per page.
     */
    public static final int COUNT_MORE=5;

    public GameExplorePresenter(GameExploreView view) {
        mView = view;
    }

    public void reqUIsections() {
        // Collects accepted sections across onNext calls. The view receives it only once, in
        // onCompleted.
        List datas=new ArrayList();
        // flatMap turns the response's data list into one emission per section so each can be
        // filtered alone. The network work runs on the io scheduler and results arrive on the main
        // thread.
        mSectionsSubscription = ApiService.getApi(PortalApi.class)
                .getGamePortals()
                .cache()
                .flatMap(erm -> Observable.from(erm.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UISection>() {
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        // After an error onCompleted never runs, so this is the only signal the
                        // view gets for a failed load.
                        mView.onError();
                    }

                    @Override
                    public void onNext(UISection section) {
                        // Type 2 is always kept, types 4 and 5 only when they carry data, and any
                        // other type is dropped. For example, types [2, 4 empty, 5 with two items,
                        // 7] yield just the type 2 and type 5 sections.
                        switch (section.type) {
                            case 2:
                                datas.add(section);
                                break;
                            case 4:
                            case 5:
                                if(!ListUtils.isEmpty(section.getData()))
                                    datas.add(section);
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.onGetDatas(datas);
                    }
                });

    }

    public void reqMore(int page) {
        // The items of the returned page go to onGetMore as one list, without filtering by type.
        mSubscription = ApiService.getApi(PortalApi.class)
                .getGamePortalMore(page,COUNT_MORE)
                .map(listApiResultModel -> listApiResultModel.getData().getItems())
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
     * Cancels whichever requests are still tracked and clears the view. The fields are nulled, so
     * a second call only resets mView.
     */
    public void detach() {
        if (mSubscription!= null) {
            mSubscription.unsubscribe();
            mSubscription=null;
        }
        if (mSectionsSubscription != null) {
            mSectionsSubscription.unsubscribe();
            mSectionsSubscription = null;
        }

        mView=null;
    }

    public interface GameExploreView {
        void onGetDatas(List datas);
        void onGetMore(List<UISection> datas);
        void onError();
    }
}
