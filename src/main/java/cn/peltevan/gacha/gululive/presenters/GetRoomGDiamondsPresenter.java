/*
 * Fetches a room's diamond result through StreamingUseCase and reports it to an MvpCommonView.
 * getRoomGDiamonds subscribes to the use case's observable after applying RxCommonTransformer. The
 * subscriber forwards either the result or the error to whatever view the presenter holds when the
 * callback fires.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.MvpCommonView;

import com.peltevan.basedomain.entity.GetRoomGDiamondsResult;
import com.peltevan.basedomain.usecase.StreamingUseCase;

import javax.inject.Inject;

public class GetRoomGDiamondsPresenter extends BaseRxLifePresenter<MvpCommonView> {

    StreamingUseCase streamingUseCase;

    @Inject
    public GetRoomGDiamondsPresenter(PresenterProvide presenterProvide, StreamingUseCase streamingUseCase) {
        super(presenterProvide);
        this.streamingUseCase = streamingUseCase;
    }

    /**
     * Each call starts its own subscription, and nothing here cancels an earlier one.
     */
    public void getRoomGDiamonds(int roomId) {
        streamingUseCase
                .getRoomDiamondsResult(roomId)
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<GetRoomGDiamondsResult>(getView()) {

                    @Override
                    public void onSafeNext(GetRoomGDiamondsResult object) {
                        // The view is read again here instead of being captured at subscribe time.
                        // A result that arrives after getView() starts returning null is dropped
                        // rather than delivered.
                        MvpCommonView mvpCommonView = getView();
                        if (mvpCommonView != null) {
                            mvpCommonView.onGetTaskSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        MvpCommonView mvpCommonView = getView();
                        if (mvpCommonView != null) {
                            mvpCommonView.onGetTaskFail(e);
                        }
                    }
                });
    }
}
