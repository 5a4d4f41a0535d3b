/*
 * Handles password recovery by email: the user types an address, and it is sent together with the
 * account passed in the arguments. sendVerifyMail rejects an empty account or an address that
 * fails the pattern, each with its own toast. Otherwise it shows a loading dialog, fetches a key
 * through PlatformImpl.reqGetIK, and only then asks the platform to send the mail. On success the
 * host FindPswActivity moves to the success screen with the account and address. Every failure
 * path in the chain hides the dialog.
 */
package cn.peltevan.gacha.module.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.impl.PlatformImpl;

import java.util.regex.Pattern;

import rx.functions.Func0;
import rx.functions.Func1;

public class FindByMailFragment extends BaseFragment {
    private static final String TAG = FindByMailFragment.class.getSimpleName();
    @BindView(R.id.et_verify_mail)
    EditText etMail;
    @BindView(R.id.btn_send_mail)
    Button btnSend;

    /**
     * Created in onCreate, so it exists before any click handler can use it.
     */
    PlatformImpl api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new PlatformImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_by_mail, container, false);
        ButterKnife.bind(this, view);
        ((ContentActivity) getActivity()).setTopTitle(R.string.gulu_find_title_find_way_mail);
        //读取登录账号
        String acc = getArguments().getString("account", "");
        // The account is read once when the view is created and captured by this listener; only
        // the address is read on each click.
        btnSend.setOnClickListener(v -> {
            String mail = etMail.getText().toString().trim();
            sendVerifyMail(acc, mail);
        });

        return view;
    }

    private void sendVerifyMail(String acc, String mail) {

        // A missing "account" argument arrives here as an empty string and is rejected with a
        // toast.
        if (TextUtils.isEmpty(acc)) {
            ToastUtil.show(R.string.gulu_find_errTxt_rule2);
        } else {
            Pattern pattern = Pattern.compile("^[a-z0-9]+([._\\\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+.){1,63}[a-z0-9]+$", Pattern.CASE_INSENSITIVE);
            if (!pattern.matcher(mail).matches()) {
                ToastUtil.show(R.string.gulu_find_errTxt_rule1);
            } else {

                // The dialog is shown once here; each of the nested callbacks is responsible for
                // hiding it.
                showLoadingDialog();
                // The send request is nested in the key request's success callback, so the mail is
                // sent only after a key arrives.
                this.reqPlatformValidApi(new Func0<Void>() {
                    @Override
                    public Void call() {
                        api.reqSendMail(getContext(), acc, mail, new Func0<Void>() {
                            @Override
                            public Void call() {
                                // Success hides the dialog and asks the host activity to show the
                                // success screen with the account and address.
                                hideLoadingDialog();
                                ((FindPswActivity) getActivity()).jump2FindByMailSuccess(acc, mail);
                                return null;
                            }
                        }, new Func0<Void>() {
                            @Override
                            public Void call() {
                                // A send failure only hides the dialog, leaving the user on this
                                // screen to try again.
                                hideLoadingDialog();
                                return null;
                            }
                        });
                        return null;
                    }
                });

            }
        }
    }

    /**
     * Calls funcCall only when reqGetIK succeeds; on failure it hides the dialog and the send step
     * never runs.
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
                return null;
            }
        });
    }
}
