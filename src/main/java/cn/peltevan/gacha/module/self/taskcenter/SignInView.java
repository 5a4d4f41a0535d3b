/*
 * Callback through which SignInPresenter passes a check-in result to its view.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import cn.peltevan.common.model.Checkin;

public interface SignInView {

    /**
     * 签到请求结果回调
     */
    void onSignInResult(Checkin data);

}
