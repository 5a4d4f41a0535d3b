/*
 * Fragment that shows another user's live-streaming profile: counters, an enter-live-room button,
 * a two-column grid of playback videos, and follow state. Data arrives when the host calls
 * fillHisLiveInfo with a He record. That call sets userId, asks playbackPresenter for the playback
 * list (answered through onGetTaskSuccess or onGetTaskFail) and rebuilds the grid adapter. Follow
 * state comes from a list of followed user ids loaded from cache in onCreateView.
 * attentionStatusFill compares that list with userId and reports the result to the host if it
 * implements IAttenitonStatus. handleFollow calls the follow presenter, and its success callbacks
 * update hasFollowed, the id list, the cache and an EventBus AttentionEvent.
 */
package cn.peltevan.gacha.module.self.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NetworkUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.HisBackVideoAdapter;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.HisHomePresenter;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.activitys.FanListActivity;
import cn.peltevan.gacha.gululive.view.activitys.HisPlaybackListActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.gululive.view.activitys.RankActivity;
import cn.peltevan.gacha.gululive.view.activitys.SubscribedListActivity;
import cn.peltevan.gacha.gululive.view.interfaces.HisHomeView;
import cn.peltevan.gacha.gululive.view.interfaces.IAttenitonStatus;
import cn.peltevan.gacha.gululive.view.interfaces.PlayBackListView;
import cn.peltevan.gacha.util.cache.CacheHelper;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.basedomain.entity.DeleteVideoResult;
import com.peltevan.basedomain.entity.He;
import com.peltevan.basedomain.entity.PlayBackList;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HisLiveHomeFragment extends BaseDaggerFragment<LiveComponent> implements
        PlayBackListView<PlayBackList>, HisHomeView {
    /**
     * Null unless the host activity implements IAttenitonStatus; then every attention change stays
     * local to this fragment.
     */
    IAttenitonStatus attenitonStatus;
    /**
     * Chooses between follow and unfollow in handleFollow; public and also set through
     * setHasFollowed, so the host can override it.
     */
    public boolean hasFollowed;
    /**
     * Stays 0 until fillHisLiveInfo runs; onClick treats 0 as no user loaded and skips navigation.
     */
    int userId;
    @Inject
    HisHomePresenter hisHomePresenter;
    @Inject
    FollowPresenter followerPresenter;
    @BindView(R.id.tvHisVideo)
    TextView tvHisVideo;
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.relaHisSubscribed)
    RelativeLayout relaHisSubscribed;
    @BindView(R.id.relaGivenGZ)
    RelativeLayout relaGivenGZ;
    @BindView(R.id.relaSendedGD)
    RelativeLayout relaSendedGD;
    @BindView(R.id.relaHisAttention)
    RelativeLayout relaHisAttention;
    @BindView(R.id.tvHisSubscribedCount)
    TextView tvHisSubscribedCount;
    @BindView(R.id.tvhisfanCount)
    TextView tvHisFansCount;
    @BindView(R.id.tvGivenGZ)
    TextView tvGivenGZ;
    @BindView(R.id.tvSendedGD)
    TextView tvSendedGD;
    @BindView(R.id.btnEnterLiveRoom)
    Button btnEnterLiveRoom;
    @Inject
    ACache aCache;
    @BindView(R.id.linearContribute)
    LinearLayout linearContribute;

    @BindView(R.id.tvContribute)
    TextView tvContribute;
    @BindView(R.id.relaPlayBack)
    RelativeLayout relaPlayBack;
    @BindView(R.id.recycleViewPlayback)
    RecyclerView recycleViewPlayback;

    private HisBackVideoAdapter hisBackVideoAdapter;
    @Inject
    PlaybackPresenter playbackPresenter;


    /**
     * Null until the cache load in onCreateView delivers an AttentionUserList, and every use below
     * checks for that null.
     */
    private List<Integer> attentionList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeping the host as a callback lets follow changes update the host's own follow control.
        if (activity instanceof IAttenitonStatus) {
            attenitonStatus = (IAttenitonStatus) activity;
        }
    }

    @Override
    public void init() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_fragment_hishome;
    }


    /**
     * Null before fillHisLiveInfo, which makes onClick return early for the live-room and
     * contribution actions.
     */
    He he;

    public void fillHisLiveInfo(He he) {
        // A null record is ignored, leaving all earlier state and views unchanged.
        if (he == null) return;
        this.he = he;
        this.userId = he.getUserId();
        // If the cached ids have not loaded yet, this reports not followed; the cache callback in
        // onCreateView later re-runs the check with the real list.
        this.attentionStatusFill();
        tvHisFansCount.setText(LiveUtils.numFormatEnglish(he.getFansCount()));
        tvHisSubscribedCount.setText(LiveUtils.numFormatEnglish(he.getFollowingCount()));
        tvGivenGZ.setText(LiveUtils.numFormatEnglish(he.getIncomeGDiamonds()));
        tvSendedGD.setText(LiveUtils.numFormatEnglish(he.getGivedGBeans()));
        playbackPresenter.getPlayList(he.getUserId(), 1, 4);
        // Every call builds a new layout manager and adapter, so a second call with another record
        // replaces the old grid content.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycleViewPlayback.setLayoutManager(gridLayoutManager);
        recycleViewPlayback.setHasFixedSize(true);
        hisBackVideoAdapter = new HisBackVideoAdapter(getActivity());
        recycleViewPlayback.setAdapter(hisBackVideoAdapter);
        // liveStatus 1 enables a green button. -1 means the user has no live room, and any other
        // value means the host is not live. Both of those disable the button and turn it gray.
        if (he.getLiveStatus() == 1) {
            btnEnterLiveRoom.setEnabled(true);
            btnEnterLiveRoom.setText("进入直播间");
            btnEnterLiveRoom.setBackgroundResource(R.drawable.live_bg_green_solid);
        } else {
            if (he.getLiveStatus() == -1) {
                btnEnterLiveRoom.setText("该用户还未开通直播间");
            } else {
                btnEnterLiveRoom.setText("主播还未开播");
            }

            btnEnterLiveRoom.setEnabled(false);
            btnEnterLiveRoom.setBackgroundResource(R.drawable.live_bg_gray_solid);
        }
        // setUserVisibleHint repeats this focus request whenever the fragment becomes visible
        // again.
        relaHisSubscribed.setFocusable(true);
        relaHisSubscribed.setFocusableInTouchMode(true);
        relaHisSubscribed.requestFocus();
    }

    private void attentionStatusFill() {
        // Followed only when the list has loaded and contains userId; a null list counts as not
        // followed.
        if (attentionList != null && attentionList.contains(userId)) {
            hasFollowed = true;
            if (null != attenitonStatus) {
                attenitonStatus.onAttentionChange(true);
            }
        } else {
            hasFollowed = false;
            if (null != attenitonStatus) {

                attenitonStatus.onAttentionChange(false);
            }
        }
    }

    @OnClick({R.id.relaHisSubscribed, R.id.imageHisVideoArrow, R.id.relaHisAttention, R.id.btnEnterLiveRoom, R.id.tvHisVideo,R.id.linearContribute})
    public void onClick(View view) {
        switch (view.getId()) {

            // The video label and its arrow open the same playback list screen.
            case R.id.tvHisVideo:
            case R.id.imageHisVideoArrow:
                // userId 0 means no profile has been filled in yet, so the tap does nothing.
                if (userId != 0) {
                    HisPlaybackListActivity.jumpToHisPlayBackList(getActivity(), userId);
                }
                break;
            case R.id.relaHisSubscribed:
                if (userId != 0) {
                    LogUtil.d("---userId is " + userId);
                    SubscribedListActivity.jumpToSubListActivity(getActivity(), userId, 1);
                }
                break;
            case R.id.relaHisAttention:
                if (userId != 0) {
                    LogUtil.d("---userId is " + userId);
                    FanListActivity.jumpToFanList(getActivity(), userId, 1);
                }
                break;
            case R.id.btnEnterLiveRoom:
                // The network check comes first, so an offline tap only shows a toast, even before
                // any profile has loaded.
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    ToastUtil.show("您没有连网");
                    return;
                }
                if (he == null) return;
                // Only a live user can be entered. liveSourceType 2 opens ObsLiveActivity and 1
                // opens LivePlayingActivity, both with the room id under Constant.ROOMID. Any
                // other type does nothing.
                if (he.getLiveStatus() == 1) {

                    if (he.getLiveSourceType() == 2) {
                        Intent intent = new Intent(getActivity(), ObsLiveActivity.class);
                        intent.putExtra(Constant.ROOMID, he.getRoomId());
                        startActivity(intent);

                    } else if (he.getLiveSourceType() == 1) {
                        Intent intent = new Intent(getActivity(), LivePlayingActivity.class);
                        intent.putExtra(Constant.ROOMID, he.getRoomId());
                        startActivity(intent);
                    }


                }
                break;
            //贡献跳转
            case R.id.linearContribute:
                if (he == null) return;
                RankActivity.startRankActvitiy(getActivity(),he.getRoomId());
                break;

        }
    }


    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent parentComponent) {

        // Injects the presenters and aCache, so those @Inject fields stay null until this runs.
        LiveComponent liveComponent = parentComponent.provideLiveComponent();
        liveComponent.inject(this);

        return liveComponent;
    }


    @Override
    public void onGetTaskSuccess(PlayBackList playBackList) {
        LogUtil.d("-----onGetTask success is " + playBackList);

        // A null result, null items or an empty item list hide the whole playback section instead
        // of showing an empty grid.
        if (playBackList != null && playBackList.getItems() != null && playBackList.getItems().size() > 0) {
            hisBackVideoAdapter.setData(playBackList.getItems());
        } else {
            relaPlayBack.setVisibility(View.GONE);
        }
    }

    /**
     * Empty; the profile reaches this fragment through fillHisLiveInfo instead.
     */
    @Override
    public void onGetHisHomeSuccess(He he) {

    }

    @Override
    public void onGetHisHomeFail(Throwable throwable) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("----setUserVisibleHint isVisibleToUser is " + isVisibleToUser);

        // setUserVisibleHint can arrive before onCreateView has bound the views, so the null check
        // covers that.
        if (isVisibleToUser && relaHisSubscribed != null) {
            relaHisSubscribed.setFocusable(true);
            relaHisSubscribed.setFocusableInTouchMode(true);
            relaHisSubscribed.requestFocus();
        }
    }

    @Override
    public void onGetTaskFail(Throwable throwable) {
        LogUtil.e("-------onGetTaskFail is " + throwable);
        // A failed load hides the playback section, the same as an empty result.
        relaPlayBack.setVisibility(View.GONE);
    }

    @Override
    public void onFollowSuccess(AttentionResult attentionResult) {
        // hasFollowed flips only on success, so a failed request leaves the next handleFollow
        // choosing the same action.
        hasFollowed = true;

        if (null != attenitonStatus) {
            attenitonStatus.onAttentionChange(true);
        }

        // Adds userId only when the cache has loaded; nothing checks for an existing entry first,
        // so the same id can be added twice.
        if (attentionList != null) {
            attentionList.add(userId);
        }
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setHasAttention(true);
        // Other EventBus subscribers learn the new follow state from this event.
        EventBus.getDefault().post(attentionEvent);
        // Writes the updated list back through aCache so a later cache load sees the change.
        LiveUtils.synAttentionIds(aCache, attentionList);
    }

    /**
     * Failure leaves hasFollowed and the host's state unchanged.
     */
    @Override
    public void onFollowFail(Throwable throwable) {

    }

    @Override
    public void onUnFollowSuccess(AttentionResult attentionResult) {
        hasFollowed = false;
        if (null != attenitonStatus) {
            attenitonStatus.onAttentionChange(false);
        }
        if (attentionList != null && attentionList.contains(userId)) {
            // Removes by index: indexOf boxes userId for the lookup, and remove(int) then deletes
            // that position. Passing userId to remove directly would treat the id itself as an
            // index.
            attentionList.remove(attentionList.indexOf(userId));
        }
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setHasAttention(false);
        EventBus.getDefault().post(attentionEvent);
        LiveUtils.synAttentionIds(aCache, attentionList);
    }

    @Override
    public void onUnFollowFail(Throwable throwable) {

    }

    /**
     * The outcome arrives asynchronously through onFollowSuccess or onUnFollowSuccess. Until then,
     * a second tap sends the same request again.
     */
    public void handleFollow() {
        LogUtil.d("----hasFollowed is " + hasFollowed);
        if (hasFollowed) {
            followerPresenter.unFollow(userId);
        } else {
            followerPresenter.follow(userId);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the view built by the base class,
        // which must happen before any field access.
        ButterKnife.bind(this, view);

        CacheHelper<AttentionUserList> cacheHelper = new CacheHelper<>();
        // Loads the cached followed ids under the key attentionIds. Only an AttentionUserList
        // result replaces attentionList, and attentionStatusFill then re-checks follow state,
        // which covers fillHisLiveInfo having run first.
        cacheHelper.loadLocalCache("attentionIds", new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (o instanceof AttentionUserList) {
                    AttentionUserList attentionUserList = (AttentionUserList) o;
                    if (attentionUserList != null) {
                        attentionList = attentionUserList.getAttentionUserIdList();
                    }
                    attentionStatusFill();
                    LogUtil.d("----attentionList is " + attentionList);
                }

            }
        });
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("-----HisLiveHomeFragment  onDestroy");
        // Saves the id list again on destroy, which persists changes made through setHasFollowed,
        // since that method does not write the cache itself.
        LiveUtils.synAttentionIds(aCache, attentionList);
    }

    /**
     * Empty; this fragment offers no video deletion.
     */
    @Override
    public void onDeleteRelayVideoSuccess(DeleteVideoResult videoIds) {

    }

    @Override
    public void onDeleteRelayVideoFail(Throwable throwable) {

    }

    /**
     * Updates only the flag and the local list. It does not call the presenter, notify the host or
     * post an event, and like onFollowSuccess it adds without checking for an existing entry.
     */
    public void setHasFollowed(boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
        // the cached id list may not have been loaded yet
        if (attentionList == null) return;
        if (hasFollowed) {
            attentionList.add(userId);
        } else {
            if (attentionList.contains(userId)) {
                int index = attentionList.indexOf(userId);
                attentionList.remove(index);
            }
        }
    }
}
