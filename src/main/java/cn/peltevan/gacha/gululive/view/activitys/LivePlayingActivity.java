/*
 * Shows one live room at a time in a three-page vertical pager, with a cover page above and below
 * the playing page, and lets the user swipe between neighbouring rooms. init builds a placeholder
 * RoomData from the intent's room id, wraps it in an ISlide helper and asks the presenter for the
 * room list. onGetRoomListSuccess feeds that list to the helper, whose preview callback fills both
 * cover pages. A settled swipe to page 0 or 2 makes the top or bottom neighbour current, reorders
 * the helper and reloads the playing fragment. Resources are released either on back key-up or in
 * onDestroy, with hasRelease stopping the second path from running after the first.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gquan.util.BitmapHelper;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.PlayRoomPresenter;
import cn.peltevan.gacha.gululive.utils.NetReceiver;
import cn.peltevan.gacha.gululive.utils.SlideHelper;
import cn.peltevan.gacha.gululive.utils.StatusBarCompat;
import cn.peltevan.gacha.gululive.view.fragments.LiveCoverFragment;
import cn.peltevan.gacha.gululive.view.fragments.LivePlayingFragment;
import cn.peltevan.gacha.gululive.view.interfaces.ISlide;
import cn.peltevan.gacha.gululive.view.interfaces.RoomPlayView;
import cn.peltevan.gacha.gululive.view.widgets.VerticalViewPager;

import com.github.mzule.activityrouter.annotation.Router;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.RoomData;
import com.peltevan.basedomain.entity.RoomIdList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The route carries roomId in its path and declares it an int parameter.
 */
