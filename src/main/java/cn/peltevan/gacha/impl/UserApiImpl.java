/*
 * Static wrappers over UserApi requests. Each one builds the call with
 * ApiService.getApi(UserApi.class), subscribes on the io scheduler, moves delivery to the Android
 * main thread, and maps the response envelope to its payload before the caller's Observer sees it.
 * Because map comes after observeOn, the unwrapping runs on the main thread. Avatar upload,
 * check-in and interest saving take no Observer: they handle their own results, and the first two
 * update cached user state and post EventBus events.
 */
package cn.peltevan.gacha.impl;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.CommentNotify;
import cn.peltevan.common.model.GamePreferIdBean;
import cn.peltevan.common.model.InterestsIdBean;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Message;
import cn.peltevan.common.model.TaskList;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.event.AvatarUpdateEvent;
import cn.peltevan.gacha.event.SignInEvent;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserApiImpl {

    /**
     * The upload answers with a user envelope, and only its profile banner Media is passed to
     * observer.
     */
    public static void updateBanner(RequestBody file, Observer<Media> observer) {
        ApiService.getApi(UserApi.class)
                .profileBannerImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(userApiResultModel -> userApiResultModel.getData().getProfileBannerImage())
                .subscribe(observer);
    }

    public static void updateAvatar(RequestBody file) {
        ApiService.getApi(UserApi.class)
                .profileAvatarImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(userApiResultModel -> userApiResultModel.getData().getProfileAvatarImage())
                .subscribe(media -> {
                    // The cached User from UserUtils is changed in place, so every reader of that
                    // object sees the new avatar before AvatarUpdateEvent reaches subscribers.
                    User user = UserUtils.getUserFull(Common.context).getUser();
                    user.setProfileAvatarImage(media);
                    EventBus.getDefault().post(new AvatarUpdateEvent(media));
                }, throwable -> {
                    // 上传失败，不更新本地头像
                });
    }

    public static void signIn() {
        ApiService.getApi(UserApi.class)
                .putCheckin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResultModel::getData)
                .subscribe(new BaseObserver<Checkin>() {
                    @Override
                    public void onNext(Checkin checkin) {
                        // The checkin is stored before the event is posted, so subscribers reading
                        // UserUtils already see it.
                        UserUtils.setCheckin(checkin);
                        // isSign is true only for completed == yes. For example, completed = no
                        // posts SignInEvent(false).
                        boolean isSign = checkin.getCompleted() == Checkin.CompletedEnum.yes;
                        EventBus.getDefault().post(new SignInEvent(isSign));
                    }
                });
    }

    /**
     * observer receives the bare Long balance taken from the envelope.
     */
    public static void getGbNum(Observer<Long> observer) {
        ApiService.getApi(UserApi.class)
                .getUserCreditsBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResultModel::getData)
                .subscribe(observer);
    }

    public static void getUserTasks(Observer<TaskList> observer) {
        ApiService.getApi(UserApi.class)
                .getUserTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResultModel::getData)
                .subscribe(observer);
    }

    /**
     * Only the items list of the paged result reaches observer.
     */
    public static void getConversations(Observer<List<Message>> observer) {
        ApiService.getApi(UserApi.class)
                .getConversations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(messageApiResultList -> messageApiResultList.getData().getItems())
                .subscribe(observer);
    }

    public static void getSelectGamePrefer(Observer<GamePreferIdBean> observer) {
        // cache() wraps the Observable created in this call, so any replay covers only subscribers
        // of that one instance and not later calls.
        ApiService.getApi(UserApi.class).getGamePrefer()
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResultModel::getData)
                .subscribe(observer);
    }

    /**
     * souceType, sinceId and limit go to the endpoint unchanged, and observer receives just the
     * items list.
     */
    public static void getCommentToMe(int souceType, long sinceId, int limit, Observer<List<CommentNotify>> observer) {
        ApiService.getApi(UserApi.class)
                .getCommentNotifyToMe(souceType, sinceId, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(apiResultList -> apiResultList.getData().getItems())
                .subscribe(observer);

    }

    /**
     * userId is passed through as given, and observer gets the unwrapped User.
     */
    public static void getUser(String userId, Observer<User> observer) {
        ApiService.getApi(UserApi.class)
                .getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResultModel::getData)
                .subscribe(observer);
    }

    public static void getInterests(Observer<List<String>> observer) {
        ApiService.getApi(UserApi.class)
                .getInterests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(interestsApiResultList -> interestsApiResultList.getData().getItems())
                .subscribe(observer);
    }
    /**
     * The response is dropped. The anonymous BaseObserver overrides nothing, so any handling comes
     * from BaseObserver itself.
     */
    public static void putInterests(InterestsIdBean interestsIdBean){
        ApiService.getApi(UserApi.class)
                .putInterests(interestsIdBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultList<String>>() {
                });
    }
}
