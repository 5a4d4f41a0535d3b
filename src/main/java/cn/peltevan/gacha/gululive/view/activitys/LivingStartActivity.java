/*
 * Screen for preparing a live broadcast: the user picks and crops a square cover, types a title of
 * at most 20 characters, chooses a share platform and presses start. Pressing start checks the
 * runtime permissions the chosen liveMode needs, validates the title, then either uploads a
 * locally cropped cover or goes through a share-or-start dialog. Both paths end in createLiveRoom,
 * whose presenter callback handleRoomInfo turns into a stream activity launch. Fields such as
 * hasLocalCover, localImagePath, lastCoverUrl, shareSucceeded and roomInfo carry state between
 * these asynchronous callbacks. The EventBus subscription is registered in onResume and removed in
 * onPause, so a share-success event only restarts the flow while the screen is resumed.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.eventBusEvent.ShareSuccessEvent;
import cn.peltevan.gacha.gquan.util.DensityUtil;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.widget.LiveCommonDialog;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.adapter.LiveTypeAdapter;
import cn.peltevan.gacha.gululive.adapter.ShareAdapter;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.presenters.EndLivePresenter;
import cn.peltevan.gacha.gululive.presenters.StartLivePresenter;
import cn.peltevan.gacha.gululive.qnstreaming.RecordScreenActivity;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.gacha.gululive.view.contract.SoftInputListener;
import cn.peltevan.gacha.gululive.view.interfaces.PrepareStartLiveView;
import cn.peltevan.gacha.gululive.view.popup.LiveIsOnPopWindow;
import cn.peltevan.gacha.gululive.view.popup.OpenSettingPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.PermissionPopupWindow;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;
import cn.peltevan.gacha.gululive.view.widgets.InputLayout;
import cn.peltevan.gacha.module.crop.CropActivity;

import com.kevin.crop.UCrop;
import com.peltevan.basedomain.constant.BaseDomainConstants;
import com.peltevan.basedomain.entity.EndLiveBean;
import com.peltevan.basedomain.entity.LiveType;
import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.entity.SendCoverResult;
import com.peltevan.basedomain.entity.ShareUrlBean;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class LivingStartActivity extends BaseToolBarActivity<LiveComponent> implements PrepareStartLiveView {


    /**
     * Values of liveMode, which comes from the launching intent with a default of -1; with any
     * other value the start button does nothing and createLiveRoom sends no request.
     */
    private static final int LIVE_MODE_STREAMING = 0;
    private static final int LIVE_MODE_SCREEN = 1;
    private static final int UNUSED_NINE = 9;
    /**
     * Request codes for requestPermissions, matched in onRequestPermissionsResult. The gallery
     * pick also uses 0, but it goes to onActivityResult, a separate callback, so the codes never
     * meet.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0;
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 1;
    /**
     * Id to identify a storage permission request.
     */
    protected static final int REQUEST_STORAGE_PERMISSION = 101;
    /**
     * Share texts read from the launching intent in init.
     */
    String shareTitle;
    String shareDescription;
    String shareUrl;

    /**
     * Set only by onEventBusShareSuccess. Once true, pressing start or ending a running live skips
     * the share dialog and goes straight to startLiveAfterShare.
     */
    private boolean shareSucceeded;
    /**
     * Becomes true as soon as a crop result arrives. It decides between uploading localImagePath
     * and reusing lastCoverUrl, and it stops deleteTempPhoto from removing the chosen cover.
     */
    private boolean hasLocalCover;
    /**
     * Decoded file path of the cropped cover, set by setCoverImage and read as the upload body.
     */
    private String localImagePath;
    /**
     * Points at the same cacheDir file as cropOutputUri, so every crop overwrites one file and
     * deleteTempPhoto removes that file.
     */
    private String photoPath;
    private ShareAdapter shareAdapter;
    private Uri cropOutputUri;
    /**
     * Starts true. A tap on the cover opens the gallery only while this is true; otherwise the tap
     * just hides the keyboard, and the hideKeyboard override sets it back to true so the next tap
     * opens the picker.
     */
    private boolean titleFocused = true;
    /**
     * While false, the first non-repeated back press finishes the screen with RESULT_OK.
     */
    private boolean backKeyConsumed = false;
    private PermissionPopupWindow permissionPopup;
    private OpenSettingPopupWindow openSettingPopup;
    /**
     * Both dialogs are created lazily and reused; liveConfirmPopup gets new texts and listeners on
     * every showDialog call.
     */
    private LiveCommonDialog secondConfirmPopup, liveConfirmPopup;
    private LiveTypeAdapter liveTypeAdapter;
    private List<LiveType> liveTypes;
    private LiveType liveType = null;
    private int pendingShareCount;

    /**
     * Room returned by the start request. startStreamActivity reads the upstream URL from it and
     * passes the whole object on as an extra.
     */
    private LivingRoomInfo roomInfo;
    private LiveIsOnPopWindow liveIsOnPopup;
    /**
     * Domain taken from a successful room result and drawn as the second line of the watermark.
     */
    private String streamDomain;
    /**
     * Starts as the previous cover URL from the intent, is replaced by the server URL after a
     * successful upload, and is what createLiveRoom sends as the cover.
     */
    private String lastCoverUrl;
    private String lastTitle;
    /**
     * Defaults to 0 when the intent has no "roomId"; it is written into the share bean and the
     * share adapter.
     */
    private int roomId;

    private int sourceType;
    private int liveMode = -1;


    @BindView(R.id.live_title)
    ClearEditText liveTitle;
    @BindView(R.id.tvLiveTip)
    TextView tvLiveTip;
    @BindView(R.id.btn_live_start)
    Button btnLiveStart;
    @BindView(R.id.recycleviewShare)
    RecyclerView recycleviewShare;
    @Inject
    StartLivePresenter livePresenter;
    @Inject
    EndLivePresenter roomPresenter;
    @BindView(R.id.imageCoverAdd)
    ImageView imageCoverAdd;
    @BindView(R.id.imageCover)
    ImageView imageCover;
    @BindView(R.id.tvCoverAddTip)
    TextView tvCoverAddTip;
    @BindView(R.id.tvTitleCount)
    TextView tvTitleCount;
    @BindView(R.id.linearCoverContainer)
    LinearLayout linearCoverContainer;
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.container)
    ScrollView scrollView;
    @BindView(R.id.inputLayout)
    InputLayout inputLayout;


    /**
     * Delegates to buildComponent, which also injects livePresenter and roomPresenter; init
     * depends on both being set.
     */
    @Override
    @NonNull
    public LiveComponent initComponent(@NonNull ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    protected void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Reads the launch extras, prepares the crop target and the share grid, then restores the
     * previous cover and title if the intent carries them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));// 顶部状态栏修改
        viewline.setVisibility(View.GONE);
        //roomId
        Intent intent = getIntent();
        roomId = intent.getIntExtra("roomId", 0);
        shareUrl = intent.getStringExtra(BaseDomainConstants.KEY_SHARE_URL);
        shareDescription = intent.getStringExtra(BaseDomainConstants.KEY_SHARE_DESCRIPTION);
        shareTitle = intent.getStringExtra(BaseDomainConstants.KEY_SHARE_TITLE);
        liveMode = intent.getIntExtra(BaseDomainConstants.KEY_LIVE_MODE, -1);

        // cropOutputUri and photoPath name the same file in the app cache, the fixed place where
        // UCrop writes its result.
        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpg"));

        photoPath = new File(getCacheDir(), "cropImage.jpg").getPath();

        initViews();

        bindListeners();


        // Share platforms are laid out five per row.
        GridLayoutManager myLayoutManager = new GridLayoutManager(this, 5);
        recycleviewShare.setLayoutManager(myLayoutManager);
        shareAdapter = new ShareAdapter(this);

        // The share bean is filled before the adapter is attached so that every share link the
        // adapter builds carries this roomId.
        ShareUrlBean tmpUrlBean = new ShareUrlBean();
        tmpUrlBean.setRoomId(roomId);
        tmpUrlBean.setLiveSourceType(1);
        tmpUrlBean.setShareType(1);
        tmpUrlBean.setVideoId(0);

        shareAdapter.setType(1);
        shareAdapter.setShareUrlBean(tmpUrlBean);
        // Restores the platform chosen last time from the "sharePlate" preference, falling back to
        // position 0.
        int lastSharePos = PreferencesUtils.getInt(this, "sharePlate", 0);
        LogUtil.d("----lastSharePos is " + lastSharePos);
        shareAdapter.setLastSelectedPos(lastSharePos);
        shareAdapter.notifyDataSetChanged();


        recycleviewShare.setHasFixedSize(true);
        // The title is still empty here; restoring lastTitle below goes through setText, whose
        // TextWatcher pushes the restored title to the adapter as well.
        shareAdapter.setTitle(liveTitle.getText().toString());
        shareAdapter.setRoomId(roomId);
        recycleviewShare.setAdapter(shareAdapter);
        livePresenter.getLiveSourceType(1);


        shareTitle = intent.getStringExtra(BaseDomainConstants.KEY_SHARE_TITLE);
        shareDescription = intent.getStringExtra(BaseDomainConstants.KEY_SHARE_DESCRIPTION);

        lastCoverUrl = intent.getStringExtra("key_last_cover");
        lastTitle = intent.getStringExtra("key_last_title");
        // A previous cover is only shown and remembered as a URL; hasLocalCover stays false, so
        // starting without picking a new image reuses this URL and uploads nothing.
        if (!TextUtils.isEmpty(lastCoverUrl)) {
            LogUtil.d("----converUrl not null to loa is " + lastCoverUrl);
            LogUtil.d("----converUrl not null to lo");
            imageCover.setVisibility(View.VISIBLE);
            Images.loadImage(this, lastCoverUrl, imageCover);
            imageCoverAdd.setVisibility(View.GONE);
            tvCoverAddTip.setVisibility(View.GONE);
            linearCoverContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            linearCoverContainer.setBackgroundColor(Color.parseColor("#bfbfbf"));
        }

        // setText already triggers onTextChanged, which updates the counter; the explicit call and
        // setSelection place the cursor after the last character and keep the count in sync.
        if (!TextUtils.isEmpty(lastTitle)) {
            liveTitle.setText(lastTitle);
            int lastTitleLength = lastTitle.length();
            updateTitleCount(lastTitleLength);
            liveTitle.setSelection(lastTitleLength);
        }

    }

    /**
     * Hiding the keyboard marks the title as focused again, so the next tap on the cover opens the
     * gallery instead of only dismissing the keyboard.
     */
    @Override
    protected void hideKeyboard(IBinder token) {
        super.hideKeyboard(token);
        titleFocused = true;
    }

    /**
     * count is the current character count. Only exactly 20, the limit validateTitle enforces, is
     * drawn red; every other count is grey.
     */
    private void updateTitleCount(int count) {
        if (count == 20) {
            tvTitleCount.setTextColor(Color.parseColor("#f56766"));
        } else {
            tvTitleCount.setTextColor(Color.parseColor("#bfbfbf"));
        }
        tvTitleCount.setText(count + "");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_living_start;
    }


    /**
     * Returns false for every key, so this override never reports a key as handled itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && backKeyConsumed == false) {
            setResult(RESULT_OK);
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            backKeyConsumed = false;
        }
        return false;
    }


    /**
     * Cover taps go to the image picker; the start button follows the permission path of the
     * current liveMode.
     */
    @OnClick({R.id.imageCoverAdd, R.id.btn_live_start, R.id.imageCover})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageCoverAdd:
            case R.id.imageCover:
                if (titleFocused) {
                    pickImageFromGallery();
                } else {
                    hideKeyboard(tvLiveTip.getWindowToken());
                }
                break;
            case R.id.btn_live_start:
                // Streaming needs the camera first and the microphone second. Each missing
                // permission starts a request and breaks out; onRequestPermissionsResult resumes
                // the same chain once the permission is granted.
                if (liveMode == LIVE_MODE_STREAMING) {
                    // 判断相机和麦克风权限是否打开,提醒用户
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();

                        ToastUtil.show("----Camera Permission not ok");
                        LogUtil.d("----checkPermission return true");
                        break;
                    } else if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {

                        requestAudioPermission();
                        break;
                    } else if (validateTitle()) {

                        // Only this streaming path disables the button; it is enabled again by the
                        // upload, start-live and dialog callbacks.
                        btnLiveStart.setEnabled(false);
                        uploadCoverThenStart();
                    }
                } else if (liveMode == LIVE_MODE_SCREEN) {
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {

                        requestAudioPermission();

                    } else if (validateTitle()) {
                        uploadCoverThenStart();
                    }
                }


                break;
        }
    }


    /**
     * Without a new local cover the flow goes to the share-or-start dialog. With one, the file is
     * uploaded and onUploadCoverSuccess calls createLiveRoom directly, so no share dialog appears
     * on that path.
     */
    private void uploadCoverThenStart() {
        if (!hasLocalCover) {
            startLiveOrShare();
        } else {
            File file = new File(localImagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            livePresenter.uploadCover(requestBody);
        }

    }

    /**
     * A granted storage permission opens the system picker for images; its result comes back with
     * request code 0.
     */
    protected void pickImageFromGallery() {

        // Check if the storage permission is already available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Storage permission has not been granted.
            requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_PERMISSION);
        } else {
            // Storage permissions has been granted, show the file picker.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 0 is handled by the first case in onActivityResult, which sends the
            // picked image to the cropper. onRequestPermissionsResult has no case for
            // REQUEST_STORAGE_PERMISSION, so after granting it the user has to tap the cover
            // again.
            startActivityForResult(pickIntent, 0);

        }
    }


    /**
     * If the system says a rationale should be shown, the request is made only after the user
     * confirms the dialog; otherwise the permission is requested at once.
     */
    protected void requestPermissionWithRationale(final String permission, String rationale,
                                                  final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // Display a simple dialog with rationale
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(LivingStartActivity.this, new String[]{permission},
                                    requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));

        } else {
            // Request the permission directly.
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * A dialog with the given title and message and up to two buttons.
     */
    protected void showAlertDialog(String title, String message,
                                   DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   String positiveText,
                                   DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   String negativeText) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onPositiveButtonClickListener)
                .setNegativeButton(negativeText, onNegativeButtonClickListener)
                .show();
    }

    /**
     * The popup is shared with requestAudioPermission. Its confirm function is replaced on every
     * call, so confirming always requests the permission that was asked for last.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            if (permissionPopup == null) {

                permissionPopup = new PermissionPopupWindow(this);
            }
            permissionPopup.setConfirmFuntion(new Func0<Void>() {
                @Override
                public Void call() {
                    ActivityCompat.requestPermissions(LivingStartActivity.this, new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA_PERMISSION);


                    return null;
                }
            });
            permissionPopup.show(btnLiveStart);

        } else {
            // Camera permission has not been granted yet.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }


    /**
     * Same pattern as requestCameraPermission, for RECORD_AUDIO and its own request code.
     */
    private void requestAudioPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.RECORD_AUDIO)) {
            if (permissionPopup == null) {

                permissionPopup = new PermissionPopupWindow(this);
            }
            permissionPopup.setConfirmFuntion(new Func0<Void>() {
                @Override
                public Void call() {
                    ActivityCompat.requestPermissions(LivingStartActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                            REQUEST_RECORD_AUDIO_PERMISSION);


                    return null;
                }
            });
            permissionPopup.show(btnLiveStart);

        } else {
            // Audio permission has not been granted yet.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_RECORD_AUDIO_PERMISSION);
        }
    }


    /**
     * Only one permission is requested at a time, so only grantResults[0] is read. An empty array,
     * as on a cancelled request, counts as denial and opens the settings prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.d("----grantedR");
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After the camera is granted, the microphone is checked before the flow
                    // continues, mirroring the order used by the start button.
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {

                        requestAudioPermission();
                    } else if (validateTitle()) {
                        uploadCoverThenStart();
                    }
                    LogUtil.d("----cameraPermission is Allowed");
                    ToastUtil.show("-----camera Permission is Allowed");

                } else {
                    showOpenSettingDialog("没有Camera权限将没法进行直播,请去设置界面打开权限");
                    LogUtil.e("---cameraPermission is disallowed");
                }
                break;
            case REQUEST_RECORD_AUDIO_PERMISSION:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (validateTitle()) {
                        uploadCoverThenStart();
                    }
                    LogUtil.d("----cameraPermission is Allowed");
                    ToastUtil.show("-----camera Permission is Allowed");
                } else {
                    showOpenSettingDialog("没有麦克风权限没法直播,请去设置界面打开权限");
                }
                break;
        }
    }


    /**
     * The popup and its action, opening this app's settings page, are set up once; only the
     * message changes between calls.
     */
    private void showOpenSettingDialog(String tip) {

        if (openSettingPopup == null) {
            openSettingPopup = new OpenSettingPopupWindow(this);

            openSettingPopup.setConfirmFuntion(new Func0<Void>() {
                @Override
                public Void call() {
                    openAppSettings();
                    return null;
                }
            });
        }
        openSettingPopup.setTitle(tip);
        openSettingPopup.show(btnLiveStart);


    }

    /**
     * The "package" URI made from this app's package name opens its details page in system
     * settings, where permissions can be switched on.
     */
    private void openAppSettings() {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        i.setData(uri);
        startActivity(i);

    }

    /**
     * Accepts a title of 1 to 20 characters that is not made up only of space characters. For
     * example "   " (3 spaces) counts 3 spaces out of a length of 3 and is rejected, while "a b"
     * counts 1 of 3 and passes. Only ' ' is counted, so "\t\t" matches \s but counts 0 of 2 and
     * passes.
     */
    private boolean validateTitle() {
        boolean result = false;
        if (TextUtils.isEmpty(liveTitle.getText())) {
            ToastUtil.show("请填写直播标题");
        } else if (liveTitle.getText().length() > 20) {
            ToastUtil.show("标题最多20个字");
            liveTitle.setFocusableInTouchMode(true);
            liveTitle.requestFocus();
        } else {
            //判断title是否全为空格
            Pattern pattern = Pattern.compile("\\s");
            Matcher matcher = pattern.matcher(liveTitle.getText());
            // The count loop runs only when the regex finds some whitespace, so titles with none
            // skip it.
            if (matcher.find()) {
                String title = liveTitle.getText().toString();
                int count = 0;
                for (int i = 0; i < title.length(); i++) {
                    if (title.charAt(i) == ' ') {
                        count++;
                    }
                }
                if (title.length() == count) {
                    ToastUtil.show("标题不能为空格");
                    liveTitle.setFocusableInTouchMode(true);
                    liveTitle.requestFocus();
                    return result;
                }
            }
            result = true;
        }

        return result;
    }


    private void initViews() {
    }

    private RecyclerView setupShareList(RecyclerView ptrShareRecycleView) {
        ptrShareRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ptrShareRecycleView.setHasFixedSize(true);
        return ptrShareRecycleView;
    }

    /**
     * 判断是否要直接去直播
     */
    private void startLiveOrShare() {

        KeyboardUtil.hideKeyboard(liveTitle, this);
        if (shareSucceeded) {
            startLiveAfterShare();

        } else if (shareAdapter.isHasNoSelected()) {
            if (liveConfirmPopup == null) {
                liveConfirmPopup = new LiveCommonDialog(this);
            }
            liveConfirmPopup.showDialog("分享可获得更多观众\n分享到朋友圈可获得更多粉丝哦~", "静静地开播", "分享到朋友圈",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            liveConfirmPopup.dismiss();
                            createLiveRoom();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            liveConfirmPopup.dismiss();
                            btnLiveStart.setEnabled(true);
                            shareAdapter.share(0);
                        }
                    });

        } else {
            if (liveConfirmPopup == null) {
                liveConfirmPopup = new LiveCommonDialog(this);
            }

            liveConfirmPopup.showDialog("将要打开" + shareAdapter.getSelectedPlateFormName() + "进行分享?", "取消", "前往", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            liveConfirmPopup.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            liveConfirmPopup.dismiss();
                            shareAdapter.share(shareAdapter.getSelectedPos());
                        }
                    });
            // The button is re-enabled because this branch only opens a share app; the live itself
            // starts later from the share-success event.
            btnLiveStart.setEnabled(true);

        }
        LogUtil.d("-----title is " + liveTitle.getText().toString());

    }


    /**
     * Sends the title and lastCoverUrl with a mode argument of 2 for screen recording and 1 for
     * streaming; other liveMode values send nothing.
     */
    private void createLiveRoom() {
        if (liveMode == LIVE_MODE_SCREEN) {

            livePresenter.startLive(lastCoverUrl, liveTitle.getText().toString(), 2, sourceType);
        } else if (liveMode == LIVE_MODE_STREAMING) {
            livePresenter.startLive(lastCoverUrl, liveTitle.getText().toString(), 1, sourceType);

        }

    }


    /**
     * Shown when the server reports result -12. Confirming calls endLive through roomPresenter,
     * and the end-live callbacks retry the start only if a share has already succeeded.
     */
    protected void showLiveIsOnPopup() {
        if (liveIsOnPopup == null) {
            liveIsOnPopup = new LiveIsOnPopWindow(this);
            liveIsOnPopup.setConfirmFuntion(new Func0<Void>() {
                @Override
                public Void call() {


                    //close
                    roomPresenter.endLive(1, 0, 1, 101, "closebyAndroid");

                    return null;
                }
            });
        }
        liveIsOnPopup.show(liveTitle);
    }


    /**
     * Wires up the title field: focus tracking with a scroll, a live character counter mirrored
     * into the share adapter, and keyboard visibility that controls titleFocused.
     */
    private void bindListeners() {

        liveTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int coverHeight;
                titleFocused = hasFocus;
                coverHeight = LiveUtils.getMeasureHeight(linearCoverContainer);

                LogUtil.d("-----coverHeigth is " + coverHeight);

                if (hasFocus) {
                    // When the title gains focus, the scroll view moves up by the measured cover
                    // height.
                    scrollView.scrollBy(0, -coverHeight);
                }
                LogUtil.d("-------onFocusChange hasFocus is " + hasFocus);
            }
        });
        liveTitle.setOnSoftInputListener(new SoftInputListener() {
            @Override
            public boolean onSoftInputChanged(boolean isShown) {
                LogUtil.d("=======setKeyboardExit is " + isShown);
                return false;
            }
        });

        liveTitle.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d("=====beforeTextChange s is " + s + "  start is " + start + " count is " + count + "  after is " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("-----onTextChange s is " + s + "  start is " + start + " before is " + before + "  count is " + count);
                // Runs on every edit, including the setText in init, so the counter and the
                // adapter's share title always match the field.
                updateTitleCount(s.length());
                if (shareAdapter != null) {
                    shareAdapter.setTitle(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });

        inputLayout.setKeyboardListener(new InputLayout.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {

                titleFocused = false;
            }

            @Override
            public void onKeyboardShown() {
                titleFocused = true;

            }
        });
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause because of where
     * registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusShareSuccess(ShareSuccessEvent shareSuccessEvent) {

        LogUtil.d("--onEventBusShareSuccess ");
        shareSucceeded = true;
        startLiveAfterShare();
    }

    /**
     * Like uploadCoverThenStart, but with no local cover it goes straight to createLiveRoom
     * instead of showing the share dialog again. With a local cover the file is uploaded again
     * each time, and the upload success starts the room.
     */
    private void startLiveAfterShare() {
        if (!hasLocalCover) {
            createLiveRoom();
        } else {
            File file = new File(localImagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            livePresenter.uploadCover(requestBody);
        }
    }


    /**
     * Unregistering here and registering in onResume keeps the pair balanced; EventBus rejects a
     * second register of the same subscriber.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Hands both injected presenters to the base class for cleanup when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter(livePresenter, roomPresenter);
    }

    @NonNull
    public LiveComponent buildComponent(@NonNull ActivityComponent activityComponent) {
        LiveComponent liveComponent = activityComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    /**
     * 生成房间号水印后开始推流
     */
    public void createWatermarkAndStart() {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {

                LogUtil.d("-----createWaterMask ");
                Bitmap textPaperInBitmap = Bitmap.createBitmap(DensityUtil.dp2px(cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity.this, 1230), DensityUtil.dp2px(cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity.this, 400), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(textPaperInBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextSize(DensityUtil.dp2px(cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity.this, 180));
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("咕噜直播房间号", 10, DensityUtil.dp2px(cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity.this, 200), paint);
                // The empty-string concatenation turns a null streamDomain into the text "null"
                // instead of passing null to drawText.
                canvas.drawText(streamDomain + "", 10, DensityUtil.dp2px(cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity.this, 380), paint);
                canvas.save(Canvas.ALL_SAVE_FLAG);

                LiveUtils.iconSave(textPaperInBitmap, LivingStartActivity.this);
                subscriber.onNext(textPaperInBitmap);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                Bitmap waterMask = (Bitmap) o;//转换成bitmap对象
                startAfterWatermark(waterMask);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("----createWatermark error is " + e);
                ToastUtil.show("抱歉,直播失败啦");
            }


            private void startAfterWatermark(Bitmap waterMask) {
                startStreamActivity();
            }
        });
    }

    /**
     * Picks the streaming or screen-recording activity from liveMode and passes the upstream URL,
     * prefixed with "URL:", plus the room info. It then finishes, so back from the stream screen
     * does not return here.
     */
    private void startStreamActivity() {
        hideKeyboard(liveTitle.getWindowToken());
        Intent intent = null;
        if (liveMode == LIVE_MODE_STREAMING) {
            intent = new Intent(this, QnStreamingActivity.class);
        } else if (liveMode == LIVE_MODE_SCREEN) {
            intent = new Intent(this, RecordScreenActivity.class);
        }
        intent.putExtra("pub_url", "URL:" + roomInfo.getUpStreamUrl());
        intent.putExtra("room_info", roomInfo);
        startActivity(intent);
        finish();
        LogUtil.d("=====record Stream url is URL:" + roomInfo.getUpStreamUrl());
    }


    /**
     * Only result 0 moves on: streaming first builds the watermark, screen recording launches
     * directly. Known error codes show a toast, -12 offers to end the live already running, codes
     * not listed do nothing, and a null room shows a generic failure.
     */
    private void handleRoomInfo(LivingRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        if (roomInfo != null) {
            switch (roomInfo.getResult()) {

                case 0:
                    streamDomain = roomInfo.getDomain();


                    if (liveMode == LIVE_MODE_STREAMING) {
                        createWatermarkAndStart();
                    } else if (liveMode == LIVE_MODE_SCREEN) {
                        startStreamActivity();
                    }
                    break;
                case -1://	未登陆
                    ToastUtil.show("你没有登录");
                    break;
                case -10://参数错误
                    ToastUtil.show("参数错误");
                    break;
                case -12://已经开播
                    showLiveIsOnPopup();
                    break;
                case -2://    用户没有绑定手机
                    ToastUtil.show("您没绑定手机");
                    break;
                case -11:
                    ToastUtil.show("你没有开通房间");
                    break;
                case -13://没有权限
                    ToastUtil.show("您没有直播权限");
                    break;
                case 20://系统异常
                    ToastUtil.show("抱歉,内部错误啦");
                    break;
            }

        } else {
            ToastUtil.show("抱歉,直播失败啦");
        }


    }


    /**
     * The button is re-enabled whatever result code came back, because handleRoomInfo may stay on
     * this screen.
     */
    @Override
    public void onStartLiveSuccess(LivingRoomInfo liringRoomInfo) {
        this.roomInfo = liringRoomInfo;

        handleRoomInfo(liringRoomInfo);

        btnLiveStart.setEnabled(true);


    }

    @Override
    public void onStartLiveFail(Throwable throwable) {

        ToastUtil.show("直播失败");
        btnLiveStart.setEnabled(true);

    }

    @Override
    public void onGetLiveTypeListSuccess(List<LiveType> liveTypes) {
        this.liveTypes = liveTypes;

    }

    @Override
    public void onGetLiveTypeListFail(Throwable throwable) {

        ToastUtil.show("获取分类失败");
        LogUtil.e("----onGetLiveTypeList fail is " + throwable.getMessage());
    }

    /**
     * Success and failure of ending the old live do the same thing: retry the start only when a
     * share has already succeeded, then release the end-live presenter.
     */
    @Override
    public void onEndLiveSuccess(EndLiveBean endLiveBean) {
        if (shareSucceeded) {
            startLiveAfterShare();
        }
        roomPresenter.release();
    }

    @Override
    public void onEndLiveFail(Throwable throwable) {
        if (shareSucceeded) {
            startLiveAfterShare();
        }
        roomPresenter.release();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 截取图片
     */
    public void startCrop(Uri uri) {
        UCrop.of(uri, cropOutputUri)
                .withAspectRatio(1.0F, 1.0F)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }


    /**
     * Every result is passed to UMShareAPI first so that share callbacks reach the share SDK. The
     * cover handling then runs only for the gallery (0) and crop requests.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            Uri imagePath;
            switch (requestCode) {
                case 0:
                    // Code 0 is the gallery pick started in pickImageFromGallery; the chosen image
                    // goes straight to the cropper.
                    imagePath = data.getData();
                    startCrop(imagePath);
                    break;
                case UCrop.REQUEST_CROP: // crop finished
                    handleCropResult(data);

                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) { // crop error
            handleCropError(data);
        }
    }

    /**
     * 重新初始化封面
     */
    public void setCoverImage(Uri imagePath, Bitmap cropBitmap) {

        String filrPath = imagePath.getEncodedPath();
        localImagePath = Uri.decode(filrPath);

        LogUtil.d("--1211--filrPath is " + filrPath + "  imagePath is " + localImagePath);
        imageCoverAdd.setVisibility(View.GONE);
        tvCoverAddTip.setVisibility(View.GONE);
        imageCover.setVisibility(View.VISIBLE);
        imageCover.setImageBitmap(cropBitmap);
    }


    /**
     * 处理截取结果
     *
     * @param result
     */
    private void handleCropResult(Intent result) {

        Bitmap cropBitmap = null;
        hasLocalCover = true;

        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                LogUtil.d("----1111--handleCropResult resultUri is " + resultUri);
                cropBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                LogUtil.e("--handleCropResult----fileNotFoundException is " + e);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.e("-----handleCropResult IOException is " + e);
            }
            setCoverImage(resultUri, cropBitmap);

        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the file at photoPath, unless it holds the cover already chosen, before reporting,
     * and falls back to a generic message when no error is attached.
     */
    private void handleCropError(Intent result) {
        deleteTempPhoto();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the shared crop file only when no cropped cover has been accepted, since that file
     * may hold the current cover.
     */
    private void deleteTempPhoto() {
        File file = new File(photoPath);
        if (!hasLocalCover && file.exists() && file.isFile()) {
            file.delete();
        }
    }


    /**
     * Re-enables the button first, because every outcome, failed or successful, ends the waiting
     * state. Only 0 moves on: the server URL becomes lastCoverUrl and the room is created; other
     * codes besides the two with toasts do nothing.
     */
    @Override
    public void onUploadCoverSuccess(SendCoverResult sendCoverResult) {


        btnLiveStart.setEnabled(true);

        int result = sendCoverResult.getResult();
        switch (result) {
            case 140001:
                ToastUtil.show("您未登录");
                break;
            case 100003:
                ToastUtil.show("文件上传失败");
                break;
            case 0:
                lastCoverUrl = sendCoverResult.getUrl();
                createLiveRoom();
                break;
        }
    }

    /**
     * Only the button is restored; no message is shown, and the user can press start again to
     * retry the upload.
     */
    @Override
    public void onUploadCoverFail(Throwable throwable) {
        btnLiveStart.setEnabled(true);

    }
}
