/*
 * Shows and edits the logged-in user's profile: avatar, gender, nickname, signature, interests and
 * game preferences. onStart fills the views from the locally stored user through bindData.
 * onViewCreated asks an InterestPresenter for interests, which answers through
 * onGetUserInterestsInfo; those lists are cached for launching the interest editor. Nickname and
 * signature edits replace this fragment in the activity's container and add the change to the back
 * stack, so popping back runs onStart again and rebinds. Gender choices are sent to the server and
 * posted on EventBus. Avatar picks arrive through the PictureSelectFragment listener, which
 * uploads the file, and the image refreshes when an AvatarUpdateEvent arrives. The EventBus
 * subscription lasts from onCreateView to onDestroy.
 */
package cn.peltevan.gacha.module.self.userinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.Interest;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.event.AvatarUpdateEvent;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.self.PictureSelectFragment;
import cn.peltevan.gacha.module.self.userinfo.gameprefer.GamePreferActivity;
import cn.peltevan.gacha.module.self.userinfo.interest.InterestChangeEvent;
import cn.peltevan.gacha.module.self.userinfo.interest.InterestPreferActivity;
import cn.peltevan.gacha.module.self.userinfo.interest.InterestPresenter;
import cn.peltevan.gacha.module.widget.PopupBottomChangeAvatar;
import cn.peltevan.gacha.module.widget.PopupBottomDialogConfirm;

import com.bumptech.glide.Glide;
import com.peltevan.gulutool.statistics.Statistics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func0;
import rx.functions.Func1;

public class UserInfoFragment extends PictureSelectFragment implements InterestPresenter.Callback{

