/*
 * Loads categorized live-room lists for an EntertainmentListView. It runs EntertainmentUsecase
 * requests and routes each outcome to a success or failure callback on the view. The class also
 * implements EntertainmentRepository, but all four repository methods return null. Results
 * therefore reach the screen only through the view callbacks fired by each subscription, never
 * through a returned value.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.EntertainmentListView;

import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.CatedRooms;
import com.peltevan.basedomain.repository.EntertainmentRepository;
import com.peltevan.basedomain.usecase.EntertainmentUsecase;

import javax.inject.Inject;

import rx.Observable;

public class EntertainmentListPresenter extends BaseRxLifePresenter<EntertainmentListView>  implements EntertainmentRepository {

    /**
     * Set once by the injecting constructor; both list requests go through it.
     */
    EntertainmentUsecase entertainmentUsecase ;

    @Inject
    public EntertainmentListPresenter(PresenterProvide presenterProvide, EntertainmentUsecase entertainmentUsecase){
        super(presenterProvide);
        this.entertainmentUsecase = entertainmentUsecase;
    }

    @Override
    public Observable<CatedRooms> getLiveRoomListById(int cateId, int pageIndex, int pageSize) {
        entertainmentUsecase.getLiveRoomListById(cateId, pageIndex, pageSize)
                .compose(new RxCommonTransformer<CatedRooms>())
                .subscribe(new SimpleSafeSubscriber<CatedRooms>(getView()) {
                    @Override
                    public void onSafeNext(CatedRooms object) {
                        getView().onGetCateRoomListSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetCateRoomListFail(e);
                    }
                });
        return null;
    }

    @Override
    public DataCache getCache() {
        return null;
    }

    @Override
    public AccountCache getAccountCache() {
        return null;
    }

    @Override
    public Observable<CatedRooms> getRecoLiveRoomList(int gameId, int pageIndex, int pageSize) {
        entertainmentUsecase.getRecoLiveRoomList(gameId, pageIndex, pageSize)
                .compose(new RxCommonTransformer<CatedRooms>())
                .subscribe(new SimpleSafeSubscriber<CatedRooms>(getView()) {
                    @Override
                    public void onSafeNext(CatedRooms object) {
                        getView().onGetRecoRoomListSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetRecoRoomListFail(e);
                    }
                });
        return null;
    }
}
