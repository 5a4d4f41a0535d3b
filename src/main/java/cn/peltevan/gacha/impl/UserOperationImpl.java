/*
 * Runs user actions on forums, topics, comments, profiles, follows, check-in, balance and avatars
 * as RxJava requests. Each request does its network work on the io scheduler and reports on the
 * Android main thread through Func callbacks. All methods of one instance share the single
 * subscription field. Some call unSubscription() first and so cancel whatever request that field
 * still holds. Others overwrite the field and capture their own Subscription, so their terminal
 * callbacks clear it only while it is still the latest. Check-in, balance and profile results are
 * also written into UserUtils, and check-in results are announced with a SignInEvent.
 */
package cn.peltevan.gacha.impl;

import android.content.Context;
import android.util.Log;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.common.util.event.TopicEvent;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.api.impl.MeadiaImpl;
import cn.peltevan.gacha.event.SignInEvent;
import cn.peltevan.gacha.network.ErrorHandler;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 关于用户的一切行为操作
 */
public class UserOperationImpl {
    private String Tag = "Operation";

    /**
     * Holds the most recent request started by this instance; every method except uploadNetAvatar
     * assigns it directly. unSubscription() cancels whatever it holds.
     */
    private Subscription subscription = null;

    //关注
    public void AddGquanFollowed(final Forum fQuan, final Func1<Forum, Void> success, final Func0 error) {
        // Both terminal callbacks call unSubscription() without comparing, so they act on
        // whichever request the shared field holds at that moment.
        Observer<ApiResultModel<Forum>> observer = new Observer<ApiResultModel<Forum>>() {
            @Override
            public void onCompleted() {
                unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                unSubscription();
                if (error != null) error.call();
            }

            @Override
            public void onNext(ApiResultModel<Forum> forumApiResultModel) {
                // success receives the Forum unwrapped from the envelope, and a null success is
                // skipped.
                if (success != null) success.call(forumApiResultModel.getData());
            }
        };

        // Cancels this instance's running request before starting the follow, so its callbacks no
        // longer fire.
        unSubscription();
        subscription = ApiService.getApi(QuanziApi.class).userAddFollowed(fQuan.getForumId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //取消关注
    public void DeleteGquanFollowed(final long fQuanId, final Func1<Forum, Void> callback, final Func0 error) {
        // This observer never clears the field, so the finished Subscription stays there until the
        // next unSubscription() or overwrite.
        Observer<ApiResultModel<Forum>> observer = new Observer<ApiResultModel<Forum>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (error != null) error.call();
            }

            @Override
            public void onNext(ApiResultModel<Forum> forumApiResultModel) {

                if (callback != null) callback.call(forumApiResultModel.getData());
            }
        };
        // Cancels any request still running on this instance before the unfollow starts.
        unSubscription();
        subscription = ApiService.getApi(QuanziApi.class).userDeleteFollowed(fQuanId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //删除Topic
    public void deleteTopic(long forumId, long topicId, final Func2<Boolean, String, Void> callback) {
        // The one-element array lets the observer, built before subscribe returns, later see this
        // call's own Subscription. Comparing it with the shared field means a finished request
        // clears the field only if no newer request has replaced it.
        final Subscription[] current = new Subscription[1];
        Observer<ApiResultModel<Boolean>> observer = new Observer<ApiResultModel<Boolean>>() {
            @Override
            public void onCompleted() {
                if (subscription == current[0]) unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("deleteTopic", "onError: ", e);
                if (subscription == current[0]) unSubscription();
                if (callback != null) {
                    // On failure the callback gets false plus ErrorHandler's message, after the
                    // field has been cleared.
                    callback.call(false, ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<Boolean> booleanApiResultModel) {
                boolean flg = booleanApiResultModel.getData();
                if (callback != null) {
                    // The TopicEvent is posted whenever a callback is supplied, even if the server
                    // answered false, and it comes before the callback runs.
                    EventBus.getDefault().post(new TopicEvent("TOPIC_SEND"));
                    callback.call(flg, "ok");
                }
            }
        };
        // No unSubscription() here: an earlier request of this instance keeps running, and only
        // its entry in the field is replaced.
        subscription = current[0] = ApiService.getApi(QuanziApi.class).deleteTopic(forumId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //沉底Topic
    public void sinkTopic(long topicId, final Func2<String, String, Void> callback) {
        final Subscription[] current = new Subscription[1];
        Observer<ApiResultModel<String>> observer = new Observer<ApiResultModel<String>>() {
            @Override
            public void onCompleted() {
                if (subscription == current[0]) unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("sinkTopic", "onError: ", e);
                if (subscription == current[0]) unSubscription();
                if (callback != null) {
                    // Errors report "no" as the status, paired with ErrorHandler's message.
                    callback.call("no", ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<String> stringApiResultModel) {
                String flg = stringApiResultModel.getData();
                if (callback != null) {
                    callback.call(flg, "ok");
                }
            }
        };
        // The first path argument is the fixed string "topic". On success the server's string is
        // passed through with "ok".
        subscription = current[0] = ApiService.getApi(QuanziApi.class).sinkTopic("topic", topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //删除评论
    public void deleteComment(long forumId, long topicId, long commentId, final Func2<Boolean, String, Void> callback) {
        final Subscription[] current = new Subscription[1];
        Observer<ApiResultModel<Boolean>> observer = new Observer<ApiResultModel<Boolean>>() {
            @Override
            public void onCompleted() {
                if (subscription == current[0]) unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("deleteComment", "onError: ", e);
                if (subscription == current[0]) unSubscription();
                if (callback != null) {
                    callback.call(false, ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<Boolean> booleanApiResultModel) {
                // Unlike deleteTopic, success posts no TopicEvent and only forwards the server's
                // boolean with "ok".
                boolean flg = booleanApiResultModel.getData();
                if (callback != null) {
                    callback.call(flg, "ok");
                }
            }
        };
        subscription = current[0] = ApiService.getApi(QuanziApi.class).deleteComment(forumId, topicId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //更新用户信息
    public void updateUserInfo(PostUserInfo postUserInfo, final Func1<User, Void> success, final Func1<String, Void> error) {
        Observer observer = new Observer<ApiResultModel<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("putUserInfo", "onError: ", e);
                // Any error whose message contains "422" gets the fixed nickname text, while every
                // other error uses ErrorHandler's message. For example, a message "... 422 ..."
                // produces the nickname text.
                if (e.getMessage() != null && e.getMessage().contains("422")) {
                    if (error != null) error.call("昵称重复或不符合规则");
                } else {
                    if (error != null) error.call(ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<User> userApiResultModel) {
                // The returned User replaces the cached one before success runs, so code in
                // success that reads UserUtils sees the new profile.
                UserUtils.setUser(Common.context, userApiResultModel.getData());
                if (success != null) success.call(userApiResultModel.getData());
            }
        };
        // No earlier request is cancelled, and this observer never clears the field.
        subscription = ApiService.getApi(UserApi.class).patchUser(postUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //评论点赞
    public void commentLiked(YesNo liked, long commentId, final Func1<String, Void> callback) {
        final Subscription[] current = new Subscription[1];
        Observer<ApiResultModel<String>> observer = new Observer<ApiResultModel<String>>() {
            @Override
            public void onCompleted() {
                if (subscription == current[0]) unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("commentLiked", "onError: ", e);

                // The callback hears "no" before the field is cleared.
                if (callback != null) {
                    callback.call("no");
                }
                if (subscription == current[0]) unSubscription();
            }

            @Override
            public void onNext(ApiResultModel<String> stringApiResultModel) {
                // An exception from getData is caught and turned into "no". An exception from the
                // callback itself is caught and logged, and the callback does not run again.
                boolean called = false;
                try {
                    String flg = stringApiResultModel.getData();
                    if (callback != null) {
                        called = true;
                        callback.call(flg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null && !called) {
                        callback.call("no");
                    }
                }
            }
        };
        // liked describes the current state, so the call toggles it. liked == yes calls
        // unLikeComment, and any other value calls likeComment.
        if (liked == YesNo.yes) {
            subscription = current[0] = ApiService.getApi(QuanziApi.class).unLikeComment(commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            subscription = current[0] = ApiService.getApi(QuanziApi.class).likeComment(commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }

    /**
     * 给topic点赞或取消点赞
     * fQuan id
     * topic id
     */
    public void topicThumbupped(long fquanId, long topicId, boolean isTopic, final Func1<Topic, Void> success, final Func1<String, Void> error) {
        // Same captured-Subscription scheme as deleteTopic, so only this request's own completion
        // clears the shared field.
        final Subscription[] current = new Subscription[1];
        Observer observer = new Observer<ApiResultModel<Topic>>() {
            @Override
            public void onCompleted() {
                if (subscription == current[0]) unSubscription();
                LogUtil.d("--thumbup onCompltete");
            }

            @Override
            public void onError(Throwable e) {
                // error runs before the field is cleared, and the failure is also logged.
                if (error != null) error.call(ErrorHandler.getErrorMessage(e));
                if (subscription == current[0]) unSubscription();
                LogUtil.e("----topicThumbuo error is " + e);
            }

            @Override
            public void onNext(ApiResultModel<Topic> topicApiResultModel) {
                if (success != null) success.call(topicApiResultModel.getData());
            }
        };
        // isTopic true calls userPutThumbupped, and false calls userDeleteThumbupped. Both deliver
        // the returned Topic to success.
        if (isTopic) {
            subscription = current[0] = ApiService.getApi(QuanziApi.class).userPutThumbupped(fquanId, topicId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            subscription = current[0] = ApiService.getApi(QuanziApi.class).userDeleteThumbupped(fquanId, topicId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    // 关注用户
    public void userFollow(String userId, boolean isFollow, final Func1<User, Void> success, final Func1<String, Void> error) {
        Observer<ApiResultModel<User>> observer = new Observer<ApiResultModel<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // No terminal callback here clears the field, so the Subscription stays stored
                // after the request ends.
                Log.e("userFollow", "onError: " + e.getMessage(), e);
                if (error != null) error.call(ErrorHandler.getErrorMessage(e));
            }

            @Override
            public void onNext(ApiResultModel<User> userApiResultModel) {
                if (success != null) success.call(userApiResultModel.getData());
            }
        };
        // Cancels this instance's running request before the follow or unfollow starts.
        unSubscription();
        // isFollow true calls followUser, and false calls deleteFollowUser. Both hand the returned
        // User to success.
        if (isFollow) {
            subscription = ApiService.getApi(UserApi.class).followUser(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            subscription = ApiService.getApi(UserApi.class).deleteFollowUser(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 获取签到状态
     */
    public void getCheckin(final Func1<Checkin, Void> callback) {
        // Failures are dropped silently; callback runs only when a checkin arrives, after it has
        // been cached and its SignInEvent posted.
        unSubscription();
        subscription = ApiService.getApi(UserApi.class).getCheckin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Checkin>>() {
                    @Override
                    public void onCompleted() {
                        // Completion and failure both clear the field, and a failure reaches no
                        // caller.
                        unSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unSubscription();
                    }

                    @Override
                    public void onNext(ApiResultModel<Checkin> checkinApiResultModel) {
                        UserUtils.setCheckin(checkinApiResultModel.getData());
                        // The event carries UserUtils.isCheckedIn(), read after setCheckin, so it
                        // reflects the checkin just stored.
                        EventBus.getDefault().post(new SignInEvent(UserUtils.isCheckedIn()));

                        if (callback != null) {
                            callback.call(checkinApiResultModel.getData());
                        }
                    }
                });
    }

    /**
     * 用户签到
     */
    public void putCheckin(final Func1<Checkin, Void> success, final Func1<String, Void> error) {
        // Failures go to the error callback, or to a toast without one. On success the checkin is
        // cached and SignInEvent is posted before success runs.
        unSubscription();
        subscription = ApiService.getApi(UserApi.class).putCheckin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Checkin>>() {
                    @Override
                    public void onCompleted() {
                        // Clearing the field on completion means the finished request no longer
                        // sits in the field.
                        unSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unSubscription();
                        if (error != null) error.call(ErrorHandler.getErrorMessage(e));
                        else NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }

                    @Override
                    public void onNext(ApiResultModel<Checkin> result) {
                        Checkin checkin = result.getData();
                        UserUtils.setCheckin(checkin);

                        // isSign is true only for completed == yes. For example, a checkin with
                        // completed = no posts SignInEvent(false).
                        boolean isSign = checkin.getCompleted() == Checkin.CompletedEnum.yes;
                        EventBus.getDefault().post(new SignInEvent(isSign));
                        if (success != null) {
                            success.call(checkin);
                        }
                    }
                });
    }

    /**
     * 获取用户gb余额
     */
    public void getGB(final Func1<Long, Void> success, final Func1<String, Void> error) {
        // Cancels this instance's running request before the balance query starts.
        unSubscription();
        subscription = ApiService.getApi(UserApi.class).getUserCreditsBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Long>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GetGB", "onError: ", e);
                        if (error != null) error.call(ErrorHandler.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(ApiResultModel<Long> balance) {
                        // The balance is stored in UserUtils before success runs. This observer
                        // never clears the field.
                        UserUtils.setGB(balance.getData());
                        if (success != null) {
                            success.call(balance.getData());
                        }
                    }
                });
    }

    /**
     * 获取第三方头像并上传
     */
    public void uploadNetAvatar(final String url, final Context context) {
        // Both MeadiaImpl calls are started, in order, from one new background thread. The first
        // downloads url and hands the body to updateAvatar with no callbacks. The second passes
        // url to uploadNetworkImage and stores a non-null Media as the cached user's avatar.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                new MeadiaImpl().downloadNetworkFile(url, new Func1<RequestBody, Void>() {
                    @Override
                    public Void call(RequestBody requestBody) {
                        // Passing null callbacks means a failed upload here is not reported.
                        // updateAvatar still cancels this instance's current request before it
                        // subscribes.
                        updateAvatar(context, requestBody, null, null);
                        return null;
                    }
                });
                new MeadiaImpl().uploadNetworkImage(url, new Func1<Media, Void>() {
                    @Override
                    public Void call(Media media) {
                        if (media != null) {
                            // A null Media leaves the cached avatar unchanged.
                            UserUtils.getUserFull(context).getUser().setProfileAvatarImage(media);
                        }
                        return null;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * 上传头像到服务器
     */
    public void updateAvatar(final Context context, RequestBody file, final Func1<User, Void> success, final Func1<String, Void> error) {
        // Cancels this instance's running request before the upload starts.
        unSubscription();
        subscription = ApiService.getApi(UserApi.class)
                .profileAvatarImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<User>>() {
                    @Override
                    public void onCompleted() {
                        unSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unSubscription();
                        if (error != null) error.call(ErrorHandler.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(ApiResultModel<User> userApiResultModel) {
                        // Any exception while updating the cached user is logged, and success
                        // still runs with the returned User.
                        try {
                            UserUtils.getUserFull(context).getUser().setProfileAvatarImage(userApiResultModel.getData().getProfileAvatarImage());
                        } catch (Exception e) {
                            Log.e("updateAvatar", "onNext: ", e);
                        }
                        if (success != null) {
                            success.call(userApiResultModel.getData());
                        }
                    }
                });
    }

    /**
     * Does nothing when no request was started or the stored one is already unsubscribed, so
     * repeated calls have no further effect. Otherwise it stops all further callbacks of that
     * request.
     */
    public void unSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
