/*
 * Contract for keeping the signed-in account: the user bean, login status and token, several
 * identifiers and keyed permission info, with methods to clear and release the store.
 */
package com.peltevan.basedomain.cache;

import com.peltevan.basedomain.entity.UserInfoBean;

public interface AccountCache {

    //更新账户信息
    void updateAccountInfo(UserInfoBean bean);

    //清理用户信息
    void clearAccount();

    //更新登录信息
    void updateLoginInfo(Boolean loginStatus, String token);

    //更新用户状态
    void updateLoginStatus(boolean status);

    //是否已经登录
    boolean isLogin();

    //PLU id
    void updatePluId(String pluId);

    //PLU guest
    void updatePluGuest(String pluGuest);

    //Guid
    void updateCNZguid(String guid);

    //获取用户信息
    UserInfoBean getUserAccount();

    //刷新用户的权限信息
    void updatePermissionInfo(String key, String permissionInfo);

    void release();
}
