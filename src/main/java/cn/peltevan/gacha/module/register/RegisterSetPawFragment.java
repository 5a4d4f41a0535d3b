/*
 * Sets the password in the last registration step and then signs the new account in. The phone
 * number and code arrive as fragment arguments. A click on the register button trims the password,
 * rejects empty, short, long or all-digit values, and then calls reqReg. On success it chains key
 * fetch, login, setUser and reqAuth, each started from the previous step's success callback. Only
 * the final success closes the loading dialog and moves the host RegisterActivity to the success
 * page. Every failure branch closes the dialog, and those after reqReg also show an auto-login
 * error toast.
 */
package cn.peltevan.gacha.module.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.RegSource;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.impl.PlatformImpl;

import com.peltevan.gulutool.statistics.Statistics;

public class RegisterSetPawFragment extends BaseFragment implements View.OnClickListener {
    // 页面跳转传值参数
    String phoneNum;
    String codeVal;
    // 注册校验参数 -> 密码
    String pwd;

    /**
     * Starts false, matching a masked field; it is flipped on each eye click that gets past the
     * fast-click check.
     */
    private boolean showPassword = false;
    private PlatformImpl api;

    @BindView(R.id.iv_user_password_visiable)
    ImageView ivLook;
    @BindView(R.id.register_set_pwd_edt)
    EditText etPassword;
    @BindView(R.id.register_set_pwd_btn_next)
    Button btnReg;
    @BindView(R.id.register_set_pwd_clear)
    ImageView clear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new PlatformImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_set_pwd, container, false);

        ButterKnife.bind(this, view);
        // Arguments must be set before the view is created, or getArguments() returns null and
        // this line throws.
        phoneNum = getArguments().getString(Constants.REGISTER_PHONE);
        codeVal = getArguments().getString(Constants.REGISTER_VALID_CODE);

        ivLook.setOnClickListener(onClickEye);
        // The fragment itself handles both the register button and the clear icon, and onClick
        // tells them apart.
        btnReg.setOnClickListener(this);
        clear.setOnClickListener(this);
        etPassword.addTextChangedListener(watcherInput);

        return view;
    }

    private View.OnClickListener onClickEye = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The toggle only runs when UserUtils.isFastClick() returns false; otherwise the click
            // is ignored and the state is unchanged.
            if (!UserUtils.isFastClick()) {
                showPassword = !showPassword;        // 是否显示密码标记取反

                if (showPassword) { // 被点击后即将显示密码
                    ivLook.setImageResource(R.drawable.gulugulu_icon_password_visiable);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {            // 被点击后即将隐藏密码
                    ivLook.setImageResource(R.drawable.gulugulu_icon_password_gone);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the transformation method is
                // swapped.
                etPassword.setSelection(etPassword.getText().length());
            }
        }
    };


    // 监听密码输入框
    private TextWatcher watcherInput = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The eye and clear icons appear together for any text and hide together when the
            // field is empty.
            if (!TextUtils.isEmpty(editable.toString())) {
                ivLook.setVisibility(View.VISIBLE);
                clear.setVisibility(View.VISIBLE);
            } else {
                ivLook.setVisibility(View.INVISIBLE);
                clear.setVisibility(View.INVISIBLE);
            }
            inputValidate();
        }
    };

    @Override
    public void onClick(View v) {

        // Two separate checks, but for any given view at most one of them matches.
        if (v.getId() == R.id.register_set_pwd_clear) {
            clear.setVisibility(View.GONE);
            etPassword.setText("");
        }

        if (v == btnReg) {
            pwd = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.show(R.string.gulu_reg_phone_errTxt_not_null);
            } else {
                // 必须通过密码验证才可提交服务器校验
                if (validPasswordInput(pwd)) {
                    reg();
                }
            }
        }
    }

    private void inputValidate() {
        if (etPassword.length() > 0) {
            btnReg.setEnabled(true);
        } else {
            btnReg.setEnabled(false);
        }
    }

    private void reg() {
        showLoadingDialog();
        // The loading dialog stays up on success because login continues the chain; only the
        // failure callback closes it here.
        api.reqReg(getContext(), phoneNum, pwd, codeVal, () -> {
            login(phoneNum, pwd);

            ToastUtil.show(R.string.gulu_reg_tips_reg_success);

                Statistics.registerCompleted(RegSource.mt.toString());
            return null;
        }, () -> {
            hideLoadingDialog();
            return null;
        });
    }

    private boolean validPasswordInput(String password) {
        // Because && binds tighter than ||, this reads as 1 to 5 characters, or more than 20: a
        // length of 5 fails, 6 and 20 pass, and 21 fails. An empty password never reaches here
        // because onClick rejects it first.
        if (password.length() > 0 && password.length() < 6 || password.length() > 20) {
            ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule3);
            return false;
        } else if (UserUtils.isNumeric(password)) {
            ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule4);
            return false;
        }
        return true;
    }

    private void login(String userName, String passWord) {
        // reqLogin starts only after reqGetIK succeeds; the ik value itself is not used here.
        // Either failure closes the dialog and shows the same toast.
        api.reqGetIK(ik -> {
            api.reqLogin(getActivity(), userName, passWord, loginInfo -> {
                setData(loginInfo);
                return null;
            }, () -> {
                hideLoadingDialog();
                ToastUtil.show(R.string.error_auto_login_message);
                return null;
            });
            return null;
        }, () -> {
            hideLoadingDialog();
            ToastUtil.show(R.string.error_auto_login_message);
            return null;
        });
    }

    private void setData(String loginInfo) {
        api.setUser(getContext(), loginInfo, key -> {
            api.reqAuth(getContext(), key, () -> {
                hideLoadingDialog();
                ApiService.resetApiService();
                ToastUtil.show(R.string.text_login_success);
                Statistics.registerSuperProperty(UserUtils.getUserFull(getActivity()).getUser().getUserId());

                GuluguluApp.getInstance().resumeJpushManager();
                ((RegisterActivity) getActivity()).jump2RegisterSuccessPage();
                return null;
            }, () -> {
                hideLoadingDialog();
                ToastUtil.show(R.string.error_auto_login_message);
                return null;
            });
            return null;
        }, () -> {
            hideLoadingDialog();
            ToastUtil.show(R.string.error_auto_login_message);
            return null;
        });
    }

}