    /**
     * Set by bindData from local storage, and replaced by the server's reply after a gender
     * update.
     */
    User user;
    @BindView(R.id.civ_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout layoutAvatar;

    @BindView(R.id.imageGender)
    ImageView imageGender;
    @BindView(R.id.ll_gender)
    LinearLayout layoutGender;

    @BindView(R.id.tv_nick_name)
    TextView textNickName;
    @BindView(R.id.ll_nick_name)
    LinearLayout layoutNickname;

    @BindView(R.id.tv_signature)
    TextView textignature;
    @BindView(R.id.ll_signature)
    LinearLayout layoutSignature;
    @BindView(R.id.tv_intrests)
    TextView mTvInterests;

    /**
     * Both lists come from the presenter callback and stay null until its first answer arrives.
     */
    private ArrayList<Interest> mAllInterests;
    private ArrayList<String> mSelectIds;
    private InterestPresenter mPresenter;

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.settingsProfile,"设置-个人信息",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.settingsProfile,"设置-个人信息",null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, rootView);
        // onCreateView runs again when this fragment returns from the back stack while it is still
        // registered, because registration lasts until onDestroy; EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ((ContentActivity) getActivity()).setTopTitle(R.string.self_info);
        initPictureSelectListener();
        return rootView;
    }

    private void initPictureSelectListener() {
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSetAvatar(Uri fileUri,Bitmap bitmap) {
                // The encoded path is decoded into a real file path, so an escape such as %20
                // becomes a space before the File is opened.
                String filePath = fileUri.getEncodedPath();
                String imagePath = Uri.decode(filePath);

                File file = new File(imagePath);
                long fileSize = UserUtils.getFileSize(file);
                // Rejects files over 4,000,000 bytes and files reported as 0 bytes; for example, a
                // 4,500,000-byte photo only shows the size toast and uploads nothing.
                if (fileSize > 4000000L || fileSize == 0) {
                    ToastUtil.show(R.string.tip_photo_file_size_limit);
                } else {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    // The avatar view is not touched here; it changes only when an
                    // AvatarUpdateEvent is received.
                    UserApiImpl.updateAvatar(requestBody);
                }
            }

            @Override
            public void onPictureSetBannerBg(Uri fileUri,int type) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A new presenter is created each time the view is created, so each return from the back
        // stack requests the interests again.
        mPresenter = new InterestPresenter(this);
        mPresenter.reqDataInterest();
    }

    @Subscribe
    public void onEvent(InterestChangeEvent event){
        // Interests edited elsewhere trigger a fresh request, and the new text arrives through
        // onGetUserInterestsInfo.
        mPresenter.reqDataInterest();
    }

    @Subscribe
    public void onEvent(AvatarUpdateEvent event){
        Glide.with(getContext()).load(event.avatarUrl).into(mIvAvatar);
    }

    @Override
    public void onGetUserInterestsInfo(String text, List<String> selectIds, List<Interest> allInterests) {
        // The casts require the presenter to pass ArrayList instances; any other List type throws
        // ClassCastException.
        mSelectIds = (ArrayList<String>) selectIds;
        mAllInterests = (ArrayList<Interest>) allInterests;
        mTvInterests.setText(text);
    }

    @Override
    public void onStart() {
        // Runs on every start, so coming back from the nickname or signature page rereads the
        // stored user.
        if (isAndLogin()) {
            bindData();
        }
        super.onStart();
    }

    private void bindData() {
        user = (UserUtils.getUserFull(getActivity())).getUser();
        textNickName.setText(user.getNickname());
        if (user.getProfileAvatarImage() != null) {
            String url = user.getProfileAvatarImage().getUrl();
            AliImage.load(url).into(mIvAvatar);
        }
        if (user.getGender() != null) {
            imageGender.setVisibility(View.VISIBLE);
            // Female shows the female icon; any other non-null gender shows the male icon.
            imageGender.setImageResource(user.getGender() == Gender.female ? R.drawable.icon_female : R.drawable.icon_male);
        } else {
            imageGender.setImageResource(R.drawable.icon_gender_guess);
        }
        if (!TextUtils.isEmpty(user.getSignature())) {
            textignature.setText(user.getSignature());
        } else {
            textignature.setText(R.string.text_empty_signure);
        }
    }

    @OnClick({  R.id.ll_avatar,
                R.id.ll_gender,
                R.id.ll_nick_name,
                R.id.ll_signature,
                R.id.ll_interest_prefer,
                R.id.ll_game_prefer})
    public void onClick(View view){
        switch (view.getId()){
            case  R.id.ll_avatar:
                Statistics.enterPage(PageType.settingAvatar,"自宅/个人信息/头像",null);
                popupChangeAvatar();
                break;
            case  R.id.ll_gender:
                Statistics.enterPage(PageType.gender,"自宅/个人信息/性别",null);
                showGenderDialog();
                break;
            case  R.id.ll_nick_name:
                Statistics.enterPage(PageType.nickname,"自宅/个人信息/昵称",null);
                // switchFragment adds this change to the back stack, so the activity's back button
                // returns here.
                switchFragment(new UserInfoNicknameFragment());
                break;
            case  R.id.ll_signature:
                Statistics.enterPage(PageType.signature,"自宅/个人信息/签名",null);
                switchFragment(new UserInfoSignatureFragment());
                break;
            case R.id.ll_interest_prefer:
                // The lists can still be null if the presenter has not answered yet.
                InterestPreferActivity.launch(getContext(), mSelectIds, mAllInterests);
                break;
            case R.id.ll_game_prefer:
                Statistics.enterPage(PageType.gamePreference,"自宅/个人信息/游戏偏好",null);
                getContext().startActivity(new Intent(getContext(), GamePreferActivity.class));
                break;
        }
    }

    private void popupChangeAvatar() {
        PopupBottomDialogConfirm.PopupConfig popupConfig = new PopupBottomDialogConfirm.PopupConfig();
        popupConfig.setContent(getContext().getString(R.string.text_take_photo));
        popupConfig.setBtnOkName(getContext().getString(R.string.text_pick_gallery));
        // The OK button picks from the gallery and the content row takes a photo; both pass the
        // same argument 2 to the base class.
        popupConfig.setOkCallback(new Func0() {
            @Override
            public Object call() {
                pickFromGallery(2);
                return null;
            }
        });
        popupConfig.setContentCallback(new Func0() {
            @Override
            public Object call() {
                takePhoto(2);
                return null;
            }
        });

        PopupBottomDialogConfirm popupConfirm =  new PopupBottomChangeAvatar(getContext().getApplicationContext(),popupConfig);
        // Kept in the base class field so PictureSelectFragment can reach the open popup.
        mSelectPicturePopupWindow = popupConfirm;
        popupConfirm.show(getActivity());
    }

    private void switchFragment(Fragment fragment) {
        // fl_container belongs to UserInfoActivity; adding to the back stack is what lets its back
        // button pop the edit page instead of finishing.
        getFragmentTransaction().replace(R.id.fl_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void showGenderDialog() {
        // The matching leavePage call runs on dismiss, whether the user picked an item or
        // cancelled.
        Statistics.enterPage(PageType.settingGender,"设置-性别",null);
        String[] gender = getResources().getStringArray(R.array.array_gender);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.text_gender)
                .setItems(gender, createOnGenderItemClick()).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Statistics.leavePage(PageType.settingGender,"设置-性别",null);
            }
        }).show();
    }

    @NonNull
    private DialogInterface.OnClickListener createOnGenderItemClick() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                imageGender.setVisibility(View.VISIBLE);
                PostUserInfo postUserInfo = new PostUserInfo();
                // The index follows the order of R.array.array_gender: 0 male, 1 female, 2 no
                // gender.
                switch (which) {
                    case 0:
                        // The icon changes at once, before the server answers; a failure redraws
                        // it from the stored user.
                        imageGender.setImageResource(R.drawable.icon_male);
                        postUserInfo.setGender(PostUserInfo.GenderEnum.male);
                        break;
                    case 1:
                        imageGender.setImageResource(R.drawable.icon_female);
                        postUserInfo.setGender(PostUserInfo.GenderEnum.female);
                        break;
                    case 2:
                        imageGender.setImageResource(R.drawable.icon_gender_guess);
                        postUserInfo.setGender(PostUserInfo.GenderEnum.no);
                        break;
                    default:
                        break;
                }
                updateGender(postUserInfo);
                // Posted right away, without waiting for the server's reply.
                EventBus.getDefault().post(postUserInfo);
            }
        };
    }

    private void updateGender(PostUserInfo postUserInfo) {
        UserOperationImpl userOperation = new UserOperationImpl();
        userOperation.updateUserInfo(postUserInfo, new Func1<User, Void>() {
            @Override
            public Void call(User user) {
                // On success only the stored reference changes, because the icon was already
                // updated.
                UserInfoFragment.this.user = user;
                return null;
            }
        }, new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                ToastUtil.show(s);
                // Redraws from the locally stored user, which replaces the icon chosen above.
                bindData();
                return null;
            }
        });
    }
}
