/*
 * Edit page for the nickname. It is pre-filled from the locally stored user. On finish, the
 * trimmed text is validated and sent to the server while a loading dialog shows. On success the
 * page pops itself off the back stack and posts a NicknameChangeEvent; on failure it stays open
 * and shows the server's message.
 */
package cn.peltevan.gacha.module.self.userinfo;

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
import butterknife.OnClick;

import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.eventBusEvent.NicknameChangeEvent;
import cn.peltevan.gacha.impl.UserOperationImpl;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

public class UserInfoNicknameFragment extends BaseFragment {

    private static final String TAG = UserInfoNicknameFragment.class.getSimpleName();
    @BindView(R.id.inputNickname)
    EditText inputNickname;
    User user;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_info_nickname, container,false);
        ButterKnife.bind(this, rootView);

        ((ContentActivity) getActivity()).setTopTitle(R.string.text_change_nickname);

        user = UserUtils.getUserFull(getActivity()).getUser();
        inputNickname.setText(user.getNickname());

        return rootView;
    }

    @OnClick(R.id.btnFinish)
    public void onClick(View view){
        // Trimming happens before validation, so leading or trailing spaces do not count toward
        // the length rules.
        final String nickName = inputNickname.getText().toString().trim();
        if(validNickNameRule(nickName)){

            if(TextUtils.isEmpty(nickName)){
                ToastUtil.show(R.string.text_change_nickname);
            }else{
                showLoadingDialog();

                PostUserInfo postUserInfo = new PostUserInfo();
                postUserInfo.setNickname(nickName);

                UserOperationImpl userOperation = new UserOperationImpl();
                // The final nickName is what the success callback broadcasts, not the value in the
                // server's reply.
                userOperation.updateUserInfo(postUserInfo, new Func1<User, Void>() {
                    @Override
                    public Void call(User user) {
                        UserInfoNicknameFragment.this.hideLoadingDialog();
                        // Popping returns to UserInfoFragment, whose onStart rebinds from the
                        // stored user.
                        getFragmentManager().popBackStack();
                        EventBus.getDefault().post(new NicknameChangeEvent(nickName));
                        return null;
                    }
                }, new Func1<String, Void>() {
                    @Override
                    public Void call(String s) {
                        UserInfoNicknameFragment.this.hideLoadingDialog();
                        ToastUtil.show(s);
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Returns true only if the name passes the length rules, and shows a toast for each failure.
     * Under 2 characters gives rule5. Otherwise the count from getWordCount decides. If the count
     * equals the length and is outside 2..12, the name is rejected. If the count is in 4..12, the
     * name is accepted. Anything else is rejected. For example, a count of 2 equal to the length
     * skips the first branch (2 is in range), fails 4..12, and ends in the last branch. A count of
     * 13 equal to the length hits the first branch. A count of 6 passes. Both rejection branches
     * show the same rule6 toast.
     */
    private boolean validNickNameRule(String nickName) {
        boolean result = false;

        Log.i(TAG,"nick name length: " + nickName.length());

        if(nickName.length() < 2){
            ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule5);
        } else {
            int wordCount = UserUtils.getWordCount(nickName);
            Log.i(TAG,"wordCount: " + wordCount);
            if(wordCount == nickName.length() && (wordCount<2 || wordCount>12)){
                ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule6);
            }else if (wordCount >= 4 && wordCount <= 12) {
                result = true;
            } else {
                ToastUtil.show(R.string.gulu_reg_phone_errTxt_rule6);
            }
        }
        return result;
    }
}
