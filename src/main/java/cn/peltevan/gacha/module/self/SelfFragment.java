/*
 * Drives the signed-in user's own profile page. onCreateView binds the views, attaches the
 * fragment to PushManager and registers it on EventBus, and onDestroy detaches both. On each
 * onResume the fragment clears the badges and rebuilds them from GuluguluApp.guluHasUpdate, from
 * the task presenter and from the cached Remind; the last two are used only when logged in. Each
 * resume also asks the server which installed packages have newer builds. Picture picks run from
 * popupChangePhoto through the inherited picture-select callbacks to avatar or banner uploads.
 * Sign-in results update the head's credit count and show a SignInDialog.
 */
package cn.peltevan.gacha.module.self;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.PushNotification;
import cn.peltevan.common.model.Remind;
import cn.peltevan.common.model.UpdateAppInfo;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.RebounceScrollView;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.PushManager;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.TestActivity;
import cn.peltevan.gacha.api.impl.GameApiImpl;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.event.AvatarUpdateEvent;
import cn.peltevan.gacha.event.SignInEvent;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.eventBusEvent.NicknameChangeEvent;
import cn.peltevan.gacha.eventBusEvent.SelfFragmentRedPoint;
import cn.peltevan.gacha.eventBusEvent.SignatureChangeEvent;
import cn.peltevan.gacha.filedownloader.download.DownLoadAppManger;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.module.game.gametimeline.GameTimeLineActivity;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.app_manage.AppManageActivity;
import cn.peltevan.gacha.module.self.app_manage.AppUpdateActivity;
import cn.peltevan.gacha.module.self.collect.CollectActivity;
import cn.peltevan.gacha.module.self.conversation.ConversationActivity;
import cn.peltevan.gacha.module.self.credit.CreditProductActivity;
import cn.peltevan.gacha.module.self.credit.CreditTransactionsActivity;
import cn.peltevan.gacha.module.self.credit.GbMallActivity;
import cn.peltevan.gacha.module.self.setting.SettingActivity;
import cn.peltevan.gacha.module.self.setting.feedback.FeedBackActivity;
import cn.peltevan.gacha.module.self.signin.SignInDialog;
import cn.peltevan.gacha.module.self.taskcenter.SignInPresenter;
import cn.peltevan.gacha.module.self.taskcenter.SignInView;
import cn.peltevan.gacha.module.self.taskcenter.TaskCenterActivity;
import cn.peltevan.gacha.module.self.taskcenter.TaskCenterPresenter;
import cn.peltevan.gacha.module.self.userinfo.UserInfoActivity;
import cn.peltevan.gacha.module.widget.BadgeView;
import cn.peltevan.gacha.module.widget.GridItemView;
import cn.peltevan.gacha.module.widget.PopupBottomChangeAvatar;
import cn.peltevan.gacha.module.widget.PopupBottomDialogConfirm;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.util.GuluUtils;

import com.peltevan.gulutool.statistics.Statistics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Func0;

/**
 * Serves as the PushManager receiver and as the SignInView of its own SignInPresenter. Inherited
 * members supply pickFromGallery, takePhoto, hideLoadingDialog and the picture-selected callback
 * it registers.
 */
public class SelfFragment extends PictureSelectFragment implements PushManager.IReceiverMessage, SignInView {

    private static final String TAG = "SelfFragment";
    /**
     * popupChangePhoto sets this to 1 for the header background (iv_head_bg) or 2 for the avatar
     * (civ_self_avatar). The picker calls read it later, and in the banner callback only the value
     * 1 leads to updateBanner.
     */
    private int CHANGE_PHOTO_TYPE = 1;//这里来区分是更换头像还是banner背景图片

