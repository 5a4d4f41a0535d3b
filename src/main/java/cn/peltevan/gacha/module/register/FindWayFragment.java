/*
 * Shows the mail and phone recovery options for the account and uid passed as arguments. Each
 * option becomes usable only after the platform confirms it. On view creation, checkMail runs and
 * then chains into checkPhone. Each check waits for reqGetIK, then sets its flag and enables its
 * button when the result is non-null. After the phone check, a toast appears if neither option is
 * available. Each button opens its page only while its flag is true.
 */
package cn.peltevan.gacha.module.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.impl.PlatformImpl;

import rx.functions.Func0;
import rx.functions.Func1;

public class FindWayFragment extends BaseFragment {
    private static final String TAG = FindWayFragment.class.getSimpleName();
    @BindView(R.id.btn_find_by_mail)
    Button btnByMail;
    @BindView(R.id.btn_find_by_phone)
    Button btnByPhone;

    /**
     * Both flags start false and are set only by the checks, so a click before a check succeeds
     * does nothing.
     */
    private boolean canUseMailFind, canUsePhoneFind;
    PlatformImpl api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = new PlatformImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_way, container, false);
        ButterKnife.bind(this, view);

        ((ContentActivity)getActivity()).setTopTitle(R.string.gulu_find_title_find_way);

        // Keys written by FindPswActivity.jump2FindWayPage; a missing key gives "".
        final String acc = getArguments().getString("account", "");
        String uid = getArguments().getString("uid", "");

        // Runs on every onCreateView, so a newly created view checks both options again.
        checkMail(acc, uid);

        btnByMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canUseMailFind) {
                    ((FindPswActivity)getActivity()).jump2FindByMail(acc);
                }
            }
        });

        btnByPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canUsePhoneFind) {
                    ((FindPswActivity)getActivity()).jump2FindByPhone(acc);
                }
            }
        });

        return view;
    }

    private void checkMail(final String acc, final String uid) {
        // With an empty account or uid, only the rule2 toast appears; no dialog is shown in that
        // branch, so there is none to hide.
        if (!TextUtils.isEmpty(acc) && !TextUtils.isEmpty(uid)) {
            showLoadingDialog();
            reqPlatformValidApi(new Func0<Void>() {
                @Override
                public Void call() {
                    api.reqCheckMail(getContext(), acc, uid, new Func1<Object, Void>() {
                        @Override
                        public Void call(Object jsonObj) {
                            if (jsonObj != null) {
                                canUseMailFind = true;
                                btnByMail.setEnabled(true);
                            }
                            // The phone check runs whatever the mail result, so both buttons can
                            // end up enabled, and the dialog stays up until it finishes.
                            checkPhone(acc, uid);
                            return null;
                        }
                    }, new Func0<Void>() {
                        // A failed mail request hides the dialog and ends the chain, skipping the
                        // phone check and the no-binding toast.
                        @Override
                        public Void call() {
                            hideLoadingDialog();
                            return null;
                        }
                    });
                    return null;
                }
            });
        } else {
            ToastUtil.show(R.string.gulu_find_errTxt_rule2);
        }
    }

    /**
     * Hides the dialog in the success callback before looking at the result, because this is the
     * last step of the chain.
     */
    private void checkPhone(final String acc, final String uid) {
        reqPlatformValidApi(new Func0<Void>() {
            @Override
            public Void call() {
                api.reqCheckPhone(getContext(), acc, uid, new Func1<Object, Void>() {
                    @Override
                    public Void call(Object jsonObj) {
                        hideLoadingDialog();
                        if (jsonObj != null) {
                            canUsePhoneFind = true;
                            btnByPhone.setEnabled(true);
                        }
                        // Called only after both checks have finished, so the toast sees each flag
                        // in its final state.
                        toastBinding();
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

    private void toastBinding() {
        // Shows no_binding_anything only when both checks returned null, for example when neither
        // mail nor phone is set for the account.
        if (!canUsePhoneFind && !canUseMailFind) {
            ToastUtil.show(R.string.no_binding_anything);
        }
    }

    /**
     * reqGetIK must succeed before funcCall runs; its failure only hides the loading dialog and
     * runs nothing else.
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
