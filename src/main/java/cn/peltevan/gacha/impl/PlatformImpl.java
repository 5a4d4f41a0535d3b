package cn.peltevan.gacha.impl;

import android.content.Context;
import android.text.TextUtils;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.IkModel;
import cn.peltevan.common.model.LoginKey;
import cn.peltevan.common.model.MTUserInfo;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.Remind;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.ConfigApi;
import cn.peltevan.gacha.api.api.PassportApi;
import cn.peltevan.gacha.api.api.user.AuthApi;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.network.Network;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The account platform (passport): its init key, login and third-party grants, registration,
 * codes and password reset, and the app's own auth with the login key. Every request is signed
 * with the platform keys (UserUtils.platformSignature). Each call ends in its success callback or,
 * after a toast with the server's message, in its failure callback.
 */
public class PlatformImpl {

    private static final String MERCHANT_NAME = "gulu";
    private static final String SIGNATURE_METHOD = "md5";

    private final PassportApi passport = ApiService.getPassportApi();
    private final Gson gson = new Gson();

    private static String rid() {
        return UserUtils.getLocalPlatToken(Common.context, UserUtils.TokenType.RID);
    }

    private static String timestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String channel() {
        return UserUtils.getChannelId(Common.context);
    }

    /** The signature of the given name/value pairs with the platform keys. */
    private static String sign(String... pairs) {
        try {
            JSONObject params = new JSONObject();
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                if (pairs[i + 1] != null) {
                    params.put(pairs[i], pairs[i + 1]);
                }
            }
            return UserUtils.platformSignature(params,
                    UserUtils.getLocalPlatToken(Common.context, UserUtils.TokenType.IK),
                    UserUtils.getLocalPlatToken(Common.context, UserUtils.TokenType.BK));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void fail(Throwable e, Func0<?> failure) {
        ToastUtil.show(ErrorHandler.getErrorMessage(e));
        if (failure != null) {
            failure.call();
        }
    }

    private static <T> void run(Observable<T> call, Action1<T> success, Func0<?> failure) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, e -> fail(e, failure));
    }

    /** A call whose answer is the platform's login info, handed on as its JSON text. */
    private static void runText(Observable<ResponseBody> call, Func1<String, Void> success, Func0<?> failure) {
        run(call.map(body -> {
            try {
                return body.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }), text -> success.call(text), failure);
    }

    private static <T> void runVoid(Observable<T> call, Func0<Void> success, Func0<?> failure) {
        run(call, result -> success.call(), failure);
    }

    /** The init key that signs the later calls; kept with the other platform keys. */
    public void reqGetIK(Func1<String, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        String pid = UserUtils.getDeviceId();
        run(passport.init(rid(), sign("pid", pid, "timestamp", ts), pid, UserUtils.getDeviceId(), channel(), ts),
                (ApiResultModel<IkModel> result) -> {
                    MTUserInfo info = UserUtils.getMtUserInfo() != null ? UserUtils.getMtUserInfo() : new MTUserInfo();
                    info.setIk(result.getData().getIk());
                    UserUtils.setMtUserInfo(Common.context, info);
                    success.call(result.getData().getIk());
                }, failure);
    }

    public void reqLogin(Context context, String account, String password, Func1<String, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runText(passport.login(rid(), account, password, UserUtils.getDeviceId(), null, channel(), null, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", account, "pwd", password, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    /** Keeps the platform keys of a login and hands on its key for reqAuth. */
    public void setUser(Context context, String loginInfo, Func1<String, Void> success, Func0<Void> failure) {
        MTUserInfo info = TextUtils.isEmpty(loginInfo) ? null : gson.fromJson(loginInfo, MTUserInfo.class);
        if (info == null || TextUtils.isEmpty(info.getLk())) {
            if (failure != null) {
                failure.call();
            }
            return;
        }
        UserUtils.setMtUserInfo(context, info);
        success.call(info.getLk());
    }

    /**
     * Signs in to the app's api with the platform key and keeps the user and its token; then loads
     * the user's check-in into UserUtils, where the self tab waits for it.
     */
    public void reqAuth(Context context, String key, Func0<Void> success, Func0<Void> failure) {
        LoginKey loginKey = new LoginKey();
        loginKey.setKey(key);
        loginKey.setLk(UserUtils.getLocalPlatToken(context, UserUtils.TokenType.LK));
        run(ApiService.getApi(AuthApi.class).auth(loginKey), (ApiResultModel<UserFull> result) -> {
            UserUtils.setUserFull(context, result.getData());
            new UserOperationImpl().getCheckin(null);
            success.call();
        }, failure);
    }

    /** reqAuth, then the user's reminders, with remind called once they are loaded. */
    public void reqAuth(Context context, String key, Func0<Void> success, Func0<Void> remind, Func0<Void> failure) {
        reqAuth(context, key, () -> {
            success.call();
            loadRemind(remind);
            return null;
        }, failure);
    }

    /** A new login key for a kept one. */
    public void changeLk(String lk, Func1<String, Void> success, Func0<?> failure) {
        String ts = timestamp();
        runText(passport.changeLk(lk, rid(), null, UserUtils.getDeviceId(), channel(), MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("lk", lk, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    /** Login of a partner app with the user's key; success gets the platform's answer. */
    public void authAndLogin(String lk, String gchannel, String gpid, String grid, Func1<String, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        String signature = sign("lk", lk, "gpid", gpid, "grid", grid, "merchant_name", MERCHANT_NAME, "timestamp", ts);
        Observable<ResponseBody> call = TextUtils.isEmpty(gchannel)
                ? passport.authAndLogin(lk, ts, gpid, channel(), null, grid, MERCHANT_NAME, SIGNATURE_METHOD, rid(), signature)
                : passport.authAndLoginGchannel(lk, ts, gpid, channel(), gchannel, null, grid, MERCHANT_NAME, SIGNATURE_METHOD, rid(), signature);
        runText(call, success, failure);
    }

    public void reqGrantQQ(Context context, String accessToken, Func1<String, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runText(passport.grantQQ(rid(), accessToken, null, UserUtils.getDeviceId(), channel(), MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("access_token", accessToken, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    public void reqGrantWeChat(Context context, String accessToken, String openId, Func1<String, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runText(passport.grantWeChat(rid(), accessToken, null, UserUtils.getDeviceId(), channel(), openId, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("access_token", accessToken, "openid", openId, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    public void reqGrantWeiBo(Context context, String accessToken, String openId, String weiboSignature, Func1<String, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runText(passport.grantWeiBo(rid(), accessToken, null, UserUtils.getDeviceId(), channel(), openId, weiboSignature, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("access_token", accessToken, "openid", openId, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    /** Registers a phone account with the code sent to it. */
    public void reqReg(Context context, String phone, String password, String code, Func0<Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runVoid(passport.regByPhone(rid(), phone, password, UserUtils.getDeviceId(), null, channel(), null, code, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", phone, "pwd", password, "code", code, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    public void reqSendCode(Context context, String phone, Func0<Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runVoid(passport.sendRegSMS(rid(), phone, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("phone", phone, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    public void reqCheckCode(Context context, String phone, String code, Func0<Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runVoid(passport.checkRegSMS(rid(), phone, code, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", phone, "code", code, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    /** The account's data (its uid) when it exists. */
    public void reqCheckAccount(Context context, String account, Func1<Object, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        run(passport.checkAccount(rid(), account, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", account, "merchant_name", MERCHANT_NAME, "timestamp", ts)),
                result -> success.call(gson.toJson(result.getData())), failure);
    }

    /** The mail bound to the account, or null when there is none. */
    public void reqCheckMail(Context context, String account, String uid, Func1<Object, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        run(passport.checkMail(rid(), account, uid, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", account, "uid", uid, "merchant_name", MERCHANT_NAME, "timestamp", ts)),
                result -> success.call(result.getData()), failure);
    }

    /** The phone bound to the account, or null when there is none. */
    public void reqCheckPhone(Context context, String account, String uid, Func1<Object, Void> success, Func0<Void> failure) {
        String ts = timestamp();
        run(passport.checkPhone(rid(), account, uid, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", account, "uid", uid, "merchant_name", MERCHANT_NAME, "timestamp", ts)),
                result -> success.call(result.getData()), failure);
    }

    public void reqSendFindCode(Context context, String account, String phone, Func0<Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runVoid(passport.sendFindSMS(rid(), phone, account, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("phone", phone, "acc", account, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    public void reqCheckFindCode(Context context, String phone, String code, Func0<Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runVoid(passport.checkFindSMS(rid(), phone, code, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", phone, "code", code, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    public void reqSendMail(Context context, String account, String mail, Func0<Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runVoid(passport.sendResetMail(rid(), account, mail, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", account, "email", mail, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    public void reqResetPwd(Context context, String account, String password, String code, Func0<Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runVoid(passport.resetPassword(rid(), account, password, code, MERCHANT_NAME, ts, SIGNATURE_METHOD,
                sign("acc", account, "pwd", password, "code", code, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    /** Binds the signed-in user's account to a phone, with the code sent to it. */
    public void mobileBind(String phone, String code, Func0<Void> success, Func0<Void> failure) {
        String ts = timestamp();
        runVoid(ApiService.getApi(ConfigApi.class).mobileBind(rid(), phone, UserUtils.getDeviceId(), null, channel(), null, code, MERCHANT_NAME, ts,
                SIGNATURE_METHOD, sign("mobile", phone, "code", code, "merchant_name", MERCHANT_NAME, "timestamp", ts)), success, failure);
    }

    /**
     * Ends a registration: the new user's nickname is saved; success gets the saved nickname and
     * the friend code that was entered, failure the server's message as a JSON string, in its
     * quotes (the caller drops the first and last character).
     */
    public void reqCompleteReg(Context context, String nickname, String friendCode, Func2<String, String, Void> success, Func1<String, Void> failure) {
        PostUserInfo info = new PostUserInfo();
        info.setNickname(nickname);
        ApiService.getApi(UserApi.class).patchUser(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.call(result.getData() == null ? null : result.getData().getNickname(), friendCode),
                        e -> failure.call('"' + ErrorHandler.getErrorMessage(e) + '"'));
    }

    /** The user's unread reminders, kept for the red dots; then callback. */
    public void loadRemind(Func0<?> callback) {
        run(Network.getUserApi().getReminds(), (ApiResultModel<Remind> result) -> {
            UserUtils.setmRemind(result.getData());
            if (callback != null) {
                callback.call();
            }
        }, null);
    }

    /** Marks reminders read, then reloads them; then callback. */
    public void resetRemind(PatchRemind remind, Func0<?> callback) {
        run(Network.getUserApi().patchRemind(remind), result -> loadRemind(callback), null);
    }
}
