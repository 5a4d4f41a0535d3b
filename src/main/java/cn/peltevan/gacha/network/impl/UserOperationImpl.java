/*
 * Runs user actions against the forum and user endpoints and reports each outcome through Func
 * callbacks rather than Observers. Each method builds a request from Network.getGQuanApi() or
 * getUserApi(), subscribes on io, observes on the main thread, and unwraps
 * ApiResultModel.getData() for the success callback. Errors become text through
 * ErrorHandler.getErrorMessage. Every request's Subscription is stored in one shared field. Some
 * methods cancel whatever it holds before starting; others only overwrite it and later clear it if
 * it is still theirs. Check-in, balance, profile and avatar results are also written into local
 * state through Utils, and putCheckin posts SignInEvent.
 */
package cn.peltevan.gacha.network.impl;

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
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.event.SignInEvent;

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
 * 对于用户的各种操作
 */
public class UserOperationImpl {

    private String Tag = "Operation";
    /**
     * A single slot shared by every method. Each new request overwrites the reference to the
     * earlier one, and unSubscription acts only on what is stored at that moment.
     */
    private Subscription subscription = null;

    //添加论坛为关注状态
    public void AddGquanFollowed(Forum mForum, final Func1<Forum,Void> success, final Func0 error){
        // Both terminal events call unSubscription, which acts on whatever the slot holds then.
        // The success callback's Void result is ignored, and a null callback is skipped.
        Observer<ApiResultModel<Forum>> forumObserver = new Observer<ApiResultModel<Forum>>() {
            @Override
            public void onCompleted() {
                unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                unSubscription();
                if(error != null){
                    error.call();
                }
            }

            @Override
            public void onNext(ApiResultModel<Forum> apiResultModel) {
                if(success != null){
                    success.call(apiResultModel.getData());
                }
            }
        };
        //添加关注
        unSubscription();
        // The unSubscription just above cancels any request this instance still has running before
        // the follow request takes the slot.
        subscription = Network.getGQuanApi()
                .userAddFollowed(mForum.getForumId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forumObserver);

    }

    //删除论坛关注状态
    public void DeleteGquanFollowed(long forumId, final Func1<Forum,Void> callback, final Func0 error){
        // Unlike AddGquanFollowed, neither terminal event touches the slot, so the finished
        // subscription stays stored until a later call replaces or cancels it.
        Observer<ApiResultModel<Forum>> forumObserver = new Observer<ApiResultModel<Forum>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(error != null){
                    error.call();
                }
            }

