/*
 * Fetches the list of room ids for a given type through PlayRoomUserCase and passes that list, or
 * the error, to the attached RoomPlayView.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.RoomPlayView;

import com.peltevan.basedomain.entity.RoomIdList;
import com.peltevan.basedomain.usecase.PlayRoomUserCase;

import javax.inject.Inject;

public class PlayRoomPresenter extends BaseRxLifePresenter<RoomPlayView>{
    /**
     * Assigned in the constructor and used by getRoomIdList for each request.
     */
    PlayRoomUserCase playRoomUserCase;

    @Inject
    public PlayRoomPresenter(PresenterProvide presenterProvide, PlayRoomUserCase playRoomUserCase){
        super(presenterProvide);
        this.playRoomUserCase = playRoomUserCase;
    }

    /**
     * type is forwarded unchanged. The result arrives later through the subscriber below, not as a
     * return value.
     */
    public void getRoomIdList(int type){
        playRoomUserCase.getRoomIdList(type)
                .compose(new RxCommonTransformer<RoomIdList>())
                .subscribe(new SimpleSafeSubscriber<RoomIdList>(this.getView()) {
                    @Override
                    public void onSafeNext(RoomIdList object) {
                        // getView() is read when the RoomIdList is delivered, not when the
                        // subscription starts.
                        getView().onGetRoomListSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The raw Throwable goes to the view, with no logging or retry in this
                        // presenter.
                        getView().onGetRoomListFail(e);
                    }
                });
    }

}
