/*
 * Sends a report through QuanziApi on an IO thread and shows a toast with the outcome on the main
 * thread. Success needs the response data to be Boolean.TRUE. False or null data shows the failure
 * toast. Request errors go through BaseObserver's handling first, then show ErrorHandler's
 * message.
 */
package cn.peltevan.gacha.module.presenter;

import cn.peltevan.common.model.ReportPost;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.ErrorHandler;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenter {

    /**
     * The subscription is not returned, so callers cannot cancel it or learn the result except
     * through the toast.
     */
    public static void report(ReportPost reportPost) {
        ApiService.getApi(QuanziApi.class)
                .reports(reportPost)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultModel<Boolean>>() {
                    @Override
                    public void onNext(ApiResultModel<Boolean> booleanApiResultModel) {
                        // Boolean.TRUE.equals treats null data as failure instead of throwing on
                        // unboxing.
                        if (Boolean.TRUE.equals(booleanApiResultModel.getData())) {
                            NewToast.show("举报成功", true);
                        } else {
                            NewToast.show("举报失败", false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the user sees the mapped message.
                        super.onError(e);
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }
                });

    }

}
