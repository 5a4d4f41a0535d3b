/*
 * Shows a live-streaming category screen. The "columnId" extra is sent to the presenter, and the
 * category list it returns through onGetLiveCateByParentIdSuccess gets a "推荐" entry put in front
 * of it. That list feeds a ViewPager, and a scrollable TabLayout mirrors the pager. A toggle
 * button lays a full category list fragment over the tabs and pager. The start-live button checks
 * login, then camera, then microphone permission before asking the presenter to create a room, and
 * permission results resume that same chain. onNewIntent reuses the activity for another category
 * by hiding the overlay and reloading data.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gululive.adapter.LiveCateViewPageAdapter;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.LivePresenter;
import cn.peltevan.gacha.gululive.view.fragments.LiveCateFragment;
import cn.peltevan.gacha.gululive.view.interfaces.LiveView;
import cn.peltevan.gacha.gululive.view.popup.OpenSettingPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.PermissionPopupWindow;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.LiveCate;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func0;

@SuppressWarnings("MissingPermission")
public class GuluEntertainmentActivity extends BaseToolBarActivity<LiveComponent> implements LiveView {
    /**
     * Parent category id from the "columnId" extra, -1 when absent; it is sent to the presenter
     * and also becomes the id of the prepended recommend page.
     */
    int catedId;
    /**
     * Full category list overlay; null until the more-categories button is first pressed, after
     * which the same instance is only shown or hidden.
     */
    LiveCateFragment liveCateFragment;
    LayoutInflater inflater;
    private LiveCateViewPageAdapter liveCateViewPageAdapter;
    private String cateName;
    @Inject
    LinearLayoutManager linearLayoutManager;

    /**
     * Last list received from the presenter, with the recommend entry at index 0; still null
     * during init, so the adapter starts with a null list.
     */
    private List<LiveCate> cateList;
    /**
     * One recommend entry reused across reloads; each load only refreshes its id to the current
     * catedId.
     */
    private LiveCate recommendCate;
    /**
     * Shared by the camera and audio requests; each request replaces its confirm function, so
     * confirming asks for whichever permission was requested last.
     */
    private PermissionPopupWindow permissionPopupWindow;
    private OpenSettingPopupWindow openSettingPopupWindow;
    /**
     * Set to true when the user cancels the progress dialog.
     */
    private boolean cancelStart;
    private ProgressDialog mProgressDialog;
    private String domain;
    private String parentCateDomain;
    private String starName;
    private String avater;
    /**
     * Page to select once categories arrive; 0 until onNewIntent reads "cate_pos", and it keeps
     * its last value for later loads.
     */
    private int selectedPos;


    @BindView(R.id.entertainmenttabs)
    TabLayout entertainmenttabs;
    @BindView(R.id.entertainmentviewPager)
    ViewPager entertainmentviewPager;
    @BindView(R.id.imgMoreCate)
    ImageView imgMoreCate;
    @BindView(R.id.framelayoutMoreCateContainer)
    FrameLayout framelayoutMoreCateContainer;
    @BindView(R.id.tvAllCate)
    TextView tvAllCate;
    @BindView(R.id.img_startLive)
    ImageButton imgStartLive;

    @Inject
    LivePresenter livePresenter;

    /**
     * Request codes that onRequestPermissionsResult switches on to tell which permission's answer
     * came back.
     */
    private static final int REQUEST_CAMERA = 17;
    private static final int REQUEST_AUDIO = 18;

    @Override
    public void init(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
        // The adapter is built before loadData so that initFragment below and the later category
        // callback have an adapter to feed; cateList is still null at this point.
        liveCateViewPageAdapter = new LiveCateViewPageAdapter(getSupportFragmentManager(), cateList);/*初始化adpater*/
        Intent intent = getIntent();
        loadData(intent);
        LogUtil.e("---------------------------entertainment activity init");
        // Wires pager and tabs right away with the null list; the real pages come later through
        // onGetLiveCateByParentIdSuccess.
        initFragment(cateList);
    }


    //初始化左右滑动分类fragment 传入
    private void initFragment(List<LiveCate> cateList) {
        // Runs from init and again after each category load, and each run adds another tab
        // listener; the list and parent domain go into the adapter before setAdapter so the pages
        // built there already see them.
        liveCateViewPageAdapter.setCateList(cateList);/*给adapter 添加数据编源*/
        // Keeps two pages on each side of the current one alive, so swiping back to a neighbour
        // does not rebuild its fragment.
        entertainmentviewPager.setOffscreenPageLimit(2);/*设置viewpager最大缓优长度*/
        liveCateViewPageAdapter.setParentCateDomain(parentCateDomain);
        entertainmentviewPager.setAdapter(liveCateViewPageAdapter);/*把adapter添加到viewpage*/
        entertainmenttabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {/*给tablayout 添加点击事件*/
            @Override
            public void onTabSelected(TabLayout.Tab tab) {   /*当tablayout 被选定时,添加对应页面到viewpage*/
                entertainmentviewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab and
        // page selection in sync, so it has to follow setAdapter.
        entertainmenttabs.setupWithViewPager(entertainmentviewPager);/*给tablayout 添加到viewpage里面*/
        // Scrollable mode lets any number of category tabs fit by scrolling instead of squeezing
        // them into the width.
        entertainmenttabs.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    protected String getTitleString() {
        // cateName is set by loadData from the "cate_name" extra.
        return cateName;
    }

    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        // Closes the screen once the base class has handled the back tap.
        finish();
    }

    private void loadData(Intent intent) {
        // A missing "columnId" extra gives -1, and that value is still passed to the presenter.
        catedId = intent.getIntExtra("columnId", -1);
        cateName = intent.getStringExtra("cate_name");
        // tvTitle belongs to the base toolbar activity; the title is set here too because loadData
        // runs again on each new intent.
        tvTitle.setText(cateName);
        parentCateDomain = intent.getStringExtra(Constant.KEY_PARENT_CATEDOMAIN);
        // The answer comes back through onGetLiveCateByParentIdSuccess or
        // onGetLiveCateByParentIdFail.
        livePresenter.getCategoryByParentId(catedId);
        LogUtil.d("----GuLUEntertainment catedIs is " + catedId);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hides the overlay added by the more-categories button so the new category opens on its
        // tab pages.
        getSupportFragmentManager().beginTransaction().hide(liveCateFragment).commit();//隐藏掉先前显示的全部分类列表界面
        // Uses the same 700 ms delay as the overlay's close path in onClick before tabs and pager
        // reappear.
        tvAllCate.postDelayed(new Runnable() {
            @Override
            public void run() {
                showView(entertainmenttabs, entertainmentviewPager);
            }
        }, 700);
        tvAllCate.setVisibility(View.GONE);
        // Resets the toggle icon to its add state, matching the next press, which shows the hidden
        // overlay.
        imgMoreCate.setImageResource(R.drawable.live_icon_add);
        LogUtil.d("---_________________-onNewIntern cateId is " + intent.getIntExtra("columnId", -1));
        // Read before loadData so that onGetLiveCateByParentIdSuccess selects this page; a missing
        // extra means page 0.
        selectedPos = intent.getIntExtra("cate_pos", 0);
        String title = intent.getStringExtra("cate_name");
        tvTitle.setText(title);
        // loadData rereads all extras and asks for the categories again, which rebuilds the pages.
        loadData(intent);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_guluentertainment;
    }

    // 申请摄影头权限
    private void requestCameraPermission() {
        // shouldShowRequestPermissionRationale is true after an earlier refusal without "don't ask
        // again", so the explanatory popup appears first; otherwise the system dialog is requested
        // directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            //允许弹出 提交权限请求
            //用popwindow将提交权限
            if (permissionPopupWindow == null) {
                permissionPopupWindow = new PermissionPopupWindow(this);
            }
            // The confirm callback is set on every call because the popup is shared with the audio
            // request; it asks the system and then dismisses the popup.
            permissionPopupWindow.setConfirmFuntion(new Func0<Void>() {
                @Override
                public Void call() {
                    ActivityCompat.requestPermissions(GuluEntertainmentActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                    permissionPopupWindow.dismiss();
                    return null;
                }
            });
            permissionPopupWindow.setTitle("直播需要Camera权限");
            // The popup is anchored to the start-live button.
            permissionPopupWindow.show(imgStartLive);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void requestAudioPermission() {
        // Same flow as requestCameraPermission, for the microphone with REQUEST_AUDIO.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            //允许弹出 提交权限请求
            //用popwindow将提交权限
            if (permissionPopupWindow == null) {
                permissionPopupWindow = new PermissionPopupWindow(this);
            }
            permissionPopupWindow.setConfirmFuntion(new Func0<Void>() {
                @Override
                public Void call() {
                    ActivityCompat.requestPermissions(GuluEntertainmentActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
                    permissionPopupWindow.dismiss();
                    return null;
                }
            });
            permissionPopupWindow.setTitle("直播需要麦克风权限");
            permissionPopupWindow.show(imgStartLive);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
        }
    }


    @OnClick({R.id.img_startLive, R.id.imgMoreCate})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imgMoreCate:
                // Disabled while toggling so repeated taps cannot start another transaction; every
                // branch re-enables it, and the close branch does so only after 700 ms.
                imgMoreCate.setEnabled(false);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Fades the overlay in on add or show and out on hide.
                transaction.setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha, R.anim.in_alpha, R.anim.out_alpha);//显示关闭动画
                // Three states: not created yet (add it), created and hidden (show it), shown
                // (hide it).
                if (liveCateFragment == null) { //第一次点击  隐藏对应的viewpage  工具栏不变
                    framelayoutMoreCateContainer.setVisibility(View.VISIBLE);//显示全部分类
                    liveCateFragment = new LiveCateFragment();
                    hideView(entertainmenttabs, entertainmentviewPager);
                    showView(tvAllCate);
                    // Added once and from then on only shown or hidden, so the fragment keeps its
                    // state across toggles.
                    transaction.add(R.id.framelayoutMoreCateContainer, liveCateFragment).commit();
                    imgMoreCate.setImageResource(R.drawable.live_icon_close3);
                    imgMoreCate.setEnabled(true);
                } else {
                    if (liveCateFragment.isHidden()) {             //下不是第一次点击且 liveCateFragment隐藏
                        transaction.show(liveCateFragment).commit();
                        imgMoreCate.setImageResource(R.drawable.live_icon_close3);
                        entertainmenttabs.setVisibility(View.GONE);
                        tvAllCate.setVisibility(View.VISIBLE);
                        framelayoutMoreCateContainer.setVisibility(View.VISIBLE);//显示全部分类
                        hideView(entertainmenttabs, entertainmentviewPager);
                        showView(tvAllCate);
                        imgMoreCate.setEnabled(true);
                    } else {
                        transaction.hide(liveCateFragment).commit();
                        // Tabs and pager return only after 700 ms, letting the fade-out play
                        // first; the button stays disabled until then.
                        entertainmentviewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showView(entertainmenttabs, entertainmentviewPager);
                                tvAllCate.setVisibility(View.GONE);
                                imgMoreCate.setEnabled(true);
                            }
                        }, 700);
                        imgMoreCate.setImageResource(R.drawable.live_icon_add);
                    }
                }
                break;
            case R.id.img_startLive:
                // 检查是否登入, 检查权限, 然后创建房间
                if (!UserUtils.isLogin(this)) {
                    // Not logged in: the login screen opens and no room is created; the user has
                    // to tap again afterwards.
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Camera is checked before microphone; a missing permission ends the click,
                    // and onRequestPermissionsResult continues the chain.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //申请camera权限
                        requestCameraPermission();
                        LogUtil.d("----checkPermission return true");
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        //申请麦克风权限
                        requestAudioPermission();
                        return;
                    }
                    // Stays disabled until onCreateRoomSuccess or onCreateRoomFail re-enables it,
                    // so a second tap cannot ask for another room meanwhile.
                    imgStartLive.setEnabled(false);
                    livePresenter.createRoom(1);
                }

                break;
        }

    }

    //申请权限返回 根据不同的返回码
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.d("----grantedResults lengtn  is " + grantResults.length);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // An empty grantResults array counts as refused; once camera is granted, the
                // microphone is checked next and the room is created only when both are held.
                if (grantResults.length > 0 &&
                        (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        //申请麦克风权限
                        requestAudioPermission();
                    } else {
                        livePresenter.createRoom(1);
                    }
                    LogUtil.d("----cameraPermission is Allowed");
                } else {
                    // A refusal shows the popup that leads to this app's page in system settings.
                    toastPermissionPop("直播需要摄像头权限,请去打开权限");
                    LogUtil.e("---cameraPermission is disallowed");
                }
                break;
            case REQUEST_AUDIO:
                // An audio grant creates the room directly, since this request is only made once
                // camera was already held.
                if (grantResults.length > 0 &&
                        (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    livePresenter.createRoom(1);
                    LogUtil.d("----cameraPermission is Allowed");
                } else {
                    toastPermissionPop("直播需要麦克风权限,请去打开权限");
                }
                break;
        }
    }

    /**
     * The settings popup is built once, and its confirm function is set only then; the title is
     * updated on every call.
     */
    private void toastPermissionPop(String tilte) {
        //引导用户去设置里打开权限
        if (openSettingPopupWindow == null) {
            openSettingPopupWindow = new OpenSettingPopupWindow(this);
            openSettingPopupWindow.setConfirmFuntion(new Func0<Void>() {
                @Override
                public Void call() {
                    openPermissionSetting();
                    return null;
                }
            });
        }
        openSettingPopupWindow.setTitle(tilte);
        // Skipped while the activity is finishing, since the popup needs the activity's window.
        if (!this.isFinishing()) {
            openSettingPopupWindow.show(imgStartLive);
        }
    }

    private void openPermissionSetting() {
        // Opens this app's details page in system settings; the "package" URI selects the app by
        // its package name.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    @NonNull
    public LiveComponent initComponent(@NonNull ActivityComponent activityComponent) {
        //LiveComponent 获取LivePresent;
        LiveComponent liveComponent = activityComponent.provideLiveComponent();
        // Fills livePresenter and linearLayoutManager, which loadData and the click handlers rely
        // on.
        liveComponent.inject(this);
        return liveComponent;
    }

    /**
     * Nulling the dialog makes the next showAuthProgressDialog build a fresh one.
     */
    private void closeAuthProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void showAuthProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setMessage("正在检测直播权限...");
        }
        // The cancel listener is set on every show; cancelling records cancelStart.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelStart = true;
            }
        });

        mProgressDialog.show();
    }


    @Override
    public void onCreateRoomSuccess(CreateRoomResult result) {
        // -13 shows the room-suspended message, -1 the login message and 150002 the
        // no-live-permission message; -10, -2 and 0 show nothing, and any other code shows a
        // generic retry message.
        switch (result.getResult()) {
            case -13:
                NewToast.show("您的房间被封停啦,请联系平台管理员", false);
                break;
            case -10:
            case -2:
            case 0:
                break;
            case -1:
                NewToast.show("请先登录", false);
                break;
            case 150002:
                NewToast.show("您没有直播权限,请联系客服", false);
                break;
            default:
                NewToast.show("开启房间失败,请重试", false);
                break;
        }
        // Re-enabled for every result code, undoing the disable in onClick.
        imgStartLive.setEnabled(true);
    }


    @Override
    public void onCreateRoomFail(Throwable e) {
        // Any failure is reported to the user as a network problem.
        NewToast.show("当前网络不可用 请检查网络", false);
        imgStartLive.setEnabled(true);
    }

    @Override
    public void onGetLiveCateByParentIdSuccess(List<LiveCate> getCateList) {
        LogUtil.d("-----onGetLiveCateByParentIdSuccess is " + getCateList);
        if (recommendCate == null) {
            recommendCate = new LiveCate();
            recommendCate.setCateName("推荐");
        }
        recommendCate.setCateId(catedId);
        // Inserted at index 0 of the list the presenter returned, so that list itself is changed
        // and page 0 is always the recommend page; for example three categories become four pages,
        // with recommend first.
        getCateList.add(0, recommendCate);
        cateList = getCateList;
        // Runs initFragment again so the adapter and tabs get the new list, then
        // notifyDataSetChanged refreshes pages that were already built.
        initFragment(getCateList);
        liveCateViewPageAdapter.notifyDataSetChanged();
        // Switches without animation to selectedPos; ViewPager clamps a position past the last
        // page to the last page.
        entertainmentviewPager.setCurrentItem(selectedPos, false);
        LogUtil.d("------selected Pos is " + selectedPos);
    }

    @Override
    public void onGetLiveCateByParentIdFail(Throwable e) {
        // A failure is only logged, and the pager keeps its previous pages.
        LogUtil.e("---getLiveCateByParentIdFail is " + e);
    }
}
