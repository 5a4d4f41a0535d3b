/*
 * Reads a new password and its confirmation, validates them, and sends a reset request with the
 * account and code received as fragment arguments. The checks run in order: both fields filled,
 * both equal, then length and non-numeric checks through validPasswordInput. Each failed check
 * writes its message into tvErrorTip, and the shared TextWatcher hides that tip again as soon as
 * either field is edited. Valid input triggers reqGetIK and then reqResetPwd with the MD5 hash.
 * Success toasts and finishes the hosting activity.
 */
package cn.peltevan.gacha.module.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.MD5Util;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.impl.PlatformImpl;

import rx.functions.Func0;
import rx.functions.Func1;

public class FindPasswordResetFragment extends BaseFragment {
    private static final String TAG = FindPasswordResetFragment.class.getSimpleName();

    @BindView(R.id.et_new_password)
    EditText etPwd;
    @BindView(R.id.et_retype_password)
    EditText etRetypePwd;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.btn_next)
    Button btnNext;

    PlatformImpl api;
    /**
     * One watcher is attached to both fields, so editing either one clears an error message left
     * from the last attempt.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvErrorTip.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = new PlatformImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_password_reset, container, false);
        ButterKnife.bind(this, view);

        ((ContentActivity)getActivity()).setTopTitle(R.string.gulu_find_title_find_reset);

        // Keys match those written by FindPswActivity.jump2SetPassword. A missing key gives ""
        // rather than null.
        final String account = getArguments().getString(Constants.FIND_PWD_ACCOUNT, "");
        final String code = getArguments().getString(Constants.FIND_PWD_CODE, "");

        etPwd.addTextChangedListener(textWatcher);
        etRetypePwd.addTextChangedListener(textWatcher);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword(account, code, etPwd.getText().toString().trim(),
                        etRetypePwd.getText().toString().trim());
            }
        });

        return view;
    }

    /**
     * The first failing check wins and sets the tip. For example, "abcdef" with "abcdeg" gives
     * rule5, and "12345678" typed twice passes length but gets rule7.
     */
    private void resetPassword(final String acc, final String code, String pwd, final String retype){
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(retype)) {
            tvErrorTip.setVisibility(View.VISIBLE);
            tvErrorTip.setText(R.string.gulu_find_errTxt_rule4);
        } else if(!pwd.equals(retype)) {
            tvErrorTip.setVisibility(View.VISIBLE);
            tvErrorTip.setText(R.string.gulu_find_errTxt_rule5);
        } else if (validPasswordInput(pwd) && validPasswordInput(retype)) {
            showLoadingDialog();
            reqPlatformValidApi(new Func0<Void>() {
                @Override
                public Void call() {
                    // The password is sent as an MD5 hash of retype, which equals pwd here, not as
                    // the typed text.
                    api.reqResetPwd(getContext(), acc, MD5Util.MD5(retype), code, new Func0<Void>() {
                        @Override
                        public Void call() {
                            hideLoadingDialog();
                            ToastUtil.show(R.string.gulu_find_tips_reset_success);
                            // Finishing the activity closes the whole recovery flow, including
                            // every page on its back stack.
                            getActivity().finish();
                            return null;
                        }
                    }, new Func0<Void>() {
                        @Override
                        public Void call() {
                            hideLoadingDialog();
                            return null;
                        }
                    });
                    return null;
                }
            });

        }
    }

    /**
     * Rejects lengths 1 to 5 and over 20 with rule6, so 5 characters or 21 fail and 6 to 20 pass.
     * It then rejects numeric input with rule7. Length 0 would pass the length test, but
     * resetPassword already rejects empty input before calling this.
     */
    private boolean validPasswordInput(String password) {
        boolean valid = false;
        if((password.length() > 0 && password.length() < 6) || password.length() > 20) {
            tvErrorTip.setVisibility(View.VISIBLE);
            tvErrorTip.setText(R.string.gulu_find_errTxt_rule6);
        } else if (UserUtils.isNumeric(password)) {
            tvErrorTip.setVisibility(View.VISIBLE);
            tvErrorTip.setText(R.string.gulu_find_errTxt_rule7);
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Same gating as in the other recovery fragments: reqGetIK must succeed before funcCall runs,
     * and its failure only hides the loading dialog.
     */
    private void reqPlatformValidApi(final Func0<Void> funcCall) {
        api.reqGetIK(new Func1<String, Void>() {
            @Override
            public Void call(String ik) {
                if (funcCall != null) {
                    funcCall.call();
                }
                return null;
            }
        }, new Func0<Void>() {
            @Override
            public Void call() {
                hideLoadingDialog();
                return null;
            }
        });
    }
}
