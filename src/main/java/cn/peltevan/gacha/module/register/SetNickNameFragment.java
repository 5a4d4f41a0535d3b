/*
 * Completes registration by showing a prefilled nickname and an optional invite code field. When
 * the button is tapped it validates both locally, then sends them through
 * PlatformImpl.reqCompleteReg while a loading dialog is shown. The api instance is created in
 * onCreate, and the click handler relies on it. On a non-empty server reply the registration
 * source is recorded and the host activity moves on. Both the success and failure callbacks post a
 * LoginedEvent.
 */
package cn.peltevan.gacha.module.register;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.RegSource;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.network.impl.PlatformImpl;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;
import rx.functions.Func2;

public class SetNickNameFragment extends BaseFragment{
    private static final String TAG = SetNickNameFragment.class.getSimpleName();

    @BindView(R.id.et_reg_nick_name)
    EditText etNickName;
    @BindView(R.id.et_reg_expand_code)
    EditText etCode;
    @BindView(R.id.btn_reg_login)
    Button btnLogin;

    /**
     * Read from the "user" and "pwd" arguments in onCreateView; newInstance stores only
     * "nickName", so these stay null unless the caller adds those keys.
     */
    private String regUser;
    private String regPassword;
    private String nickName;
    private PlatformImpl api;

    /**
     * The suggested nickname stored here is read back in onCreate and put into the edit text by
     * onCreateView.
     */
    public static SetNickNameFragment newInstance(String nickName) {
        SetNickNameFragment setNickNameFragment = new SetNickNameFragment();
        Bundle args = new Bundle();
        args.putString("nickName", nickName);
        setNickNameFragment.setArguments(args);
        return setNickNameFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            nickName = getArguments().getString("nickName");
        }
        api = new PlatformImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_set_nickname, container, false);
        // ButterKnife fills the three @BindView fields here; the two casts that follow require the
        // host to be a ContentActivity.
        ButterKnife.bind(this, view);
        ((ContentActivity) getActivity()).setTopTitle(R.string.gulu_reg_top_set_nickname);
        ((ContentActivity) getActivity()).setLeftVisible(false);
        btnLogin.setOnClickListener(onClickLogin);
        if (getArguments() != null && getArguments().size() > 0) {
            Bundle getBundle = getArguments();
            regUser = getBundle.getString("user");
            regPassword = getBundle.getString("pwd");
        }
        etNickName.setText(nickName);
        return view;
    }

    private View.OnClickListener onClickLogin = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both inputs are trimmed before checking, so "  ab  " is validated as "ab". The
            // invite code is checked only after the nickname passes, so each tap shows at most one
            // error toast.
            String nickName = etNickName.getText().toString().trim();

            if (validNickNameRule(nickName)) {
                String friendCode = etCode.getText().toString().trim();
                if (validFriendCode(friendCode)) {
                    showLoadingDialog();
                    setNickName(getActivity(), nickName, friendCode);
                }
            }
        }
    };

    /**
     * Passes only when Utils.getWordCount returns 4 to 12 inclusive: every case the first branch
     * rejects also falls in the else-if, and both use the same toast. E.g. a count of 3 fails the
     * else-if, 4 and 12 pass, 13 fails.
     */
    private boolean validNickNameRule(String nickName){
        Log.i(TAG, "nick name length: " + nickName.length());
        if(nickName.length() < 2){
            ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule5);
            return false;
        }

        int wordCount = Utils.getWordCount(nickName);
        Log.i(TAG, "wordCount: " + wordCount);
        if(wordCount == nickName.length() && (wordCount < 2 || wordCount > 12)){
            ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule6);
            return false;
        }else if(wordCount < 4 || wordCount > 12){
            ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule6);
            return false;
        }

        return true;
    }

    //校验推广码
    private boolean validFriendCode(String friendCode){
        // An empty code passes, because the code is optional. A non-empty code must be exactly 7
        // characters from A-Z and the digits 2-7 and 9, checked after upper-casing. So "ab23cd9"
        // passes, "AB1CDEF" fails on the 1, and any 6-character code fails.
        if (!TextUtils.isEmpty(friendCode)) {
            Pattern pattern = Pattern.compile("^[A-Z2345679]+$");
            if (friendCode.length() == 7 && pattern.matcher(friendCode.toUpperCase()).matches()) {
                //符合格式
            } else {
                ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule8);
                return false;
            }
        }
        return true;
    }

    private void setNickName(Context context, final String nickName, final String friendCode) {
        // The first callback receives the saved nickname and accepted code from the reply; the
        // second receives an error message.
        api.reqCompleteReg(context, nickName, friendCode, new Func2<String, String, Void>() {
            @Override
            public Void call(String savedNickname, String passedFriendCode) {
                hideLoadingDialog();
                // Only both values empty counts as failure; any non-empty value is treated as
                // success.
                if (TextUtils.isEmpty(savedNickname) && TextUtils.isEmpty(passedFriendCode)) {
                    ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule7);
                } else {
                    Utils.setRegSource(getContext(), RegSource.mt);
                    // Reports the code the user typed, not passedFriendCode from the reply.
                    Statistics.registerSuccess(RegSource.mt.toString(), friendCode);
                    jump2RecommendPage();

                }
                EventBus.getDefault().post(new LoginedEvent());
                return null;
            }
        }, new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                hideLoadingDialog();
                if (!TextUtils.isEmpty(s)) {
                    // Strips the first and last characters before showing, e.g. "[bad]" becomes
                    // "bad".
                    ToastUtil.show(s.substring(1, s.length() - 1));
                } else {
                    ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule7);
                }
                EventBus.getDefault().post(new LoginedEvent());
                return null;
            }
        });
    }


    /**
     * The cast requires the host to be a RegisterActivity, or it throws ClassCastException.
     */
    private void jump2RecommendPage() {
        ((RegisterActivity) getActivity()).jump2RecommendPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, which uses the same page type and label.
        Statistics.enterPage(PageType.regNickname, "填写昵称", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.regNickname, "填写昵称", null);
    }
}
