/*
 * Collects a phone number as the first registration step. The text watcher keeps the clear icon
 * and the next button in step with whether the field holds any text. A click on next checks the
 * trimmed input against a number pattern and then asks the server to send a code. On success, the
 * host RegisterActivity is told to move to the code page with the number; on failure, only the
 * loading dialog is closed. phoneNum is written by the click handler and read by sendCode and its
 * callback, so the click must run first. Page enter and leave events are recorded in onCreateView
 * and onDestroyView.
 */
package cn.peltevan.gacha.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.impl.PlatformImpl;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterPhoneFragment extends BaseFragment {

    // 手机号
    String phoneNum;
    /**
     * Created once in onCreate, before onCreateView attaches the click listener that reaches it
     * through sendCode.
     */
    private PlatformImpl api;

    @BindView(R.id.register_by_phone_number)
    EditText phoneNumEdt;
    @BindView(R.id.register_by_phone_user_protocol)
    TextView userProtocol;

    @BindView(R.id.register_by_phone_clear)
    ImageView clear;
    @BindView(R.id.register_by_phone_btn_next)
    Button btnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new PlatformImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_phone, container, false);

        // Binding must come before the listener calls below, since it fills the four view fields
        // they dereference.
        ButterKnife.bind(this, view);
        btnNext.setOnClickListener(onClickJump);
        userProtocol.setOnClickListener(onClickProtocol);
        clear.setOnClickListener(onClickClear);
        phoneNumEdt.addTextChangedListener(watcherPhoneInput);
        Statistics.enterPage(PageType.register,"下一步",null);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Focus is requested in a posted Runnable so it runs after the current visibility change
        // is handled; it runs on both hide and show, since hidden is not checked.
        phoneNumEdt.post(new Runnable() {
            @Override
            public void run() {
                phoneNumEdt.setFocusable(true);
                phoneNumEdt.setFocusableInTouchMode(true);
                phoneNumEdt.requestFocus();
            }
        });
    }

    private View.OnClickListener onClickProtocol = v -> {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", getActivity().getString(R.string.gulu_reg_protocol_title));
        intent.putExtra("stringUrl", "http://static.example/html/RegAgreement.html");
        getActivity().startActivity(intent);
    };

    private View.OnClickListener onClickJump = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            phoneNum = phoneNumEdt.getText().toString().trim();
            // Accepts an optional leading 0, then 1, then exactly ten more digits: "13800000000"
            // and "013800000000" match, while "1380000000" (only nine digits after the 1) or
            // "23800000000" are rejected with a toast.
            Pattern pattern = Pattern.compile("^0?(1)[0-9]{10}$");
            Matcher matcher = pattern.matcher(phoneNum);  //验证手机号规则
            if (!matcher.matches()) {
                ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule0);
            } else {
                sendCode();
            }

        }
    };

    private void sendCode() {
        showLoadingDialog();
        // The success callback casts the host to RegisterActivity, so this fragment only works
        // inside that activity; the failure callback just closes the dialog.
        api.reqSendCode(getContext(), phoneNum, () -> {
            hideLoadingDialog();
            ((RegisterActivity) getActivity()).jump2ValidCodePage(phoneNum);
            return null;
        }, () -> {
            hideLoadingDialog();
            return null;
        });
    }

    private View.OnClickListener onClickClear = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Setting empty text also fires the text watcher, which hides the icon and disables
            // next as well.
            phoneNumEdt.setText("");
            clear.setVisibility(View.INVISIBLE);
        }
    };

    private TextWatcher watcherPhoneInput = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The icon tracks the raw text, so a field holding only spaces still shows it even
            // though the click handler trims them away.
            if (TextUtils.isEmpty(editable.toString())) {
                clear.setVisibility(View.INVISIBLE);
            } else {
                clear.setVisibility(View.VISIBLE);
            }
            inputValidate();
        }
    };


    /**
     * Enables next for any non-empty text, including input the pattern will reject; the full check
     * happens only on click.
     */
    private void inputValidate() {
        if (phoneNumEdt.length() > 0) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Statistics.leavePage(PageType.register,"下一步",null);
    }
}
