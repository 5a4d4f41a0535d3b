/*
 * Static helpers that each send one user request through Network.getUserApi() and strip the
 * response wrapper down to its payload. Each request is subscribed on the io scheduler and
 * observed on the main thread. The payload is getData(), or getData().getItems() for list
 * responses. Most methods pass the result to an Observer the caller supplies. getUser instead
 * returns the unsubscribed Observable, and updateAvatar, signIn and putInterests subscribe
 * themselves; updateAvatar and signIn update local user state and post EventBus events. The class
 * keeps no state between calls.
 */
package cn.peltevan.gacha.network.impl;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.CommentNotify;
import cn.peltevan.common.model.GamePreferIdBean;
import cn.peltevan.common.model.InterestsIdBean;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Message;
import cn.peltevan.common.model.TaskList;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.event.AvatarUpdateEvent;
import cn.peltevan.gacha.network.event.SignInEvent;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserApiImpl {

    //更新个人主页背景图
    public static void updateBanner(RequestBody requestBody, Observer<Media> mediaObserver) {
        // Every chain here has the same shape. Because map comes after observeOn, the unwrapping
        // runs on the main thread along with the observer's callbacks.
        Network.getUserApi()
                .profileBannerImage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<User>, Media>() {
                    @Override
                    public Media call(ApiResultModel<User> resultModel) {
                        // An exception thrown here, such as one from a null getData(), is
                        // delivered by RxJava to mediaObserver's onError rather than thrown to the
                        // caller. The observer gets only the banner Media, not the whole User.
                        return resultModel.getData().getProfileBannerImage();
                    }
                })
                .subscribe(mediaObserver);
    }

    //用户头像
    public static void updateAvatar(RequestBody requestBody) {
        // Unlike updateBanner, this method subscribes itself and takes no observer, so callers
        // learn of success only through AvatarUpdateEvent.
        Network.getUserApi()
                .profileAvatarImage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<User>, Media>() {
                    @Override
                    public Media call(ApiResultModel<User> model) {
                        return model.getData().getProfileAvatarImage();
                    }
                })
                .subscribe(new Action1<Media>() {
                    // The local change happens only after the server accepted the upload: a toast
                    // is shown, the new Media is set on the User object that Utils.getUserFull
                    // returns, and the same Media is posted to the default EventBus.
                    @Override
                    public void call(Media avatar) {
                        // 头像更新成功
                        ToastUtil.show(R.string.replace_self_avatar_success);
                        // 获取自己的用户信息
                        User user = Utils.getUserFull(Common.context).getUser();
                        // 更新用户信息（本地）
                        user.setProfileAvatarImage(avatar);
                        // 分发事件信息
                        EventBus.getDefault().post(new AvatarUpdateEvent(avatar));
                    }
                }, new Action1<Throwable>() {
                    // Passing an error action stops RxJava 1 from raising its not-implemented
                    // error for an unhandled failure; nothing is toasted or posted.
                    @Override
                    public void call(Throwable throwable) {
                        // 上传失败，不更新本地头像
                    }
                });
    }

    //签到
    public static void signIn(){
        // Sends the same check-in request as UserOperationImpl.putCheckin, but without callbacks;
        // failures are left to BaseObserver.
        Network.getUserApi()
                .putCheckin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<Checkin>, Checkin>() {
                    @Override
                    public Checkin call(ApiResultModel<Checkin> resultModel) {
                        return resultModel.getData();
                    }
                })
                .subscribe(new BaseObserver<Checkin>() {
                    @Override
                    public void onNext(Checkin checkin) {
                        // 更新签到状态
                        Utils.setCheckin(checkin);
                        // complete is true only when the server reports CompletedEnum.yes; any
                        // other value, null included, posts SignInEvent(false). Utils.setCheckin
                        // runs before the event is posted.
                        boolean complete = checkin.getCompleted() == Checkin.CompletedEnum.yes;

                        EventBus.getDefault().post(new SignInEvent(complete));

                    }
                });
    }

    //获取果币信息
    public static void getGbNum(Observer<Long> longObserver){
        // The observer receives the bare Long. UserOperationImpl.getGB makes the same request and
        // also stores the value with Utils.setGB.
        Network.getUserApi()
                .getUserCreditsBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<Long>, Long>() {
                    @Override
                    public Long call(ApiResultModel<Long> resultModel) {
                        return resultModel.getData();
                    }
                })
                .subscribe(longObserver);
    }

    //获取用户任务
    public static void getUserTasks(Observer<TaskList> taskListObserver){
        // Hands the unwrapped TaskList to taskListObserver and touches no local state.
        Network.getUserApi()
                .getUserTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<TaskList>, TaskList>() {
                    @Override
                    public TaskList call(ApiResultModel<TaskList> resultModel) {
                        return resultModel.getData();
                    }
                })
                .subscribe(taskListObserver);

    }

    //获取私信信息
    public static void getConversations(Observer<List<Message>> messageObserver){
        // List responses are unwrapped two levels, getData() then getItems(), so the observer sees
        // only the items.
        Network.getUserApi()
                .getConversations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultListModel<Message>, List<Message>>() {
                    @Override
                    public List<Message> call(ApiResultListModel<Message> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribe(messageObserver);
    }

    //获取用户选择的游戏喜好
    public static void getSelectGamePrefer(Observer<GamePreferIdBean> gamePreferIdBeanObserver){
        // cache() wraps an observable created during this call, and only this method subscribes to
        // it, so nothing is replayed to later calls.
        Network.getUserApi()
                .getGamePrefer()
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<GamePreferIdBean>, GamePreferIdBean>() {
                    @Override
                    public GamePreferIdBean call(ApiResultModel<GamePreferIdBean> model) {
                        return model.getData();
                    }
                })
                .subscribe(gamePreferIdBeanObserver);
    }

    //Gquan 评论过自己的或者回复过自己的用户评论信息
    public static void getCommentToMe(int sourceType,
                                      long sinceId,
                                      int limit,
                                      Observer<List<CommentNotify>> listObserver) {
        // sourceType, sinceId and limit are forwarded unchanged to getCommentNotifyToMe; the
        // observer gets the items of the list response.
        Network.getUserApi()
                .getCommentNotifyToMe(sourceType, sinceId, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultListModel<CommentNotify>, List<CommentNotify>>() {
                    @Override
                    public List<CommentNotify> call(ApiResultListModel<CommentNotify> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribe(listObserver);
    }

    //Gquan 获取用户信息
    public static Observable<User> getUser(String userId) {
        // Returns the chain without subscribing, so no request is made until the caller
        // subscribes.
        return Network.getUserApi()
                .getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<User>, User>() {
                    @Override
                    public User call(ApiResultModel<User> model) {
                        return model.getData();
                    }
                });
    }

    //获取用户选择的兴趣
    public static void getInterests(Observer<List<String>> listObserver){
        // Uses the same two-level unwrapping as getConversations and yields the selected interest
        // strings.
        Network.getUserApi()
                .getInterests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultListModel<String>, List<String>>() {
                    @Override
                    public List<String> call(ApiResultListModel<String> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribe(listObserver);
    }

    //更新用户选择的兴趣
    public static void putInterests(InterestsIdBean idBean){
        // The response is not used: an empty BaseObserver subclass only starts the request and
        // leaves errors to BaseObserver.
        Network
                .getUserApi()
                .putInterests(idBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultListModel<String>>(){});

    }
}
