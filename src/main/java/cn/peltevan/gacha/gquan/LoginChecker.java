package cn.peltevan.gacha.gquan;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.common.util.UserUtils;

/**
 * Checks that a user is logged in before an action that needs one; if not, opens the login
 * screen (action gulu.login.act, as BaseFragment does) and the caller drops the action.
 */
public class LoginChecker {

    public static boolean checkLogin(Activity activity) {
        if (UserUtils.isLogin(activity.getApplicationContext())) {
            return true;
        }
        Intent intent = new Intent();
        intent.setAction("gulu.login.act");
        activity.startActivity(intent);
        return false;
    }
}