            @Override
            public void onNext(ApiResultModel<Forum> apiResultModel) {
                if(callback != null){
                    callback.call(apiResultModel.getData());
                }
            }
        };
        //取消关注
        unSubscription();
        subscription = Network.getGQuanApi()
                .userDeleteFollowed(forumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forumObserver);
    }

    //用户删除自己的帖子信息
    public void deleteTopic(long forumId,long topicId, final Func2<Boolean,String,Void> callback){
        // The observer can capture only final locals, so a one-element array lets it see the
        // subscription assigned after it is built. The slot is cleared only if it still holds this
        // request, so a newer request started meanwhile by another method is left running.
        final Subscription[] current = new Subscription[1];
        Observer<ApiResultModel<Boolean>> observer = new Observer<ApiResultModel<Boolean>>() {
            @Override
            public void onCompleted() {
                if(subscription == current[0]) unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("deleteTopic","onError: ",e);
                if(subscription == current[0]) unSubscription();
                if(callback != null){
                    // On failure the callback gets false plus ErrorHandler's message; on success
                    // it gets the server's flag with "ok".
                    callback.call(false, ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<Boolean> booleanApiResultModel) {
                // If getData() is null, unboxing throws here. RxJava's safe wrapper around the
                // observer then calls onError, so the callback gets false with an error message.
                boolean deleted = booleanApiResultModel.getData();
                if(callback != null){
                    callback.call(deleted,"ok");
                }
            }
        };
        // subscription and current[0] receive the same object. Callbacks arrive via observeOn on
        // the main thread, so a call made from the main thread finishes this assignment before any
        // callback compares them.
        subscription = current[0] = Network
                .getGQuanApi()
                .deleteTopic(forumId,topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //对帖子进行沉底操作
    public void sinkTopic(long topicId, final Func2<String,String,Void> callback){
        // Uses the same guarded-slot pattern as deleteTopic, with "topic" sent as the first
        // request argument.
        final Subscription[] current = new Subscription[1];
        Observer<ApiResultModel<String>> observer = new Observer<ApiResultModel<String>>() {
            @Override
            public void onCompleted() {
                if(subscription == current[0]) unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("sinkTopic","onError: ",e);
                if(subscription == current[0]) unSubscription();
                if(callback != null){
                    // On failure the first argument is the literal "no"; on success it is whatever
                    // string the server returned. Callers therefore compare text, not a flag.
                    callback.call("no" , ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<String> stringApiResultModel) {
                String isSink = stringApiResultModel.getData();
                if(callback != null){
                    callback.call(isSink,"ok");
                }
            }
        };
        subscription = current[0] = Network
                .getGQuanApi()
                .sinkTopic("topic",topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //用户删除评论
    public void deleteComment(long forumId,long topicId,long commentId ,final Func2<Boolean,String,Void> callback){
        // Same pattern and callback contract as deleteTopic, with the comment id added to the
        // request.
        final Subscription[] current = new Subscription[1];
        Observer<ApiResultModel<Boolean>> observer = new Observer<ApiResultModel<Boolean>>() {
            @Override
            public void onCompleted() {
                if(subscription == current[0]) unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("deleteComment","onError: ",e);
                if(subscription == current[0]) unSubscription();
                if(callback != null){
                    callback.call(false, ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<Boolean> booleanApiResultModel) {
                boolean deleted = booleanApiResultModel.getData();
                if(callback != null){
                    callback.call(deleted,"ok");
                }
            }
        };
        subscription = current[0] = Network
                .getGQuanApi()
                .userDeleteComment(forumId,topicId,commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //更新用户信息
    public void updateUserInfo(PostUserInfo postUserInfo, final Func1<User,Void> success, final Func1<String,Void >error){
        // No unSubscription happens before or after this request. It only overwrites the slot, so
        // an earlier request keeps running but can no longer be cancelled through unSubscription.
        Observer<ApiResultModel<User>> observer = new Observer<ApiResultModel<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("putUserInfo","onError: ",e);
                if(error != null){
                    error.call(ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<User> userApiResultModel) {
                // The returned User is stored with Utils.setUser before success is called, and the
                // store happens even when success is null.
                Utils.setUser(Common.context, userApiResultModel.getData());
                if(success != null){
                    success.call(userApiResultModel.getData());
                }
            }
        };
        subscription = Network
                .getUserApi()
                .patchUser(postUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    //评论喜欢不喜欢
    public void commentLiked(final YesNo liked, long commentId, final Func1<String,Void> callback){
        // Uses the guarded-slot pattern of deleteTopic. Every reported value, whether the server's
        // or the fallback "no", goes through the one Func1 callback.
        final Subscription[] current = new Subscription[1];
        final Observer<ApiResultModel<String>> observer = new Observer<ApiResultModel<String>>() {
            @Override
            public void onCompleted() {
                if(subscription == current[0]) unSubscription();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("commentLiked","onError: ",e);
                if(callback != null){
                    // Network errors and failures while reading the result both call back with
                    // "no", so the caller sees the two alike.
                    callback.call("no");
                }
                if(subscription == current[0]) unSubscription();
            }

            @Override
            public void onNext(ApiResultModel<String> stringApiResultModel) {
                // A failure while reading the result is turned into "no" here rather than reaching
                // onError. A failure in the callback itself is only logged.
                boolean called = false;
                try {
                    String result = stringApiResultModel.getData();
                    if(callback != null){
                        // Setting the flag before invoking is what keeps the catch block from
                        // calling back a second time.
                        called = true;
                        callback.call(result);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    if(callback != null && !called){
                        callback.call("no");
                    }
                }
            }
        };
        // liked is the comment's current state. yes sends the cancel request, while no or null
        // sends the like request, so each call toggles it.
        if(liked == YesNo.yes){
            subscription = current[0] = Network.getGQuanApi()
                    .userCancelLinkedComment(commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else{
            subscription = current[0] = Network.getGQuanApi()
                    .userLikedComment(commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    //帖子thumbup
    public void topicThumbupped(long forumId , long topicId, boolean thumbupped, final Func1<Topic,Void> success, final Func1<String,Void> error){
        // Uses the guarded-slot pattern. On failure, error is called before the slot is cleared.
        final Subscription[] current = new Subscription[1];
        Observer<ApiResultModel<Topic>> topicOberser = new Observer<ApiResultModel<Topic>>() {
            @Override
            public void onCompleted() {
                if(subscription == current[0]) unSubscription();
                LogUtil.d("--thumbup onCompltete");
            }

            @Override
            public void onError(Throwable e) {
                if(error != null){
                    error.call(ErrorHandler.getErrorMessage(e));
                }
                if(subscription == current[0]) unSubscription();
                LogUtil.e("----topicThumbuo error is " + e);
            }

            @Override
            public void onNext(ApiResultModel<Topic> apiResultModel) {
                if(success != null){
                    success.call(apiResultModel.getData());
                }
            }
        };
        // true sends the put request and false the delete request; both report to the same
        // observer.
        if(thumbupped){
            subscription = current[0] = Network.getGQuanApi()
                    .userPutThumbupped(forumId,topicId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(topicOberser);
        }else{
            subscription = current[0] = Network.getGQuanApi()
                    .userDeleteThumbupped(forumId,topicId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(topicOberser);
        }
    }

    //用户关注
    public void userFollow(String userId , boolean followed,  final Func1<User,Void> success, final Func1<String,Void> error){
        // Neither terminal event clears the slot; only the unSubscription before the request
        // cancels earlier work.
        Observer<ApiResultModel<User>> observer = new Observer<ApiResultModel<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("userFollow", "onError: " + e.getMessage(), e);
                if (error != null) {
                    error.call(ErrorHandler.getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ApiResultModel<User> userApiResultModel) {
                if (success != null) {
                    success.call(userApiResultModel.getData());
                }
            }
        };
        //添加或取消关注
        unSubscription();
        // true follows userId and false unfollows; success receives the User from the response in
        // both cases.
        if(followed){
            subscription = Network.getUserApi().followUser(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else{
            subscription = Network.getUserApi().deleteFollowUser(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    //获取签到信息
    public void getCheckin(final Func1<Checkin,Void> callback){
        // A failure only clears the slot: the callback never hears of it, and the stored check-in
        // is left unchanged.
        unSubscription();
        subscription = Network.getUserApi()
                .getCheckin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Checkin>>() {
                    @Override
                    public void onCompleted() {
                        unSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unSubscription();
                    }

                    @Override
                    public void onNext(ApiResultModel<Checkin> checkinApiResultModel) {
                        // The check-in is saved with Utils.setCheckin before the callback, even
                        // when the callback is null.
                        Utils.setCheckin(checkinApiResultModel.getData());
                        if (callback != null) {
                            callback.call(checkinApiResultModel.getData());
                        }
                    }
                });
    }

    // 签到
    public void putCheckin(final Func1<Checkin, Void> success, final Func1<String, Void> error) {
        // Same request as the static UserApiImpl.signIn, with success and error callbacks added.
        unSubscription();
        subscription = Network.getUserApi()
                .putCheckin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Checkin>>() {
                    @Override
                    public void onCompleted() {
                        unSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unSubscription();
                        // Failures go to the error callback, or to this toast without one; both run
                        // on the main thread because of observeOn.
                        if (error != null) {
                            error.call(ErrorHandler.getErrorMessage(e));
                        } else {
                            NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        }
                    }

                    @Override
                    public void onNext(ApiResultModel<Checkin> result) {
                        Checkin checkin = result.getData();
                        // 更新签到状态
                        Utils.setCheckin(checkin);
                        // complete is true only for CompletedEnum.yes. SignInEvent is posted
                        // before success is called.
                        boolean complete = checkin.getCompleted() == Checkin.CompletedEnum.yes;

                        EventBus.getDefault().post(new SignInEvent(complete));

                        if (success != null) {
                            success.call(checkin);
                        }
                    }
                });
    }

    // 获取果币
    public void getGB(final Func1<Long, Void> success, final Func1<String, Void> error) {
        // The balance is saved with Utils.setGB before success. Neither terminal event clears the
        // slot.
        unSubscription();
        subscription = Network.getUserApi()
                .getUserCreditsBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Long>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GetGB", "onError: ", e);
                        if (error != null) {
                            error.call(ErrorHandler.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(ApiResultModel<Long> balance) {
                        Utils.setGB(balance.getData());
                        if (success != null) {
                            success.call(balance.getData());
                        }
                    }
                });
    }

    //上传网络头像
    public void uploadNetAvatar(final String url, final Context context){

        // A new thread makes two calls on separate MeadiaImpl instances. One turns the url into a
        // RequestBody and hands it to updateAvatar with no callbacks; the other uploads the image
        // and sets the returned Media on the cached user. This method returns once the thread
        // starts, and the order of the two callbacks is up to MeadiaImpl.
        Thread uploadImageThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //将url转化为file格式
                new MeadiaImpl().downloadNetworkFile(url, new Func1<RequestBody, Void>() {
                    @Override
                    public Void call(RequestBody requestBody) {
                        // With null callbacks, a failure here only clears the slot. updateAvatar
                        // also cancels whatever this instance had in flight.
                        updateAvatar(context, requestBody, null, null );
                        return null;
                    }
                });

                new MeadiaImpl().uploadNetworkImage(url, new Func1<Media, Void>() {
                    @Override
                    public Void call(Media media) {
                        // A null Media leaves the local avatar unchanged.
                        if (media != null) {
                            Utils.getUserFull(context).getUser().setProfileAvatarImage(media);
                        }
                        return null;
                    }
                });
            }
        });

        uploadImageThread.start();
    }

    //更改头像
    public void updateAvatar(final Context context, RequestBody requestBody, final Func1<User, Void> success, final Func1<String, Void> error) {
        // Cancels the instance's current request first; both terminal events then clear the slot.
        unSubscription();
        subscription = Network.getUserApi()
                .profileAvatarImage(requestBody)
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
                        if (error != null) {
                            error.call(ErrorHandler.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(ApiResultModel<User> userApiResultModel) {
                        // The try block keeps a failure while updating the cached user, such as a
                        // null User or null data, from stopping the success callback, which still
                        // receives getData() as returned.
                        try {
                            Utils.getUserFull(context).getUser().setProfileAvatarImage(userApiResultModel.getData().getProfileAvatarImage());
                        } catch (Exception e) {
                            Log.e("updateAvatar", "onNext: ", e);
                        }
                        if (success != null) {
                            success.call(userApiResultModel.getData());
                        }
                    }
                });
    }

    //取消订阅
    public void unSubscription() {
        // The field is not reset to null, so it keeps pointing at the last request. The
        // isUnsubscribed check makes repeat calls do nothing until a new request is stored.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