    @BindView(R.id.tv_feedback) TextView mTvFeedback;
    @BindView(R.id.iv_self_setting) ImageView mIvSetting;
    @BindView(R.id.tv_self_fans_tip_num) BadgeView tvSelfFansTipNum;
    @BindView(R.id.iv_head_bg) View mIvHeadBg;
    @BindView(R.id.civ_self_avatar) View mCivAvatar;
    @BindView(R.id.fl_self_title) View mFlTitle;
    @BindView(R.id.scroll) RebounceScrollView mScroll;
    @BindView(R.id.giv_message) GridItemView mGivMsg;
    @BindView(R.id.giv_task_center) GridItemView mGivTask;
    @BindView(R.id.giv_update) GridItemView mGivUpdate;
    @BindView(R.id.tv_test) View mTestButton;
    /**
     * Follows the global GuluguluApp.guluHasUpdate flag in initAppUpdateTip, apart from
     * mGivUpdate's dot, which reflects installed-game updates.
     */
    @BindView(R.id.tv_red_point) TextView tv_red_point;
    @BindView(R.id.giv_user_info) View mGivUserInfo;
    @BindView(R.id.fenge_view) View fenge_view;
    /**
     * Built in onViewCreated, so the event handlers and sign-in callbacks that touch it rely on
     * the view having been created first.
     */
    private HeadViewHolder mHead;
    private SignInPresenter mSignInPresenter;
    /**
     * Poll counter for the background loop in querySignState; only doInBackground writes it.
     */
    private int taskSignStateCount = 0;

