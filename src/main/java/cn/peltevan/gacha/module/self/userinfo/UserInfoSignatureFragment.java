/*
 * Lets the user edit their profile signature, capping the typed text in the watcher and checking
 * its length again before sending it. onCreateView binds the views, fills the field from the
 * cached user and registers this fragment as its TextWatcher. onClick sends the trimmed text
 * through UserOperationImpl. On success it writes the server's signature into the cached user,
 * pops this fragment and posts a SignatureChangeEvent so other screens can update.
 */
package cn.peltevan.gacha.module.self.userinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.eventBusEvent.SignatureChangeEvent;
import cn.peltevan.gacha.impl.UserOperationImpl;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

public class UserInfoSignatureFragment extends BaseFragment implements TextWatcher {
    @BindView(R.id.inputSignature)
    EditText inputSignature;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    /**
     * Cached user object from UserUtils, read once in onCreateView to pre-fill the field.
     */
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info_signature, container, false);
        ButterKnife.bind(this, view);
        ((ContentActivity) getActivity()).setTopTitle(R.string.text_change_signature);
        user = UserUtils.getUserFull(getActivity()).getUser();
        inputSignature.setText(user.getSignature());
        // Added after setText so pre-filling the saved signature does not pass through the length
        // cap.
        inputSignature.addTextChangedListener(this);

        inputSignature.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallow the enter key so the signature stays on one line
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        return view;
    }

    @OnClick(R.id.btnFinish)
    public void onClick(View view) {
        final String newSignature = inputSignature.getText().toString().trim();
        // An empty trimmed value is accepted, which clears the signature. Otherwise
        // String.length() must be 4 to 60 inclusive: "abc" is rejected with the toast below,
        // "abcd" is sent.
        if (TextUtils.isEmpty(newSignature) || (newSignature.length() >= 4 && newSignature.length() <= 60)) {
            showLoadingDialog();
            PostUserInfo postUserInfo = new PostUserInfo();
            postUserInfo.setSignature(newSignature);

            UserOperationImpl api = new UserOperationImpl();
            showLoadingDialog();

            api.updateUserInfo(postUserInfo, new Func1<User, Void>() {
                @Override
                public Void call(User user) {
                    hideLoadingDialog();
                    // Updates the cached user with the signature the server returned, while the
                    // event below carries the locally typed text.
                    UserUtils.getUserFull(getActivity()).getUser().setSignature(user.getSignature());
                    getFragmentManager().popBackStack();
                    EventBus.getDefault().post(new SignatureChangeEvent(newSignature));
                    return null;
                }
            }, new Func1<String, Void>() {
                @Override
                public Void call(String s) {
                    hideLoadingDialog();
                    ToastUtil.show(s);
                    return null;
                }
            });
        } else {
            // Shown for any non-empty trimmed signature shorter than 4 or longer than 60
            // characters; nothing is sent.
            ToastUtil.show("签名(4-60)个字,太短、太长都不行哟");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
        // Reads the field's live Editable rather than the callback argument, because the
        // truncation below replaces the text.
        Editable editable = inputSignature.getText();

        int len = UserUtils.stringLength(editable.toString());
        // The limit is measured with UserUtils.stringLength, which may count differently from
        // String.length() used in onClick.
        if (len > 60) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String content = substring(editable.toString());
            // setText fires this watcher again. The nested call sees a length of at most 60 and
            // returns without changing anything, so there is no further recursion.
            inputSignature.setText(content);
            editable = inputSignature.getText();

            int newLen = editable.length();
            // Keeps the cursor inside the shortened text. If the cursor was at 65 and the text is
            // now 60 long, it is placed at 60.
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
        }
    }

    /**
     * Drops one trailing character per pass until stringLength is at most 60. The loop runs once
     * per character removed.
     */
    private String substring(String editableText) {
        while (UserUtils.stringLength(editableText)>60){
            editableText = editableText.substring(0,editableText.length()-1);
        }
        return editableText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
