/*
 * Keeps the signed-in user's account as one in-memory UserInfoBean and mirrors it, field by field,
 * into SPStorageUtil key-value storage. getUserAccount() builds the bean lazily from stored
 * values. Every update method calls it first so the bean exists, then writes the new value to both
 * the bean and storage. clearAccount() removes stored keys and drops the bean, while release()
 * drops only the bean, so the next read rebuilds it from whatever storage still holds.
 */
package com.peltevan.basedata.cache;

import android.content.Context;
import android.content.SharedPreferences;

import cn.peltevan.common.util.SpUtil;

import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.dagger.qualifier.ContextLevel;
import com.peltevan.basedomain.entity.UserInfoBean;
import com.peltevan.basedomain.entity.UserInfoProfilesBean;

import javax.inject.Inject;

public class AccountCacheImpl implements AccountCache {

    private Context mContext;
    private UserInfoBean mUserInfoBean;

    public static final String LOGIN_STATE = "login_state";     //登录状态
    public static final String EXTRA_PROFILES = "profiles";     //用户其他信息
    public static final String KEY_UID = "uid";                 //用户id
    /**
     * clearAccount() removes neither this key nor CNZ_GUID, so guest and cnz_guid values survive a
     * clear and return on the next reload.
     */
    public static final String P1U_GUEST = "pluguest";           //游客身份
    public static final String CNZ_GUID = "cnz_guid";
    public static final String KEY_AVATAR = "avatar";           //用户头像
    public static final String KEY_USERNAME = "username";       //用户名
    public static final String KEY_NICKNAME = "nickname";       //昵称
    public static final String KEY_GRADE = "grade";             //用户等级
    public static final String KEY_USEREXP = "userexp";         //用户经验值
    public static final String KEY_USERBALANCE = "userbalance"; //用户平台币
    public static final String KEY_SUBSCRIPTEDCOUNT = "i_subscriptedcount"; //关注数量
    public static final String KEY_MYLIVEROOMCOUNT = "myliveroomcount";


    @Inject
    public AccountCacheImpl(@ContextLevel("Application") Context context) {
        this.mContext = context;
        // Loaded eagerly. After clearAccount() or release(), the update methods reload it
        // through getUserAccount() before changing it.
        mUserInfoBean = getUserAccount();
    }

    /**
     * Reads "loginKey" from the SpUtil preferences, default false; it reads neither LOGIN_STATE
     * nor the cached bean.
     */
    @Override
    public boolean isLogin() {
        SharedPreferences sp = SpUtil.getSp();
        return sp.getBoolean("loginKey", false);
    }

    /**
     * Returns the cached bean if there is one; otherwise it loads from storage with defaults, so
     * empty storage gives isLogin false, uid and names "", grade 0, userbalance "0",
     * subscriptedcount 0 and myliveroomcount "".
     */
    @Override
    public UserInfoBean getUserAccount() {

        if (mUserInfoBean != null) {
            return mUserInfoBean;
        } else {
            mUserInfoBean = new UserInfoBean();
            // With no Context, the bean is cached with no stored values and no profiles object,
            // and later calls keep returning it.
            if (mContext != null) {
                mUserInfoBean.isLogin = SPStorageUtil.getBoolean(mContext,LOGIN_STATE,false);
                mUserInfoBean.uid = SPStorageUtil.getString(mContext,KEY_UID,"");
                mUserInfoBean.pluID = SPStorageUtil.getString(mContext, "p1u_id", "");
                mUserInfoBean.pluGuest = SPStorageUtil.getString(mContext,P1U_GUEST,"");
                mUserInfoBean.cnz_guid = SPStorageUtil.getString(mContext,CNZ_GUID,"");
                mUserInfoBean.avatar = SPStorageUtil.getString(mContext,KEY_AVATAR,"");
                mUserInfoBean.username = SPStorageUtil.getString(mContext,KEY_USERNAME,"");
                mUserInfoBean.nickname = SPStorageUtil.getString(mContext,KEY_NICKNAME,"");
                mUserInfoBean.grade = SPStorageUtil.getInt(mContext,KEY_GRADE,0);
                
                mUserInfoBean.profiles = new UserInfoProfilesBean();
                mUserInfoBean.profiles.userbalance = SPStorageUtil.getString(mContext,KEY_USERBALANCE,"0");
                mUserInfoBean.profiles.subscriptedcount = SPStorageUtil.getInt(mContext,KEY_SUBSCRIPTEDCOUNT,0);
                mUserInfoBean.profiles.myliveroomcount = SPStorageUtil.getString(mContext,KEY_MYLIVEROOMCOUNT,"");
            }
            return mUserInfoBean;
        }

    }

