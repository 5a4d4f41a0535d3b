/*
 * Lets the user edit their profile signature. The field starts with the cached user's signature,
 * and edits are cut back to a limit of 60 as measured by Utils.stringLength. The finish button
 * sends the trimmed text through CheckInService. On success the cached user takes the signature
 * the server returned and the fragment pops itself off the back stack; on failure the message is
 * shown as a toast. The loading dialog is shown before the request and hidden in both callbacks.
 */
package cn.peltevan.gacha.module.self.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.LoadingDialog;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.network.service.CheckInService;

import rx.a.o;

@SuppressWarnings("SpellCheckingInspection")
public class UserInfoSignatureFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.inputSignature)
    EditText inputSignature;

    @BindView(R.id.btnFinish)
    TextView btnFinish;

    /**
     * Cached user read in onCreateView; only used there to prefill the field.
     */
    User user;

    @Override
    public void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart(PageType.settingSignature, "", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd(PageType.settingSignature, "", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       final View view =inflater.inflate(R.layout.fragment_user_info_signature,container,false);
        ButterKnife.bind(this,view);
        ((ContentActivity) getActivity()).setTopTitle(R.string.text_change_signature);
        // Built here so it already exists when onClick shows it and either callback hides it.
        loadingDialog=LoadingDialog.create(getActivity());

        user =  Utils.getUserFull(getActivity()).getUser();
        // The text is set before the watcher is registered, so the stored signature does not pass
        // through the length cut in onTextChanged.
        inputSignature.setText(user.getSignature());
        inputSignature.addTextChangedListener(this);
        inputSignature.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Swallow the Enter key; IME actions arrive without a KeyEvent
                if (event != null && event.getKeyCode() == 66) {
                    // True marks the Enter press as handled; any other key or action falls through
                    // to the default editor handling.
                    return true;
                }
                return false;
            }

        });
        return view;
    }

    @SuppressWarnings("NullableProblems")
    @OnClick(R.id.btnFinish)
    public void onClick(View v) {

            // Whitespace-only input trims to an empty string and is still sent.
            final String signature = inputSignature.getText().toString().trim();
            loadingDialog.show();
            PostUserInfo postUserInfo = new PostUserInfo();
            postUserInfo.setSignature(signature);
            new CheckInService().updateUserInfo(postUserInfo, new o<User, Void>() {
                @Override
                public Void call(User user) {
                    loadingDialog.hide();
                    // The cached user takes the signature returned by the server rather than the
                    // local string, so later screens show what was actually saved.
                    Utils.getUserFull(getActivity()).getUser().setSignature(user.getSignature());
                    getFragmentManager().popBackStack();
                    return null;
                }
            }, new o<String, Void>() {
                @Override
                public Void call(String msg) {
                    loadingDialog.hide();
                    ToastUtils.show(getContext(), msg);
                    return null;
                }
            });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = inputSignature.getText();
        // Setting the cut text below calls this method again, but the shorter text passes this
        // check, so the recursion stops after one round.
        if (Utils.stringLength(editable.toString()) > 60) {
            int selectionEnd = Selection.getSelectionEnd(editable);
            String content = trimToLimit(editable.toString());
            inputSignature.setText(content);
            editable = inputSignature.getText();
            // The cursor is put back where it was, clamped to the new length. For example, with
            // the cursor at 63 and the text cut to 60 characters, it lands at 60.
            int newSelectionEnd = selectionEnd;
            if (selectionEnd > editable.length()) {
                newSelectionEnd = editable.length();
            }
            Selection.setSelection(editable, newSelectionEnd);
        }
    }

    /**
     * Drops one character at a time from the end, not at the cursor, until the measured length is
     * 60 or less. An input already within the limit is returned unchanged.
     */
    private String trimToLimit(String origin) {
        while (Utils.stringLength(origin) > 60) {
            origin = origin.substring(0, origin.length() - 1);
        }
        return origin;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
