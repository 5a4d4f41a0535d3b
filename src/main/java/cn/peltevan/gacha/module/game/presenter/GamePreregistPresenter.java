/*
 * Sends a preregistration for a game together with a phone number. The outcome is posted as a
 * GamePreEvent on the default EventBus whether it succeeded or not. The event is built once up
 * front, keyed by game id, and the callbacks set only its success flag. On failure a toast shows
 * the message ErrorHandler derives from the error. On a yes answer a reservation statistic is also
 * recorded.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.event.GamePreEvent;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GamePreregistPresenter {
    public static void preGame(final long gameId, String phoneNum) {
        final GamePreEvent event = new GamePreEvent(gameId);
        ApiService.getApi(GameApi.class)
                .preGame(gameId, phoneNum, "1,3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultModel<YesNo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first; then the toast is shown
                        // and the failure event is posted.
                        super.onError(e);
                        ToastUtil.show(ErrorHandler.getErrorMessage(e));
                        event.success = false;
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onNext(ApiResultModel<YesNo> model) {
                        // Only an explicit yes counts as success. Any other value, including null
                        // data, posts the event with success false.
                        boolean success = YesNo.yes.equals(model.getData());
                        event.success = success;
                        if (success) {
                            Statistics.gameReserveSuccess(gameId);
                        }
                        EventBus.getDefault().post(event);
                    }
                });
    }
}
