/*
 * Follows or unfollows a streamer through UserDataUseCase and turns the numeric result code in
 * AttentionResult into a view callback or a toast. follow() records a statistics event first; on
 * code 0 it shows a success toast and notifies the FollowView. unFollow() notifies the view only
 * on code 0 and shows a toast for the other listed codes. Request errors go to the view's fail
 * callbacks, while known error codes only produce toasts and never reach the view.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.FollowView;

import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.usecase.UserDataUseCase;
import com.peltevan.gulutool.statistics.Statistics;

import javax.inject.Inject;

public class FollowPresenter extends BaseRxLifePresenter<FollowView>{
    /**
     * Shared by follow and unFollow; set once by the constructor.
     */
    UserDataUseCase userDataUseCase;

    @Inject
    public FollowPresenter(PresenterProvide presenterProvide, UserDataUseCase userDataUseCase){
        super(presenterProvide);
        this.userDataUseCase = userDataUseCase;
    }

    public void follow(int liverId){
        // The event is recorded before the request is sent, so it counts every attempt, including
        // ones that later fail.
        Statistics.onEvent("关注操作");
        userDataUseCase.follow(liverId)
                .compose(new RxCommonTransformer<AttentionResult>())
                .subscribe(new SimpleSafeSubscriber<AttentionResult>(getView()) {
                    @Override
                    public void onSafeNext(AttentionResult object) {
                        // A code that is not listed falls through the switch silently, with no
                        // toast and no view callback.
                        switch (object.getResult()){
                            case 0://成功
                                // This toast is shown even when no view is attached; only the
                                // callback below is guarded by the null check.
                                NewToast.show("关注成功",true);
                                FollowView followView = getView();
                                if (followView != null){
                                    followView.onFollowSuccess(object);
                                }
                                break;
                            case 140001://请先登录
                                NewToast.show("请先登录",false);
                                break;
                            case 170001://不能关注自己
                                NewToast.show("不能关注自己",false);
                                break;
                            case 150001://用户不存在
                                NewToast.show("用户不存在",false);
                                break;
                            case 170002://您已经关注该主播了
                                NewToast.show("您已经关注该主播了",false);
                                break;
                            case 170004://关注人数超过上限啦
                                NewToast.show("关注人数超过上限啦",false);
                                break;
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        FollowView followView = getView();
                        if (followView != null){
                            followView.onFollowFail(e);
                        }
                    }
                });
    }

    /**
     * Unlike follow, this records no statistics event, and its toasts go through ToastUtil instead
     * of NewToast.
     */
    public void unFollow(int liverId){
        userDataUseCase.unFollow(liverId)
                .compose(new RxCommonTransformer<AttentionResult>())
                .subscribe(new SimpleSafeSubscriber<AttentionResult>(getView()) {
                    @Override
                    public void onSafeNext(AttentionResult object) {
                        // The whole switch sits inside the null check, so with no attached view
                        // even the error toasts are skipped. 170003 is handled only here, while
                        // 170002 and 170004, which follow handles, do nothing in this switch.
                        FollowView followView = getView();
                        if (followView != null){
                            switch (object.getResult()){
                                case 0:// 成功
                                    followView.onUnFollowSuccess(object);
                                    break;
                                case 140001://请先登录
                                    ToastUtil.show("请先登录");
                                    break;
                                case 170001://不能关注自己
                                    ToastUtil.show("不能关注自己");
                                    break;
                                case 170003://不能对自己取消关注
                                    ToastUtil.show("不能对自己取消关注");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Errors reach the view only; no toast is shown for them, and they are
                        // dropped when the view is gone.
                        FollowView followView = getView();
                        if (followView != null){
                            followView.onUnFollowFail(e);
                        }
                    }
                });
    }
}
