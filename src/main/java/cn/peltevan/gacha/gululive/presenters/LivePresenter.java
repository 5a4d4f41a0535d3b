/*
 * Sends live-room requests for the LiveView screen: creating a room for a source type, and loading
 * the categories under a parent category ID. Both methods follow the same shape. Each takes the
 * use case's Observable, applies the shared RxCommonTransformer and subscribes with a
 * SimpleSafeSubscriber. Its callbacks re-read the view and pass success or failure on only when a
 * view is present.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.LiveView;

import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.LiveCate;
import com.peltevan.basedomain.usecase.LiveUseCase;

import java.util.List;

import javax.inject.Inject;

public class LivePresenter extends BaseRxLifePresenter<LiveView> {

    /**
     * The use case behind both requests; it is assigned once in the constructor.
     */
    LiveUseCase liveUseCase;

    @Inject
    public LivePresenter(PresenterProvide presenterProvide, LiveUseCase liveUseCase) {
        super(presenterProvide);
        this.liveUseCase = liveUseCase;
    }

    /**
     * 创建直播间
     *
     * @param liveSourceType
     */
    public void createRoom(int liveSourceType) {

        // Nothing is cached here. Every call starts a new request, and its outcome reaches only
        // the view callbacks below.
        liveUseCase.createRoom(liveSourceType)
                .compose(new RxCommonTransformer<CreateRoomResult>())
                .subscribe(new SimpleSafeSubscriber<CreateRoomResult>(getView()) {
                    @Override
                    public void onSafeNext(CreateRoomResult object) {
                        LogUtil.d("----onSafeNext is createRooom is " + object);
                        // Reading the view at delivery time covers a screen that detached while
                        // the request was pending. In that case the result is only logged.
                        LiveView liveView = getView();
                        if (liveView != null) {
                            liveView.onCreateRoomSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        LogUtil.e("---onSafError is createRoom is " + e);
                        LiveView liveView = getView();
                        if (liveView != null) {
                            liveView.onCreateRoomFail(e);
                        }
                    }
                });
    }

    /**
     * 根据父分类ID获取直播分类
     * @param parentId
     */
    public void getCategoryByParentId(int parentId) {
        // Each call issues its own request, and nothing here orders them. Two quick calls with
        // different parent IDs may reach the same view callback in either order.
        liveUseCase.getCategoryByParentId(parentId)
                .compose(new RxCommonTransformer<List<LiveCate>>())
                .subscribe(new SimpleSafeSubscriber<List<LiveCate>>(getView()) {
            @Override
            public void onSafeNext(List<LiveCate> object) {
                LiveView liveView = getView();
                if (liveView != null) {
                    liveView.onGetLiveCateByParentIdSuccess(object);
                }
            }

            @Override
            public void onSafeError(Throwable e) {
                // A detached view means the error is dropped without being logged, unlike in
                // createRoom.
                LiveView liveView = getView();
                if (liveView != null) {
                    liveView.onGetLiveCateByParentIdFail(e);
                }
            }
        });
    }
}
