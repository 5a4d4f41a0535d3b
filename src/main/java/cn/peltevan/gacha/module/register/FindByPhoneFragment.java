/*
 * Handles password recovery by phone: the user enters a number, requests an SMS code, enters the
 * code and moves on to set a new password. Sending and checking follow the same chain: show a
 * loading dialog, fetch a key through reqGetIK, then call the platform with callbacks that hide
 * the dialog. After a successful send, a countdown of about 60 seconds, driven by handler and
 * countDownRunnable, keeps the send button disabled. Two TextWatchers enable the send and next
 * buttons as the fields change. recLen is shared by the countdown and the key-failure handler, and
 * onDestroy removes any pending tick.
 */
package cn.peltevan.gacha.module.register;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.impl.PlatformImpl;

import java.util.regex.Pattern;

import rx.functions.Func0;
import rx.functions.Func1;

public class FindByPhoneFragment extends BaseFragment {
    private static final String TAG = FindByPhoneFragment.class.getSimpleName();
    @BindView(R.id.et_find_phone_num)
    EditText etPhone;
    @BindView(R.id.et_find_valid_code)
    EditText etCode;
    @BindView(R.id.but_send_code)
    Button btnSend;
    @BindView(R.id.btn_next)
    Button btnNext;

    PlatformImpl api;
    /**
     * Created in onCreate on the main thread, so runnables posted to it run on that thread and can
     * touch views.
     */
    private Handler handler;
    /**
     * Set in beforeTextChanged; afterTextChanged reads this saved reference rather than its own
     * argument.
     */
    private CharSequence inputPhoneChar;
    /**
     * Seconds left in the countdown; 60 means no countdown is running or one has just been reset.
     */
    private int recLen = 60;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new PlatformImpl();
        this.handler = new Handler();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_by_phone, container, false);
        ButterKnife.bind(this, view);
        ((ContentActivity) getActivity()).setTopTitle(R.string.gulu_find_title_find_way_phone);
        //读取登录账号
        String account = getArguments().getString(Constants.FIND_PWD_ACCOUNT, "");
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                // An empty code makes validInput check only the phone number.
                if (FindByPhoneFragment.this.validInput(phone, "")) {
                    sendCode(account, phone);
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // An empty code is caught here, so on this path validInput never gets an empty
                // code, which would make it skip the code check.
                if (TextUtils.isEmpty(code)) ToastUtil.show(R.string.gulu_find_errTxt_rule3);
                else {
                    if (FindByPhoneFragment.this.validInput(phone, code)) {
                        checkCode(account, phone, code);
                    }
                }

            }
        });

        etPhone.addTextChangedListener(this.watcherPhoneInput);
        etCode.addTextChangedListener(this.watcherInput);

        return view;
    }

    /**
     * Next is enabled whenever both fields have any text; the formats are checked only when it is
     * clicked.
     */
    private void inputValidate() {
        if (etPhone.length() > 0 && etCode.length() > 0) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void sendCode(String acc, String phone) {
        if (TextUtils.isEmpty(acc)) ToastUtil.show(R.string.gulu_find_errTxt_rule2);
        else {
            showLoadingDialog();
            // Disabled before the request. It is enabled again when the request fails, when the
            // countdown ends or when the phone watcher accepts a number.
            this.btnSend.setEnabled(false);
            // The send request runs only after the key request succeeds.
            this.reqPlatformValidApi(new Func0<Void>() {
                @Override
                public Void call() {
                    api.reqSendFindCode(getContext(), acc, phone, new Func0<Void>() {
                        @Override
                        public Void call() {
                            hideLoadingDialog();
                            // The fragment may already be detached when the callback arrives; in
                            // that case no countdown is started.
                            if (getActivity() == null) {
                                return null;
                            }
                            // 发送成功后启动倒计时
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Removing any pending tick first keeps a repeated send from
                                    // running two countdowns that would each lower recLen once per
                                    // second.
                                    handler.removeCallbacks(countDownRunnable);
                                    // The first tick runs after 1000 ms and lowers this to 59.
                                    recLen = 60;
                                    handler.postDelayed(countDownRunnable, 1000);
                                }
                            });
                            return null;
                        }
                    }, new Func0<Void>() {
                        @Override
                        public Void call() {
                            // A send failure hides the dialog and re-enables send right away so
                            // the user can retry.
                            hideLoadingDialog();
                            if (getActivity() == null) {
                                return null;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnSend.setEnabled(true);
                                }
                            });
                            return null;
                        }
                    });
                    return null;
                }
            });
        }
    }

    private TextWatcher watcherPhoneInput = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            inputPhoneChar = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, "inputPhoneChar: " + inputPhoneChar.length());
            // Fewer than 11 characters keeps send disabled; at 11 or more UserUtils decides, and
            // an invalid number shows a toast on every edit.
            if (inputPhoneChar.length() >= 11) {
                if (UserUtils.isChinaPhoneLegal(inputPhoneChar.toString())) {
                    // If a countdown is running, its next tick disables the button again within a
                    // second.
                    btnSend.setEnabled(true);
                } else {
                    btnSend.setEnabled(false);
                    ToastUtil.show("输入的手机号码无效");
                }

            } else {
                btnSend.setEnabled(false);
            }
            // Next also depends on the phone field, so it is re-checked on every phone edit.
            inputValidate();
        }
    };

    private TextWatcher watcherInput = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            inputValidate();
        }
    };

    /**
     * Each tick lowers recLen and reposts itself; starting from 60 the label shows 59 down to 0,
     * and the tick after 0 takes recLen to -1, resets it to 60, restores the label and enables the
     * button, so the wait is about 61 seconds.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen < 0) {
                recLen = 60;
                btnSend.setText(getString(R.string.gulu_reg_but_text_valid_code));
                btnSend.setEnabled(true);
            } else {
                btnSend.setText(getString(R.string.gulu_reg_but_text_valid_code_count_down, recLen));
                btnSend.setEnabled(false);
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * On success the host moves to the set-password step with the account and the code; the phone
     * number is not passed on.
     */
    private void checkCode(String acc, String phone, String code) {
        showLoadingDialog();
        this.reqPlatformValidApi(new Func0<Void>() {
            @Override
            public Void call() {
                // The check request receives only the phone number and the code; acc is used only
                // for the next screen.
                api.reqCheckFindCode(getContext(), phone, code, new Func0<Void>() {
                    @Override
                    public Void call() {
                        hideLoadingDialog();
                        ((FindPswActivity) getActivity()).jump2SetPassword(acc, code);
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

    /**
     * @param phone 手机账号
     * @param code  验证码，若空则忽略该参数
     * @return 输入是否有效
     */
    private boolean validInput(String phone, String code) {
        // Shows at most one toast and returns true only when every check passes, e.g. "1" plus ten
        // digits passes, or the same with a leading 0, and the code, if given, must be exactly six
        // digits like 123456.
        boolean res = false;
        if (TextUtils.isEmpty(phone)) ToastUtil.show(R.string.gulu_find_errTxt_rule3);
        else {
            Pattern pattern = Pattern.compile("^0?(1)[0-9]{10}$");
            if (!pattern.matcher(phone).matches()) {
                ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule0);
            } else {
                if (!TextUtils.isEmpty(code)) {
                    Pattern codePattern = Pattern.compile("^\\d{6}$");
                    if (!codePattern.matcher(code).matches()) {
                        ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule1);
                    } else {
                        res = true;
                    }
                } else {
                    res = true;
                }
            }
        }
        return res;
    }

    /**
     * Same flow as in the mail screen. A key failure hides the dialog and, when no countdown is
     * running, enables the send button again. funcCall runs only after the key arrives.
     */
    private void reqPlatformValidApi(Func0<Void> funcCall) {
        this.api.reqGetIK(new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                if (funcCall != null) {
                    funcCall.call();
                }
                return null;
            }
        }, new Func0<Void>() {
            @Override
            public Void call() {
                hideLoadingDialog();
                // A detached fragment skips the button update, because there is no activity to
                // post to.
                if (getActivity() == null) {
                    return null;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (recLen == 60) {
                            btnSend.setEnabled(true);
                        }
                    }
                });
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick stops countDownRunnable from updating the button after the
        // fragment is destroyed.
        handler.removeCallbacks(this.countDownRunnable);
        super.onDestroy();
    }
}