@Router(value = {"live/:roomId/1"}, intParams = {"roomId"})
public class LivePlayingActivity extends BaseDaggerActivity<LiveComponent>
        implements RoomPlayView {

    // Index of the last page the pager settled on: 0 is the upper cover, 1 the player and 2 the
    // lower cover.
    public int mPosition;
    int roomId;
    String coverUrl;

    private View decorView;
    private LiveCoverFragment upCoverFragment;
    private LiveCoverFragment downCoverFragment;
    private LivePlayingFragment livePlayingFragment;

    // Holds the room list and the current room's top and bottom neighbours, and every swipe reads
    // from it.
    ISlide iSlide;

    @BindView(R.id.verticalViewPager)
    VerticalViewPager verticalViewPager;

    // Starts as a placeholder holding only id and cover, and is replaced by the matching list
    // entry once the list arrives.
    private RoomData currentRoomData;

    @Inject
    PlayRoomPresenter playRoomPresenter;

    // Shared receiver instance; this activity attaches to it only between onResume and onPause.
    private NetReceiver mNetReceiver = NetReceiver.getInstance();

    private boolean lastIsMobile; //上次连接的网络是否输移动网络

    // Set only on the back-key exit path, so that onDestroy does not release a second time.
    private boolean hasRelease;

    // Reports network changes with toasts; only mobile and Wi-Fi states update lastIsMobile.
    private NetReceiver.NetStateChangedListener mNetChangedListener = new NetReceiver.NetStateChangedListener() {

        @Override
        public void onNetStateChanged(NetReceiver.NetState netCode) {
            switch (netCode) {
                case NET_NO:
                    // No network leaves lastIsMobile unchanged, so mobile, then none, then Wi-Fi
                    // still shows the Wi-Fi notice.
                    NewToast.show(R.string.network_exception_hint, false);
                    break;
                case NET_2G:
                case NET_3G:
                case NET_4G:
                    lastIsMobile = true;
                    Toast.makeText(LivePlayingActivity.this, "正在使用2,3,4G网络,可能会产生费用", Toast.LENGTH_SHORT).show();
                    break;
                case NET_WIFI:
                    // The Wi-Fi notice appears only on a switch from a mobile network, not when
                    // Wi-Fi reconnects after Wi-Fi.
                    if (lastIsMobile) {
                        ToastUtil.show("已连接到WIFI");
                    }
                    lastIsMobile = false;
                    break;

                default:
                    break;
            }
        }
    };

    // Injection fills playRoomPresenter, which init calls, so it has to run before init.
    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent activityComponent) {
        LiveComponent liveComponent = activityComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Translucent bars are requested only on API 20 and up, so API 19 and below skip this
        // block.
        if (Build.VERSION.SDK_INT > 19) {
            decorView = getWindow().getDecorView();
            decorView.setFitsSystemWindows(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        StatusBarCompat.adapter4StatusBar(this, Color.parseColor("#bdbdbd"));

        // Keeps the screen on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        // Falls back to -1 when the intent carries no room id.
        roomId = intent.getIntExtra(Constant.ROOMID, -1);

        //设置当前room bean
        playRoomPresenter.getRoomIdList(1);
        currentRoomData = new RoomData();

        // With no cover URL, the BitmapHelper default key stands in as the cover.
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = BitmapHelper.KEY_DEF;
        }
        currentRoomData.setCover(coverUrl);
        currentRoomData.setRoomId(roomId);

        //初始化滑动
        iSlide = new SlideHelper(currentRoomData);

        // The callback uses the cover fragments created below, so it must not fire before they are
        // assigned.
        iSlide.setLoadPreviewListener(new ISlide.OnLoadImageFinishedListener() {
            @Override
            public void onLoadFinished(RoomData topRoom, RoomData bottomRoom) {
                upCoverFragment.loadImgUrl(topRoom.getCover());
                downCoverFragment.loadImgUrl(bottomRoom.getCover());
            }
        });

        // Insertion order fixes the page indexes the swipe switch depends on: 0 is the upper
        // cover, 1 the player and 2 the lower cover.
        List<Fragment> fragmentList = new ArrayList<>();
        upCoverFragment = new LiveCoverFragment();
        downCoverFragment = new LiveCoverFragment();
        livePlayingFragment = LivePlayingFragment.getInstance(currentRoomData);

        fragmentList.add(upCoverFragment);
        fragmentList.add(livePlayingFragment);
        fragmentList.add(downCoverFragment);

        // Disables the edge glow at the first and last pages.
        verticalViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        verticalViewPager.setFragments(getSupportFragmentManager(), fragmentList);
        verticalViewPager.setOnPageFlipListener(new VerticalViewPager.OnPageFlipListener() {
            @Override
            public void onMainPageResume() {
                LogUtil.d("---onMainPageResume");
            }

            @Override
            public void onPageScrollChanged(int position) {
                mPosition = position;

                // The current room is left with leaveRoom(false) on every settled page change,
                // position 1 included.
                if (livePlayingFragment != null) {
                    livePlayingFragment.leaveRoom(false);
                }

                switch (position) {
                    //调出了主面板
                    case 1:
                        break;
                    //下滑
                    case 0:
                        LogUtil.d("----down slide 下滑");
                        // A swipe down lands on page 0, so the top neighbour becomes current; the
                        // helper is updated, then reordered through getBottomAndReorder before the
                        // player reloads.
                        currentRoomData = iSlide.getTop();
                        iSlide.setCurrentRoomData(currentRoomData);
                        iSlide.getBottomAndReorder();
                        reloadCurrentRoom(currentRoomData);
                        break;
                    //上滑
                    case 2:
                        LogUtil.d("--had_up slide 上滑");
                        // A swipe up lands on page 2, so the bottom neighbour becomes current,
                        // mirroring page 0 but reordering with getTopAndReorder.
                        RoomData slidingRoom = iSlide.getBottom();
                        currentRoomData = slidingRoom;
                        iSlide.setCurrentRoomData(currentRoomData);
                        iSlide.getTopAndReorder();
                        reloadCurrentRoom(slidingRoom);
                        break;
                }
                LogUtil.d("----onPageScrollChanged position is " + position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.d("----onPageScrolled position is " + position
                        + "  positionOffset is " + positionOffset);

                // Player animations pause on every scroll step and are resumed only once the pager
                // goes idle.
                if (livePlayingFragment != null) {
                    livePlayingFragment.pauseAnim();
                }
            }

            @Override
            public void onPageScrollStateIdel() {
                LogUtil.d("----onPageScrollStateIdel");

                if (livePlayingFragment != null) {
                    livePlayingFragment.resumeAnim();
                }
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The translucent flags are reapplied each time the window regains focus, for example
        // after a dialog closes.
        if (hasFocus) {
            setFullScreen();
        }
    }

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * 重新加载播放页面
     *
     * @param data
     */
    private void reloadCurrentRoom(RoomData data) {
        // Needs livePlayingFragment to be non-null; init creates it before any swipe can happen.
        currentRoomData = data;
        livePlayingFragment.reload(data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN reaches the fragment, and the event still goes through normal dispatch
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && livePlayingFragment != null) {
            livePlayingFragment.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_playing;
    }

    @Override
    public void onGetRoomListSuccess(RoomIdList data) {
        List<RoomData> list = data.getData();
        // The placeholder is matched by RoomData equality and swapped for the list's own entry, so
        // later swipes work on the full list object.
        if (list.contains(currentRoomData)) {
            int index = list.indexOf(currentRoomData);
            currentRoomData = list.get(index);
        }
        data.setData(list);
        // The list must be set first, because loadPreviewCover works from it and triggers the
        // cover callback set in init.
        iSlide.setRoomDataList(data);
        iSlide.loadPreviewCover(currentRoomData, data);
    }

    // On failure loadPreviewCover is never reached, so the cover pages keep whatever they already
    // show.
    @Override
    public void onGetRoomListFail(Throwable throwable) {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed unless the activity finishes; any other key returns false so it is
        // handled elsewhere.
        boolean ret = true;
        LogUtil.d("-----event getRepeatcount is " + event.getRepeatCount());

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the fragment's onBackkeyUp returns true, it has taken the back press and the
            // activity stays open with true returned.
            if (livePlayingFragment == null || !livePlayingFragment.onBackkeyUp()) {
                // The flag is set before finish so that the later onDestroy skips releaseAll.
                hasRelease = true;
                release();
                finish();
                LogUtil.d("-----LivingPlayingActivity release");
                ret = super.onKeyUp(keyCode, event);
            }
        } else {
            ret = false;
        }
        return ret;
    }

    // Frees the bitmap cache, the slide helper and the pager's fragments, but does not call
    // leaveRoom(true).
    private void release() {
        BitmapHelper.getInstance().cleanLruCache();

        if (iSlide != null) {
            iSlide.release();
        }
        if (verticalViewPager != null) {
            verticalViewPager.destroyFragment();
        }
        LogUtil.e("-----livingPlayingFragment release");
    }

    // Does everything release does and then leaves the room with leaveRoom(true); onDestroy calls
    // it when back was not used.
    public void releaseAll() {

        BitmapHelper.getInstance().cleanLruCache();

        if (iSlide != null) {
            iSlide.release();
        }
        if (verticalViewPager != null) {
            verticalViewPager.destroyFragment();
        }
        LogUtil.e("-----livingPlayingFragment release");

        if (livePlayingFragment != null) {
            LogUtil.d("-----livePlayingFragment leaveRoom(true)");
            livePlayingFragment.leaveRoom(true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The broadcast and listener are added here and removed in onPause, so the notices only
        // appear while the activity is in the foreground.
        if (mNetReceiver != null) {
            mNetReceiver.registNetBroadCast(getApplicationContext());
            mNetReceiver.addNetStateChangeListener(mNetChangedListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNetReceiver != null) {
            mNetReceiver.unRegistNetBroadCast(getApplicationContext());
            mNetReceiver.remoteNetStateChangeListener(mNetChangedListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the back key already released, so the cleanup runs only once.
        if (!hasRelease) {
            releaseAll();
        }
    }
}
