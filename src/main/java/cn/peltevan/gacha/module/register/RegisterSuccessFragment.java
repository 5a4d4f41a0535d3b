/*
 * newInstance stores the bind flag in the arguments Bundle and onCreateView reads it back, and
 * that one value chooses both the success text and the button's action. The host must be a
 * ContentActivity, and on the registration path it must also be a RegisterActivity, or the casts
 * throw.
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

/**
 * Tells that the registration (or the mobile binding) succeeded. After a registration the next
 * button goes on to the nickname page; after a binding it closes the screen.
 */
public class RegisterSuccessFragment extends BaseFragment {

    @BindView(R.id.register_success_btn)
    Button btnNext;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    /**
     * The flag lives in a Bundle, so it survives the framework re-creating the fragment through
     * its no-argument constructor.
     */
    public static RegisterSuccessFragment newInstance(boolean bind) {
        RegisterSuccessFragment fragment = new RegisterSuccessFragment();
        Bundle args = new Bundle();
        args.putBoolean("bind", bind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_success, container, false);
        ButterKnife.bind(this, view);
        // Missing arguments count as false, so a fragment built without newInstance takes the
        // registration path.
        final boolean bind = getArguments() != null && getArguments().getBoolean("bind");
        ((ContentActivity) getActivity()).setLeftVisible(false);
        tvSuccess.setText(bind ? R.string.gulu_reg_tips_bind_success : R.string.gulu_reg_tips_reg_success);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bind) {
                    // Setting RESULT_OK before finish makes it the result delivered to whoever
                    // started the host for a result; if the host is RegisterActivity, its
                    // onDestroy then clears Constants.IS_BIND.
                    getActivity().setResult(android.app.Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ((RegisterActivity) getActivity()).jump2SetNickNamePage();
                }
            }
        });
        return view;
    }
}
