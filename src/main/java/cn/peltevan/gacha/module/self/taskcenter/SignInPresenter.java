/*
 * Presenter for the check-in request: requestSignIn calls UserOperationImpl.putCheckin with two
 * callbacks. The first passes a returned Checkin to the SignInView, and the second shows the error
 * string as a toast. It keeps the view passed to its constructor for as long as it lives.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.impl.UserOperationImpl;

import rx.functions.Func1;

public class SignInPresenter {

    private SignInView mView;

    public SignInPresenter(SignInView signInView) {
        mView = signInView;
    }

    /**
     * 签到请求
     */
    public void requestSignIn(){
        new UserOperationImpl().putCheckin(new Func1<Checkin, Void>() {
            @Override
            public Void call(Checkin data) {
                // Func1 has to return a value, so both callbacks return null as Void.
                mView.onSignInResult(data);
                return null;
            }
        }, new Func1<String, Void>() {
            @Override
            public Void call(String error) {
                ToastUtil.show(error);
                return null;
            }
        });
    }


}
