/*
 * Collects an account name, checks it with the platform, and opens the recovery-options page if
 * the account has a mail or phone check that succeeds. A click on Next starts a chain of
 * asynchronous steps: reqCheckAccount, then checkMail, then checkPhone if needed. Each step is
 * wrapped in reqPlatformValidApi, so reqGetIK completes before the real request runs. The loading
 * dialog shown on click stays up through the chain. It is hidden by each failure callback, by the
 * parse-error catch, and at each end point. When a check returns non-null, the hosting
 * FindPswActivity is asked to show the find-way page with the account and uid.
 */
package cn.peltevan.gacha.module.register;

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

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.impl.PlatformImpl;

import com.peltevan.gulutool.statistics.Statistics;

import org.json.JSONObject;

import rx.functions.Func0;
import rx.functions.Func1;

public class FindPasswordFragment extends BaseFragment{

    /**
     * Log tag for the raw response, the parsed uid and parse errors.
     */
    private static final String TAG = FindPasswordFragment.class.getSimpleName();
    @BindView(R.id.et_platform_account)
    EditText etAccount;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created in onCreate, which runs before onCreateView, so it exists before the click listener
     * below can fire.
     */
    PlatformImpl api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new PlatformImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_password, container, false);
        ButterKnife.bind(this, view);

        ((ContentActivity)getActivity()).setTopTitle(R.string.gulu_find_title_find_pwd);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it gets the rule0 toast
                // instead of a request.
                final String account = etAccount.getText().toString().trim();

                if (TextUtils.isEmpty(account)){
                    ToastUtil.show(R.string.gulu_find_errTxt_rule0);
                } else {
                    // Stays visible across several nested callbacks; checkMail or checkPhone hides
                    // it on success, and each error path hides it too.
                    showLoadingDialog();
                    reqPlatformValidApi(new Func0<Void>() {
                        @Override
                        public Void call() {
                            api.reqCheckAccount(getContext(), account, new Func1<Object, Void>() {
                                @Override
                                public Void call(Object jsonObj) {
                                    try {
                                        // The result is parsed from its toString form. A null
                                        // result or a missing "uid" key throws here and lands in
                                        // the catch, which hides the dialog without any toast.
                                        JSONObject json = new JSONObject(jsonObj.toString());
                                        Log.d(TAG, "resp json:" + json);
                                        String uid = json.getString("uid");
                                        Log.d(TAG, "uid: " + uid);

                                        // The dialog is left showing on purpose, because checkMail
                                        // continues the same chain.
                                        checkMail(account, uid);

                                    } catch (Exception e) {
                                        hideLoadingDialog();
                                        Log.e(TAG, e.getMessage(), e);
                                    }
                                    return null;
                                }
                            }, new Func0<Void>() {
                                @Override
                                public Void call() {
                                    // Failure callback of reqCheckAccount; ends the chain with
                                    // only the dialog hidden.
                                    hideLoadingDialog();
                                    return null;
                                }
                            });

                            return null;
                        }
                    });
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report the same PageType and label, so each enter record has a
        // matching leave record.
        Statistics.enterPage(PageType.forgotPassword, "密码找回", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.forgotPassword, "密码找回", null);
    }
    /**
     * Calls reqGetIK and ignores the returned ik string. On success it runs funcCall, skipping it
     * when null; on failure it only hides the loading dialog, so funcCall never runs. Every
     * request in this fragment goes through here.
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

    private void checkMail(final String acc, final String uid) {
        // An empty uid, for example a response with "uid":"", stops the chain here with the dialog
        // hidden and the rule2 toast.
        if (!TextUtils.isEmpty(acc) && !TextUtils.isEmpty(uid)) {
            reqPlatformValidApi(new Func0<Void>() {
                @Override
                public Void call() {
                    api.reqCheckMail(getContext(), acc, uid, new Func1<Object, Void>() {
                        @Override
                        public Void call(Object jsonObj) {
                            // A non-null mail result is enough to move on. A null result falls
                            // through to the phone check with the dialog still shown.
                            if (jsonObj != null) {
                                hideLoadingDialog();
                                ((FindPswActivity)getActivity()).jump2FindWayPage(acc, uid);
                            } else {
                                checkPhone(acc, uid);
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
                    return null;
                }
            });
        } else {
            hideLoadingDialog();
            ToastUtil.show(R.string.gulu_find_errTxt_rule2);
        }
    }

    /**
     * Last step of the chain. The dialog is hidden first in the success callback, whatever the
     * result, and then either the find-way page opens or the no_binding_anything toast is shown.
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
                            ((FindPswActivity)getActivity()).jump2FindWayPage(acc, uid);
                        } else {
                            NewToast.show(R.string.no_binding_anything, false);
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

                return null;
            }
        });
    }
}