    /**
     * Calling getUserAccount() first makes mUserInfoBean non-null before the direct field write
     * that follows; updatePermissionInfo() and updateAccountInfo() rely on the same order.
     */
    @Override
    public void updateLoginInfo(Boolean isLogin, String pluid) {

        getUserAccount().isLogin = isLogin;
        mUserInfoBean.pluID = pluid;
        SPStorageUtil.saveBoolean(mContext, LOGIN_STATE, isLogin);
        // pluID uses the literal key "p1u_id", which every pluID read and write here repeats and
        // clearAccount() removes.
        SPStorageUtil.saveString(mContext, "p1u_id", pluid);

    }

    @Override
    public void updateCNZguid(String cnz_guid) {
        getUserAccount().cnz_guid = cnz_guid;
        SPStorageUtil.saveStringApply(mContext,CNZ_GUID,cnz_guid);
    }

    @Override
    public void updatePluGuest(String pluGuest) {
        getUserAccount().pluGuest = pluGuest;
        SPStorageUtil.saveStringApply(mContext,P1U_GUEST,pluGuest);
    }

    @Override
    public void updatePluId(String pluid) {
        getUserAccount().pluID = pluid;
        SPStorageUtil.saveStringApply(mContext,"p1u_id",pluid);
    }

    @Override
    public void updateLoginStatus(boolean isLogin) {
        getUserAccount().isLogin = isLogin;
        SPStorageUtil.saveBoolean(mContext,LOGIN_STATE,isLogin);
    }

    @Override
    public void updatePermissionInfo(String pluid, String guest) {
        getUserAccount().pluID = pluid;
        mUserInfoBean.pluGuest = guest;
        SPStorageUtil.saveStringApply(mContext,"p1u_id",pluid);
        SPStorageUtil.saveStringApply(mContext,P1U_GUEST,guest);
    }

    /**
     * A null argument is ignored, and isLogin, pluID, pluGuest and cnz_guid stay unchanged.
     * profiles holds the caller's own object, so later edits to it show in the cached bean without
     * being saved.
     */
    @Override
    public void updateAccountInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null){
            getUserAccount().uid = userInfoBean.uid;
            mUserInfoBean.avatar = userInfoBean.avatar;
            mUserInfoBean.username = userInfoBean.username;
            mUserInfoBean.nickname = userInfoBean.nickname;
            mUserInfoBean.grade = userInfoBean.grade;
            mUserInfoBean.profiles = userInfoBean.profiles;

            SPStorageUtil.saveStringApply(mContext,KEY_UID,mUserInfoBean.uid);
            SPStorageUtil.saveStringApply(mContext,KEY_AVATAR,mUserInfoBean.avatar);
            SPStorageUtil.saveStringApply(mContext,KEY_USERNAME,mUserInfoBean.username);
            SPStorageUtil.saveStringApply(mContext,KEY_NICKNAME,mUserInfoBean.nickname);
            SPStorageUtil.saveIntApply(mContext,KEY_GRADE,mUserInfoBean.grade);
            // If the incoming profiles is null, the three profile keys keep their old stored
            // values while the bean holds null; a later reload rebuilds profiles from those old
            // values.
            if (mUserInfoBean.profiles != null){
                SPStorageUtil.saveStringApply(mContext,KEY_USERBALANCE,mUserInfoBean.profiles.userbalance);
                SPStorageUtil.saveIntApply(mContext,KEY_SUBSCRIPTEDCOUNT,mUserInfoBean.profiles.subscriptedcount);
                SPStorageUtil.saveStringApply(mContext,KEY_MYLIVEROOMCOUNT,mUserInfoBean.profiles.myliveroomcount);
            }

        }
    }

    @Override
    public void clearAccount() {
        // A failure while removing keys is printed and swallowed, and the bean is dropped either
        // way.
        try {
            SPStorageUtil.remove(mContext,LOGIN_STATE);
            SPStorageUtil.remove(mContext,KEY_UID);
            SPStorageUtil.remove(mContext, "p1u_id");
            SPStorageUtil.remove(mContext,KEY_AVATAR);
            SPStorageUtil.remove(mContext,KEY_USERNAME);
            SPStorageUtil.remove(mContext,KEY_NICKNAME);
            SPStorageUtil.remove(mContext,KEY_GRADE);
            SPStorageUtil.remove(mContext,KEY_USERBALANCE);
            SPStorageUtil.remove(mContext,KEY_SUBSCRIPTEDCOUNT);
            SPStorageUtil.remove(mContext,KEY_MYLIVEROOMCOUNT);
        }catch (Throwable e){
            e.printStackTrace();
        }
        mUserInfoBean = null;
    }

    /**
     * Stored values stay, so the next getUserAccount() reloads the same data.
     */
    @Override
    public void release() {
        mUserInfoBean = null;
    }
}
