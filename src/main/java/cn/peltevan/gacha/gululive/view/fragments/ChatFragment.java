/*
 * Shows a live room's chat list and plays big-gift animations on two BigGiftView slots.
 * Dependencies are injected in initComponent and views are bound in onCreateView. init builds the
 * adapter and reads a cached gift map. onViewCreated then either shows an empty image for replays
 * or asks the presenter for recent chat, which comes back through onGetChatList. A big gift goes
 * to the lower slot if it is idle, then to the upper slot, and otherwise into a queue that the
 * shared animation listener drains each time a slot finishes.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.adapter.ChatMsgAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.RecentChatPresenter;
import cn.peltevan.gacha.gululive.view.interfaces.IRecentChatList;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;

import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.SingleGift;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ChatFragment extends BaseDaggerFragment<LiveComponent> implements IRecentChatList {


    @Inject
    LinearLayoutManager linearLayoutManager;

    @Inject
    ACache aCache;


    private ChatMsgAdapter chatMsgAdapter;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;


    @BindView(R.id.bigGiftAbove)
    BigGiftView bigGiftAbove;

    @BindView(R.id.bigGiftBelow)
    BigGiftView bigGiftBelow;


    @BindView(R.id.imageviewEmpty)
    ImageView imageEmpty;

    /**
     * Big gifts waiting for a free slot. Index 0 plays next, and self-sent gifts are inserted at
     * the head.
     */
    private ArrayList<ChatMsg> mTempBigGiftList = new ArrayList<>();

    @Inject
    RecentChatPresenter chatRoomPresenter;


    private GiftMap giftMap;

    /**
     * Set by release. Once true, the finish listener stops taking gifts from the queue.
     */
    private boolean mCloseAnim;

    /**
     * Read in onViewCreated, so setRoomId must run before the view is created or 0 is requested.
     */
    int roomId;

    /**
     * When true, onViewCreated hides the chat list and skips the recent-chat request.
     */
    private boolean  isReplay;

    public void setRoomId(int id) {
        this.roomId = id;

    }


    @Override
    public void init() {

        chatMsgAdapter = new ChatMsgAdapter(getActivity());

        chatMsgAdapter.setFromType(1);

        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setHasFixedSize(true);

        recycleView.setAdapter(chatMsgAdapter);


        // A failed cache read only logs. giftMap then stays null, and fillBigGift sets sender
        // details without a gift image or title.
        try {
            giftMap = (GiftMap) aCache.getAsObject("cateId");
        } catch (Exception e) {
            LogUtil.e("------getAllGift Exception is " + e);
        }


        // One listener serves both slots, so whichever slot finishes pulls the next queued gift.
        bigGiftAbove.setOnBigGiftAnimationListener(mBigGiftViewListener);
        bigGiftBelow.setOnBigGiftAnimationListener(mBigGiftViewListener);


    }





    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //回放时隐藏聊天列表，显示空视图
        if (isReplay){

            recycleView.setVisibility(View.GONE);
            imageEmpty.setVisibility(View.VISIBLE);

        }else {

            // The answer arrives in onGetChatList.
            chatRoomPresenter.getRoomRecentChatList(roomId);

        }



    }

    public void setChatStarId(int starId) {
        // Does nothing until init has created the adapter.
        if (chatMsgAdapter != null) {
            chatMsgAdapter.setStarId(starId);
        }
    }


    /**
     * Stops the queue from draining: finished animations no longer start queued gifts, and queued
     * messages remain in the list.
     */
    public void release() {

        mCloseAnim = true;

        bigGiftAbove.setOnBigGiftAnimationListener(null);

        bigGiftBelow.setOnBigGiftAnimationListener(null);


    }


    /**
     * On each finish it takes the head of the queue and starts it on the lower slot if idle, else
     * on the upper slot; if both are busy the gift stays queued. whichPos is not used.
     */
    BigGiftView.OnBigGiftAnimationListener mBigGiftViewListener
            = new BigGiftView.OnBigGiftAnimationListener() {

        @Override
        public void onAnimationFinished(int whichPos) {

            if (mCloseAnim || mTempBigGiftList == null || mTempBigGiftList.size() == 0)
                return;


            ChatMsg mLiveChatMessage = mTempBigGiftList.get(0);

            if (!bigGiftBelow.isRunning()) {

                fillBigGift(bigGiftBelow, mLiveChatMessage);

                sendBigGiftAnim(bigGiftBelow, mLiveChatMessage);

                // Removed only after it has started, so in the busy case it stays at the head for
                // the next finish.
                mTempBigGiftList.remove(mLiveChatMessage);

            } else if (!bigGiftAbove.isRunning()) {

                fillBigGift(bigGiftAbove, mLiveChatMessage);

                sendBigGiftAnim(bigGiftAbove, mLiveChatMessage);

                mTempBigGiftList.remove(mLiveChatMessage);

            } else {

                LogUtil.d("----gift still busy");

            }
        }
    };

    // 接收到大礼物：有空闲的礼物位就播放，否则排队
    public void onReceiveBigGift(ChatMsg liveChatMessage) {

        // The lower slot is tried first, so when both slots are idle a gift always plays below.
        // The upper slot only takes a gift while the lower one is running.
        if (!bigGiftBelow.isRunning()) {
            fillBigGift(bigGiftBelow, liveChatMessage);
            sendBigGiftAnim(bigGiftBelow, liveChatMessage);
        } else if (!bigGiftAbove.isRunning()) {
            fillBigGift(bigGiftAbove, liveChatMessage);
            sendBigGiftAnim(bigGiftAbove, liveChatMessage);
        } else {
            addToGiftBigInfoList(liveChatMessage);
        }


    }


    /**
     * For example, queue [A, B] plus a self-sent C gives [C, A, B], while a non-self C gives [A,
     * B, C].
     */
    private void addToGiftBigInfoList(ChatMsg liveChatMessage) {

        if (liveChatMessage.isSendSelf()) {
            mTempBigGiftList.add(0, liveChatMessage);
        } else {
            mTempBigGiftList.add(liveChatMessage);
        }

    }

    private void sendBigGiftAnim(BigGiftView GiftView, ChatMsg liveChatMessage) {
        // The gift's number from the message is passed to the animation.
        GiftView.startAnimate(liveChatMessage.getMsg().getNumber());
    }

    /**
     * Looks up the gift by the message's name in the cached map to set the image and the "送" plus
     * title text. If the map or the entry is missing, those stay as they were; sender name, grade
     * and avatar are always set.
     */
    private void fillBigGift(BigGiftView GiftView, ChatMsg liveChatMessage) {


        Map<String, SingleGift> allGift = null;

        if (giftMap != null) {
            // The raw Map cast lets the map be read as String to SingleGift regardless of its
            // declared type.
            allGift = (Map<String, SingleGift>) (Map) giftMap.getGiftMap();
        }

        if (allGift != null) {
            SingleGift singleGift = allGift.get(liveChatMessage.getMsg().getName());
            if (singleGift != null) {
                GiftView.setGiftImage(liveChatMessage.getMsg().getName(), singleGift.getConsumeAppIcon());
                GiftView.setSendWhat("送" + singleGift.getTitle());
            }
        }

        GiftView.setSenderName(liveChatMessage.getMsg().getUser().getUserName(), liveChatMessage.getMsg().getUser().getUserGrade());

        GiftView.setSendHead(liveChatMessage.getMsg().getUser().getAvatar());

    }


    /**
     * Appends a message and keeps the view pinned to the bottom only if the user was already at
     * the bottom.
     */
    public void scrollToChatBottom(ChatMsg chatMsg) {

        if (chatMsgAdapter == null) {
            return;
        }

        // Position and count are read before the insert, so they describe the list as the user
        // last saw it.
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

        int count = chatMsgAdapter.getItemCount();


        chatMsgAdapter.insertDate(chatMsg);

        // For example, with 10 items and item 9 visible, the new item lands at index 10 (equal to
        // count) and is scrolled to. If only item 5 is visible, the view just moves by 25dp.
        if (lastVisiblePosition >= (count - 1)) {

            linearLayoutManager.scrollToPositionWithOffset(count, 0);

        } else {

            recycleView.scrollBy(0, DisplayUtil.dp2px(25.0F));
        }


    }


    @Override
    public int getLayoutRes() {
        return R.layout.live_chat;
    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent fragmentComponent) {

        LiveComponent liveComponent = fragmentComponent.provideLiveComponent();
        liveComponent.inject(this);

        return liveComponent;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the superclass inflated.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onGetChatList(RecentChatList recentChatList) {
        LogUtil.d("--333333-recenyChatList size is "
                + (recentChatList != null && recentChatList.getMsgs() != null ? recentChatList.getMsgs().size() : 0)
                + "  chatMsgAdapter is " + chatMsgAdapter);

        // The list is made visible on every callback, even when the result is null.
        recycleView.setVisibility(View.VISIBLE);

        if (recentChatList != null) {

            if (recentChatList.getMsgs() != null && chatMsgAdapter != null) {
                chatMsgAdapter.setData(recentChatList.getMsgs());
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the gift queue and the finish listeners before the presenter is released.
        release();
        chatRoomPresenter.release();
    }


    public void setIsReplay(boolean isReplay){

        // Read in onViewCreated, so it must be set before the view is created.
        this.isReplay = isReplay;
    }


}
