/*
 * Verification-code screen of the registration flow: it shows which phone number the code went to,
 * runs a 60-second resend countdown, and checks a six-digit code. Resending and checking first run
 * reqPlatformValidApi, whose success callback starts the real request; binding calls the API
 * directly. The next button picks binding or registration by the global Constants.IS_BIND flag.
 * The countdown Runnable, the Handler and sendCode share recLen, and onDestroy stops the tick
 * chain. For the success steps the host activity must be RegisterActivity.
 */
package cn.peltevan.gacha.module.register;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.impl.PlatformImpl;
import cn.peltevan.gacha.module.widget.PswText;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Func0;
import rx.functions.Func1;

/**
 * @描述 验证码校验界面
 */
public class RegisterValidCodeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.register_valid_code_msg)
    TextView codeMsg;//验证码提示信息
    @BindView(R.id.register_valid_code_password)
    PswText passEdt;//验证码输入框
    @BindView(R.id.register_valid_code_btn_next)
    Button btnNext;//确定按钮
    @BindView(R.id.register_valid_code_countdown)
    TextView countdown;//倒计时

    /**
     * Seconds left on the resend countdown; 60 means no countdown is running, so the failure path
     * of reqPlatformValidApi re-enables the resend link only when it reads 60.
     */
    private int recLen;
    /**
     * Created in onCreate, so it posts to the main thread's looper, where the countdown ticks can
     * touch views.
     */
    private Handler handler;
    String phoneNum;//手机号
    /**
     * Six-digit code taken from the input on the next click; checkCode and mobileBind read it
     * afterwards.
     */
    String codeVal;
    private PlatformImpl api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recLen = 60;
        api = new PlatformImpl();
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_valid_code, container, false);
        ButterKnife.bind(this, rootView);

        // Needs arguments carrying the phone under Constants.REGISTER_PHONE; with no arguments at
        // all getArguments() returns null and this throws.
        phoneNum = getArguments().getString(Constants.REGISTER_PHONE);
        // Starts the countdown as soon as the view exists, so the resend link stays disabled for
        // the first minute.
        handler.postDelayed(countDownRunnable, 1000);

        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.gulu_reg_text_valid_code_msg_left)).append(phoneNum)
                .append(getString(R.string.gulu_reg_text_valid_code_msg_right));
        SpannableString sp = new SpannableString(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3FD4AA"));
        // Colours fixed character offsets 8 up to 19 (end exclusive), 11 characters, not computed
        // from the prefix or number length; setSpan throws if the built text is shorter than 19
        // characters.
        sp.setSpan(span, 8, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        codeMsg.setText(sp);
        passEdt.setButton(btnNext);

        passEdt.requestFocus();

        btnNext.setOnClickListener(this);
        countdown.setOnClickListener(this);

        Statistics.enterPage(PageType.register, "注册", null);

        return rootView;
    }

    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: the first tick shows 59, the sixtieth shows 0, and the sixty-first
            // drops to -1, which resets to 60 and re-enables resending without posting again.
            recLen--;
            if (recLen < 0) {
                recLen = 60;
                countdown.setText(getString(R.string.gulu_reg_but_text_valid_code));
                countdown.setTextColor(getResources().getColor(R.color.gulu_accent));
                countdown.setClickable(true);

            } else {
                countdown.setTextColor(getResources().getColor(R.color.text_level_3));
                countdown.setText(getString(R.string.gulu_reg_but_text_valid_code_count_down, recLen));
                countdown.setClickable(false);
                // Re-posting itself keeps the countdown going; the reset branch posts nothing,
                // which ends the chain.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            goBack();
        } else if (v.getId() == R.id.register_valid_code_countdown) {
            // Disabled right away so repeated taps do not fire more requests while the key request
            // runs; the failure paths turn it back on.
            countdown.setClickable(false);
            reqPlatformValidApi(new Func0<Void>() {
                @Override
                public Void call() {
                    sendCode();
                    return null;
                }
            });
        } else if (v.getId() == R.id.register_valid_code_btn_next) {
            codeVal = passEdt.getPswNum().trim();
            // Accepts exactly six digits 0-9 after trimming; for example "12345" or "12a456" shows
            // the rule toast and sends nothing.
            Pattern codePattern = Pattern.compile("^\\d{6}$");
            Matcher matcher = codePattern.matcher(codeVal);
            if (!matcher.matches()) {
                ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule1);
            } else {
                // Global flag chooses between binding this number to the signed-in user and the
                // plain registration check.
                if (Constants.IS_BIND) {
                    mobileBind();
                } else {
                    checkCode();
                }
            }
        }
    }

    private void goBack() {
        getActivity().onBackPressed();
    }


    /**
     * 请求平台验证
     */
    private void reqPlatformValidApi(final Func0<Void> funcCall) {
        // The String delivered on success is ignored; only funcCall runs, and a null funcCall
        // makes success do nothing.
        api.reqGetIK(new Func1<String, Void>() {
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
                // Hides the dialog any caller may have shown; the resend link comes back only when
                // recLen is 60, so a failure during a countdown leaves it disabled until the
                // countdown ends.
                hideLoadingDialog();
                if (recLen == 60) {
                    countdown.setClickable(true);
                }
                return null;
            }
        });
    }

    private void sendCode() {
        showLoadingDialog();
        api.reqSendCode(getContext(), phoneNum, new Func0<Void>() {
            @Override
            public Void call() {
                hideLoadingDialog();
                // The request may finish after the fragment is detached; without an activity
                // nothing on screen is touched.
                if (getActivity() == null) {
                    return null;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removing before posting leaves a single tick chain alive, so the
                        // countdown never ticks twice per second.
                        handler.removeCallbacks(countDownRunnable);
                        handler.postDelayed(countDownRunnable, 1000);
                    }
                });
                return null;
            }
        }, new Func0<Void>() {
            @Override
            public Void call() {
                hideLoadingDialog();
                if (getActivity() == null) {
                    return null;
                }
                // Restores the idle look of the resend link, the same state the countdown's reset
                // branch sets.
                countdown.setClickable(true);
                countdown.setText(getString(R.string.gulu_reg_but_text_valid_code));
                countdown.setTextColor(getResources().getColor(R.color.gulu_accent));
                return null;
            }
        });
    }

    private void checkCode() {
        showLoadingDialog();
        // The key request runs before the check and again after it succeeds; only after both does
        // the set-password page open with the phone and code.
        reqPlatformValidApi(new Func0<Void>() {
            @Override
            public Void call() {
                api.reqCheckCode(getContext(), phoneNum, codeVal, new Func0<Void>() {
                    @Override
                    public Void call() {
                        hideLoadingDialog();
                        reqPlatformValidApi(new Func0<Void>() {
                            @Override
                            public Void call() {
                                // Casts the host; any activity other than RegisterActivity throws
                                // ClassCastException here, and a detached fragment gives null.
                                RegisterActivity activity = (RegisterActivity) getActivity();
                                activity.jump2SetPwdPage(phoneNum, codeVal);
                                return null;
                            }
                        });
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

    private void mobileBind() {
        showLoadingDialog();
        api.mobileBind(phoneNum, codeVal, () -> {
            // Marks the user object from UserUtils as bound to this number before leaving for the
            // success page.
            User user = UserUtils.getUserFull(getActivity()).getUser();
            user.setMobile(phoneNum);
            user.setNeedBindMobile(YesNo.no);
            ((RegisterActivity) getActivity()).jump2BindSuccessPage();
            hideLoadingDialog();
            return null;
        }, () -> {
            hideLoadingDialog();
            return null;
        });
    }

    @Override
    public void onDestroy() {
        // Drops any pending tick so the Runnable does not run after the fragment is destroyed.
        handler.removeCallbacks(countDownRunnable);
        super.onDestroy();
    }

}
