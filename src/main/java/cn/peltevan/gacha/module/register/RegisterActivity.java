/*
 * Runs registration as a chain of fragments swapped into one container: onCreate shows the phone
 * step, and each public jump2 method builds the next step with its Bundle arguments and hands it
 * to show. Only the code and password steps go on the back stack.
 */
package cn.peltevan.gacha.module.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;

/**
 * Hosts the registration steps (phone, code, password, success, nickname, recommendations) and
 * the mobile binding that reuses the phone and code steps when Constants.IS_BIND is set.
 */
public class RegisterActivity extends ContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // After recreation the fragment manager restores the current step itself; adding the phone
        // step again would replace it.
        if (savedInstanceState == null) {
            show(new RegisterPhoneFragment(), false);
        }
    }

    /**
     * Replaces whatever is in lin_reg_container, fading both on entry and on back navigation;
     * back=true records the transaction so that Back reverses it.
     */
    private void show(Fragment fragment, boolean back) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha, R.anim.in_alpha, R.anim.out_alpha)
                .replace(R.id.lin_reg_container, fragment);
        if (back) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The phone reaches the code step as a String under Constants.REGISTER_PHONE, so the fragment
     * can read it again after recreation.
     */
    public void jump2ValidCodePage(String phone) {
        RegisterValidCodeFragment fragment = new RegisterValidCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.REGISTER_PHONE, phone);
        fragment.setArguments(bundle);
        show(fragment, true);
    }

    /**
     * Both values collected so far are forwarded; for example, phone p and code c end up under
     * REGISTER_PHONE and REGISTER_VALID_CODE.
     */
    public void jump2SetPwdPage(String phone, String code) {
        RegisterSetPawFragment fragment = new RegisterSetPawFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.REGISTER_PHONE, phone);
        bundle.putString(Constants.REGISTER_VALID_CODE, code);
        fragment.setArguments(bundle);
        show(fragment, true);
    }

    /**
     * false picks the registration branch of RegisterSuccessFragment.
     */
    public void jump2RegisterSuccessPage() {
        show(RegisterSuccessFragment.newInstance(false), false);
    }

    public void jump2BindSuccessPage() {
        show(RegisterSuccessFragment.newInstance(true), false);
    }

    public void jump2SetNickNamePage() {
        show(SetNickNameFragment.newInstance(""), false);
    }

    public void jump2RecommendPage() {
        show(new RecommendFragment(), false);
    }

    @Override
    public void onDestroy() {
        // A binding request lasts as long as this screen.
        Constants.IS_BIND = false;
        super.onDestroy();
    }
}