    /**
     * Package name to installed version code, refreshed on every resume and passed as a
     * Serializable extra to AppUpdateActivity.
     */
    private HashMap<String, Integer> installedAppMap;
    /**
     * Stays null until the first non-null server reply; after that it holds the installed games
     * whose server version code is higher.
     */
    private ArrayList<Game> allAvailableGame;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_2, container, false);
        ButterKnife.bind(this, view);
        // Pairs with the remove call in onDestroy, so push messages keep arriving while the
        // fragment is hidden, not just while it is resumed.
        PushManager.getInstance().attach(this);
        EventBus.getDefault().register(this);
        SelfScrollAlphaHelper.set(mScroll, mFlTitle);
        mTestButton.setVisibility(View.GONE);
        // The presenter receives this fragment as its SignInView, which is how results come back
        // through onSignInResult.
        mSignInPresenter = new SignInPresenter(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mHead = new HeadViewHolder(view);

        // Fills the head from the user data already cached; onLoginEvent binds it again with the
        // event's data after a login.
        mHead.bindUser();

        // Registers the upload callbacks before popupChangePhoto can ever start a pick.
        initPicSelectListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are rebuilt on every resume, so counts changed on other screens show when the
        // user returns here.
        resetRedPoint();
        getUpdateGameListInfo();
        Statistics.enterPage(PageType.meHome, "自家主页", null);
    }

    /**
     * Order matters: clearRedPoint hides the follower badge and the three dots first. A logged-out
     * user is then left with only tv_red_point possibly visible and no stale counts from an
     * earlier session.
     */
    private void resetRedPoint() {
        initAppUpdateTip();
        clearRedPoint();
        // 登录了才加载消息计数
        if (UserUtils.isLogin(getContext())) {
            initTaskRedPoint();
            initRemindRedPoint();
        }
    }

    private void initRemindRedPoint() {
        Remind remind = UserUtils.getmRemind();
        // With no cached Remind, the follower badge and message dot stay as clearRedPoint left
        // them.
        if (remind != null) {
            initFollowerRedPoint(remind);
            initMsgRedPoint(remind);
        }
    }

    private void clearRedPoint() {
        tvSelfFansTipNum.setVisibility(View.GONE);
        mGivMsg.showRedDot(false);
        mGivTask.showRedDot(false);
        mGivUpdate.showRedDot(false);
    }

    private void initFollowerRedPoint(Remind remind) {
        // Only a positive follower count shows the badge; zero keeps it hidden as clearRedPoint
        // left it.
        if (remind.getFollowers() > 0) {
            tvSelfFansTipNum.setVisibility(View.VISIBLE);
            tvSelfFansTipNum.setBadgeCount(remind.getFollowers());
        }
    }

    private void initMsgRedPoint(Remind remind) {
        SelfPresenter.countMsgNum(remind, new SelfPresenter.MessageCountCallback() {
            @Override
            public void onResult(long messageNum) {
                // The total arrives through the callback. Zero hides the dot, and any other value
                // shows the dot labelled with the count, so 3 shows a dot reading 3.
                if (messageNum == 0) {
                    mGivMsg.showRedDot(false);
                } else {
                    mGivMsg.showRedDot(true);
                    mGivMsg.setTipCount(messageNum);
                }
            }
        });
    }

    private void initTaskRedPoint() {
        // A new presenter is made on every call, and the task dot simply mirrors hasUnfinished.
        TaskCenterPresenter taskCenterPresenter = new TaskCenterPresenter();
        taskCenterPresenter.checkFinished(new TaskCenterPresenter.Callback() {
            @Override
            public void onResult(boolean hasUnfinished) {
                mGivTask.showRedDot(hasUnfinished);
            }
        });
    }

    private void initAppUpdateTip() {
        // Reads a process-wide flag, not anything computed here, so this badge changes only when
        // that flag does.
        if (GuluguluApp.guluHasUpdate) {
            tv_red_point.setVisibility(View.VISIBLE);
        } else {
            tv_red_point.setVisibility(View.GONE);
        }
    }

    private void initPicSelectListener() {
        setOnPictureSelectedListener(new PictureSelectFragment.OnPictureSelectedListener() {
            @Override
            public void onPictureSetAvatar(Uri fileUri, Bitmap bitmap) {
                // 上传头像到服务器
                String filePath = fileUri.getEncodedPath();
                // The encoded path is decoded so escaped characters such as %20 become real
                // filename characters before the File is built.
                String imagePath = Uri.decode(filePath);
                File file = new File(imagePath);
                long fileSize = UserUtils.getFileSize(file);

                // Accepts 1 to 4,000,000 bytes. A 3,500,000-byte file is uploaded, while a file of
                // 4,000,001 bytes, or a size of 0, gets the size-limit toast instead.
                if ((fileSize <= 4000000L) && fileSize != 0) {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    UserApiImpl.updateAvatar(fileBody);
                    ToastUtil.show(R.string.replace_self_avatar_success);
                } else {
                    hideLoadingDialog();
                    ToastUtil.show(R.string.tip_photo_file_size_limit);
                }
            }

            @Override
            public void onPictureSetBannerBg(Uri fileUri, int from) {
                File file;
                long fileSize;
                // from == 1 means the Uri must be resolved through MediaStore with Uri2Path; any
                // other value treats the Uri's own path as a file path.
                if (from == 1) {
                    String filePath = Uri2Path(fileUri, getActivity());
                    // An unresolvable Uri is given size 0, so it falls into the size-limit branch
                    // below instead of building a File from null.
                    if (filePath == null) {
                        file = null;
                        fileSize = 0;
                    } else {
                        LogUtil.d(filePath);
                        file = new File(filePath);
                        fileSize = UserUtils.getFileSize(file);
                    }

                } else {
                    String filePath = fileUri.getEncodedPath();
                    String imagePath = Uri.decode(filePath);
                    file = new File(imagePath);
                    fileSize = UserUtils.getFileSize(file);

                }
                // The same 1 to 4,000,000-byte window as the avatar path, this time with a generic
                // image media type.
                if ((fileSize <= 4000000L) && fileSize != 0) {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // Only type 1, the header background, is uploaded in this callback; any other
                    // type does nothing once the size check has passed.
                    if (CHANGE_PHOTO_TYPE == 1) {
                        updateBanner(fileBody);
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtil.show(R.string.tip_photo_file_size_limit);
                }

            }
        });
    }

    /**
     * This reads the MediaStore DATA column from the first row of the query. It returns null
     * when the cursor is null, has no row, or lacks the column.
     */
    public static String Uri2Path(Uri uri, Context context) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        ContentResolver contentResolver = context.getContentResolver();
        final Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        // The finally block closes the cursor on every path, including the early returns for an
        // empty cursor or a missing column.
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex < 0) {
                return null;
            }
            String picturePath = cursor.getString(columnIndex);
            return picturePath;
        } finally {
            cursor.close();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void querySignState() {

        // Polls off the main thread for the Checkin that the login flow loads, then sets the
        // sign-in button on the main thread in onPostExecute.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                taskSignStateCount = 0;
                // 等待签到信息加载，超时后放弃
                while (UserUtils.getCheckin() == null) {
                    SystemClock.sleep(100);
                    taskSignStateCount += 1;
                    // This counter is reset at the start of each run, so every querySignState
                    // run gets its own 600-poll budget (about 60 s at 100 ms per poll).
                    if (taskSignStateCount > 600) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // On false, after the wait runs out, the button is left as it was; on true, it is
                // shown only when UserUtils.isCheckedIn reports false.
                if (aBoolean) {
                    mHead.showSignInButton(!UserUtils.isCheckedIn());
                }
            }
        }.execute();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the enterPage call in onResume under the same page type and name.
        Statistics.leavePage(PageType.meHome, "自家主页", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the two registrations made in onCreateView, so no bus events or push messages
        // are delivered to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        PushManager.getInstance().remove(this);
    }

    /**
     * 监听登录事件，刷新用户信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginedEvent event) {
        // Binds the head to the logged-in user first, then starts the poll, because the Checkin
        // may still be loading when the event arrives.
        mHead.bindUser(event);
        querySignState();
    }

    /**
     * 监听签到完成事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInEvent(SignInEvent event) {
        // 未签到时才显示签到按钮
        boolean needShow = !event.isCheckedIn;
        mHead.showSignInButton(needShow);
    }

    @OnClick(R.id.iv_self_setting)
    public void onSettingClicked() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick({R.id.rl_self_head,R.id.ll_self_gb, R.id.ll_self_my_care, R.id.ll_self_my_fans, R.id.iv_head_bg, R.id.civ_self_avatar,R.id.rank_self})
    public void onClick(View view) {
        // Every target bound to this handler needs a login; a logged-out user gets LoginActivity
        // instead of the chosen action.
        if (!UserUtils.isLogin(getContext())) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            switch (view.getId()) {
                case R.id.iv_head_bg:
                    // 跳转到修改Banner的界面
                    popupChangePhoto(1);
                    break;
                case R.id.civ_self_avatar:
                    // Type 2 marks the avatar and is carried into pickFromGallery or takePhoto
                    // through the field.
                    popupChangePhoto(2);
                    break;
                case R.id.ll_self_gb:
                    startActivity(CreditTransactionsActivity.class);
                    break;
                case R.id.ll_self_my_care:
                    startActivity(MyAttentionsActivity.class);
                    break;
                case R.id.ll_self_my_fans:
                    startActivity(MyFansActivity.class);
                    break;
                case R.id.rank_self:
                    // 跳转我的段位
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.text_experience));
                    intent.putExtra("stringUrl", "http://static.app.example/html/experience.html");
                    startActivity(intent);
                    break;
            }
        }
    }

    @OnClick({R.id.tv_feedback})
    public void onFeedbackClick(View v) {
        // Feedback opens with no login check.
        switch (v.getId()) {
            case R.id.tv_feedback:
                FeedBackActivity.launch(getActivity());
                break;
        }
    }

    @OnClick({R.id.giv_message, R.id.giv_comment, R.id.giv_post_topic, R.id.giv_money_pack, R.id.giv_collection, R.id.giv_user_info, R.id.giv_live,R.id.giv_task_center})
    public void onMyPackItemClick(View v) {
        // The same login gate as onClick: every entry bound here needs a signed-in user.
        if (!UserUtils.isLogin(getContext())) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            switch (v.getId()) {
                case R.id.giv_task_center:
                    startActivity(TaskCenterActivity.class);
                    break;
                case R.id.giv_message:
                    startActivity(ConversationActivity.class);
                    break;
                case R.id.giv_comment:
                    Statistics.meCommentClick();
                    startActivity(MyCommentedTopicActivity.class);
                    break;
                case R.id.giv_post_topic:
                    Statistics.mePostClick();
                    startActivity(MyPostedTopicActivity.class);
                    break;
                case R.id.giv_money_pack:
                    startActivity(CreditProductActivity.class);
                    break;
                case R.id.giv_collection:
                    Statistics.meCollectionClick();
                    startActivity(CollectActivity.class);
                    break;
                case R.id.giv_live:
                    startActivity(LivePersonCenterActivity.class);//我的直播
                    break;
                case R.id.giv_user_info:
                    startActivity(UserInfoActivity.class);//进入个人信息管理界面
                    break;
            }
        }
    }

    @OnClick({R.id.giv_gb_mall})
    public void onTaskCenterClick() {
        // The mall opens without a login check, unlike the gated handlers above.
        startActivity(GbMallActivity.class);
    }

    @OnClick({R.id.giv_gift, R.id.giv_down_manage, R.id.giv_game_life, R.id.giv_update})
    public void onMyGameItemClick(View v) {
        // Only the gift and game-timeline entries check the login here; download management and
        // updates open directly.
        switch (v.getId()) {
            case R.id.giv_gift:
                if (!UserUtils.isLogin(getContext())) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));

                } else {
                    startActivity(MyGiftActivity.class);
                }
                break;
            case R.id.giv_down_manage:
                startActivity(AppManageActivity.class);
                break;
            case R.id.giv_game_life:
                if (!UserUtils.isLogin(getContext())) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    //进入游戏时间轴
                    GameTimeLineActivity.launch(getContext(), UserUtils.getUserFull(getContext()).getUser().getUserId());
                }
                break;
            case R.id.giv_update:
                Intent intent = new Intent(getActivity(), AppUpdateActivity.class);
                Bundle bundle = new Bundle();
                // Passes whatever the latest getUpdateGameListInfo left. allAvailableGame is still
                // null if no server reply has arrived since the fragment was created.
                bundle.putSerializable("installed", installedAppMap);
                bundle.putSerializable("serverUpdated", allAvailableGame);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    @OnClick({R.id.tv_sign_in})
    public void onSignInClick() {
        // The outcome comes back asynchronously through onSignInResult, not as a return value.
        mSignInPresenter.requestSignIn();
    }



    /**
     * 接收信息
     */
    @Override
    public void receiverPushMessage(PushNotification pushNotification) {
        // Only these message-related action types refresh the remind badges, and any other type is
        // ignored. The refresh reads whatever Remind UserUtils has cached at that moment.
        switch (pushNotification.getNotificationActionType()) {
            case letter:
            case thumped:
            case commented:
            case sysNotify:
            case at:
            case followed:
                initRemindRedPoint();
                break;
        }
    }

    /**
     * 请求更新的游戏
     */
    private void getUpdateGameListInfo() {
        final HashMap<String, Integer> installedMap = GuluUtils.getInstalledPackagesMap(getContext());
        // The map is stored for AppUpdateActivity and also captured in the final local used by the
        // callback below.
        installedAppMap = installedMap;
        Set<String> installedPkgNames = installedMap.keySet();
        // HashMap.keySet is a live view, so it is copied into a list for the request body.
        List<String> packageNameList = new ArrayList<>(installedPkgNames);
        UpdateAppInfo updateAppInfo = new UpdateAppInfo();
        updateAppInfo.setPackages(packageNameList);
        GameApiImpl.getUpdateGames(updateAppInfo).subscribe(new BaseObserver<List<Game>>() {
            @Override
            public void onNext(List<Game> games) {
                if (games != null) {
                    allAvailableGame = new ArrayList<>();
                    try {
                        for (Game game : games) {
                            if (installedPkgNames.contains(game.getPkgName())) {
                                // The contains check guarantees the key is present before the
                                // value is unboxed to int. The map is captured locally, so the
                                // key set and the lookup agree even if another resume replaces
                                // the field.
                                int currVer = installedMap.get(game.getPkgName());
                                int latestVer = game.getLatestVersionCode();
                                // Only strictly older installs count: installed 12 against latest
                                // 13 is added, while 13 against 13 is not.
                                if (currVer < latestVer) {
                                    allAvailableGame.add(game);
                                }
                            }
                        }
                    } catch (NumberFormatException nf) {
                        // The exception ends the loop and shows the error, keeping any games
                        // already added.
                        ToastUtil.showError(nf);
                    }
                }
                // This block also runs when the reply is null. In that case it reuses the list
                // built from an earlier reply.
                if (allAvailableGame != null) {
                    boolean hasUpdate = false;
                    for (Game allAvailable : allAvailableGame) {
                        // The first candidate whose DownLoadAppManger state equals 2 sets
                        // hasUpdate, and the loop stops there.
                        if (DownLoadAppManger.getDownloadState(getContext(), allAvailable.getId() + "", null, allAvailable.getPkgName()) == 2) {
                            hasUpdate = true;
                            break;
                        }
                    }
                    //有可更新的游戏时显示红点
                    if (hasUpdate && UserUtils.isLogin(getContext())) {
                        EventBus.getDefault().post(new SelfFragmentRedPoint());
                        Constants.hasAppUpdate = true;
                        mGivUpdate.showRedDot(true);
                    } else {
                        Constants.hasAppUpdate = false;
                        mGivUpdate.showRedDot(false);
                    }
                }
            }
        });
    }

    private void popupChangePhoto(int changePhotoType) {
        // The callbacks below read the field rather than the parameter, so each uses the type set
        // by the most recent popup.
        CHANGE_PHOTO_TYPE = changePhotoType;
        PopupBottomDialogConfirm.PopupConfig popupConfig = new PopupBottomDialogConfirm.PopupConfig();
        popupConfig.setContent(getContext().getString(R.string.text_take_photo));
        popupConfig.setBtnOkName(getContext().getString(R.string.text_pick_gallery));
        // The OK button picks from the gallery, while tapping the content text takes a photo.
        popupConfig.setOkCallback(new Func0() {
            @Override
            public Object call() {
                pickFromGallery(CHANGE_PHOTO_TYPE);
                return null;
            }
        });
        popupConfig.setContentCallback(new Func0() {
            @Override
            public Object call() {
                takePhoto(CHANGE_PHOTO_TYPE);
                return null;
            }
        });
        // Built with the application context and shown over the activity; storing it in the
        // inherited field lets the base class reach it.
        PopupBottomDialogConfirm popupConfirm = new PopupBottomChangeAvatar(getContext().getApplicationContext(), popupConfig);
        mSelectPicturePopupWindow = popupConfirm;
        popupConfirm.show(getActivity());
    }

    // 当我的头像被更新时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AvatarUpdateEvent event) {
        // Each of these bus handlers updates one part of the head without binding the whole user
        // again.
        mHead.setAvatar(event.avatarUrl);
    }

    // 当我的昵称被改变时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NicknameChangeEvent event) {
        mHead.setNickName(event.nickName);
    }

    // 当我的签名被改变时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignatureChangeEvent event) {
        mHead.setSignature(event.signature);
    }

    // 当用户信息被修改时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostUserInfo event) {
        // Any gender other than female or male, null included, is shown as Gender.no.
        if (event.getGender() == PostUserInfo.GenderEnum.female) {
            mHead.setGender(Gender.female);
        } else if (event.getGender() == PostUserInfo.GenderEnum.male) {
            mHead.setGender(Gender.male);
        } else {
            mHead.setGender(Gender.no);
        }
    }

    private void updateBanner(RequestBody fileBody) {
        UserApiImpl.updateBanner(fileBody, new BaseFragment.BaseLoadingObserver<Media>() {
            @Override
            public void onNext(Media banner) {
                // The cached full user is given the new banner Media as well as the visible head,
                // so other screens reading that cache see it too.
                UserUtils.getUserFull(getActivity()).getUser().setProfileBannerImage(banner);
                mHead.setBanner(banner.getUrl());
                ToastUtil.show(R.string.replace_self_banner_success);
            }
        });
    }

    @OnClick(R.id.tv_test)
    public void onTestClick() {
        // The test button is hidden in onCreateView, so this runs only if the view is made visible
        // again somewhere.
        startActivity(new Intent(getContext(), TestActivity.class));
    }

    @Override
    public void onSignInResult(Checkin checkin) {
        // needShow is true only while the check-in is not completed; then the credit amount is
        // added here, else further down.
        Boolean needShow = checkin.getCompleted() == Checkin.CompletedEnum.no;
        mHead.showSignInButton(needShow);
        if (needShow) {
            // mTvGbNum must hold a plain decimal integer here, because this parse is outside the
            // try below. For example, "95" with 5 credits becomes "100".
            int currentGNum = Integer.valueOf((String) mHead.mTvGbNum.getText());
            mHead.mTvGbNum.setText(String.valueOf(currentGNum + checkin.getCredits().longValue()));
        }
        // The dialog is built from each Checkin received, so every result shows its own data.
        signInDialog = new SignInDialog.Builder(getActivity()).setCheckIn(checkin).build();
        signInDialog.show();
        // Read after the first update, so for an incomplete check-in the credits are already in
        // this text and the step below adds 0.
        String gbNum = (String) mHead.mTvGbNum.getText();

        try {
            // A completed check-in adds its credits here, so they are added once. For example,
            // "100" with 10 credits becomes "110".
            mHead.mTvGbNum.setText(String.valueOf(Integer.valueOf(gbNum) + (needShow ? 0 : checkin.getCredits())));
        } catch (NumberFormatException n) {
            n.printStackTrace();
        }
    }

    /**
     * Holds the most recent dialog; every sign-in result replaces it with a new one.
     */
    SignInDialog signInDialog;
}
