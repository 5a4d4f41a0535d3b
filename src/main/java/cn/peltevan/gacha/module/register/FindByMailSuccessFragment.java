/*
 * Confirmation screen shown after a recovery mail is sent. It reads "account" and "email" from its
 * arguments, each empty when absent, and shows a tip string followed by the address. The login
 * button finishes the host activity. The resend link asks FindPswActivity to reopen the mail entry
 * step for the same account.
 */
package cn.peltevan.gacha.module.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;

public class FindByMailSuccessFragment extends BaseFragment {
    @BindView(R.id.find_password_by_mail_msg)
    TextView mailMsg;
    @BindView(R.id.jump_to_login)
    Button login;
    @BindView(R.id.back_resend_code)
    TextView resendCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_by_mail_success, container, false);
        ButterKnife.bind(this, view);
        ((ContentActivity) getActivity()).setTopTitle(R.string.gulu_find_title_find_way_mail_resend);
        //读取登录账号
        String account = getArguments().getString("account", "");
        String email = getArguments().getString("email", "");
        // Concatenating the CharSequence with the address produces a plain String, so any styling
        // in the tip resource is lost.
        mailMsg.setText(getResources().getText(R.string.gulu_find_tips_has_send_mail) + email);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity leaves the whole recovery flow rather than going back one
                // step.
                getActivity().finish();
            }
        });
        // Resending returns to the mail entry screen with the same account, where the user must
        // submit the address again.
        resendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FindPswActivity) getActivity()).jump2FindByMail(account);
            }
        });
        return view;
    }
}
