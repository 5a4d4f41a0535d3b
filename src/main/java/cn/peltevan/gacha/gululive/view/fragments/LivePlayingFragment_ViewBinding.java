/*
 * Binds the views of a live-stream playing screen from an inflated layout into fields of a
 * LivePlayingFragment, and routes clicks on thirteen of those views to the fragment's single
 * onClick method. The constructor runs once per inflated layout. It looks up each view by resource
 * id, casts it to the field's declared type, stores it on the fragment and, for clickable views,
 * keeps a private reference and attaches a debouncing listener. unbind reverses this: it clears
 * every fragment field and detaches every listener, and it may be called only once per instance.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.GiftSuper;
import cn.peltevan.gacha.gululive.view.widgets.HeartAnimLayout;
import cn.peltevan.gacha.gululive.view.widgets.ResizeLayout;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;

import com.peltevan.player.view.qnPlayer.AspectLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class LivePlayingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, so a null here also marks
     * the instance as already unbound.
     */
    private LivePlayingFragment target;

    /**
     * These thirteen fields hold the same views that carry click listeners. They are kept
     * separately because unbind clears the fragment's own fields before it detaches the listeners,
     * and it still needs these references at that point.
     */
    private View roomHeadPanelView;
    private View tvSubscribeView;
    private View ibCloseView;
    private View ibLiveMsgSendView;
    private View imgMsgInputGiftsView;
    private View ivShareView;
    private View ivMirrorView;
    private View btSendView;
    private View btSendKeyboardView;
    private View linearRankView;
    private View imagMoreRankView;
    private View imageCloseHandleView;
    private View imageLiveCenterView;

    /**
     * Must run on the main thread because it calls setOnClickListener on views. source is the root
     * of the inflated layout. A missing id or a view of the wrong type makes a Utils call throw
     * partway through, leaving the fragment only partly bound.
     */
    @UiThread
    public LivePlayingFragment_ViewBinding(final LivePlayingFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. It is first assigned as a plain View so the listener can
        // be attached after the typed cast has been stored on the fragment.
        View view;
        // findRequiredViewAsType does a lookup plus a cast in one step and throws if the id is
        // absent. The quoted description only feeds the exception message, naming the field that
        // failed.
        target.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", ImageView.class);
        target.VideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'VideoView'", PLVideoTextureView.class);
        target.alayoutQn = Utils.findRequiredViewAsType(source, R.id.alayout_qn, "field 'alayoutQn'", AspectLayout.class);
        target.ivMaster = Utils.findRequiredViewAsType(source, R.id.iv_master, "field 'ivMaster'", CircleImageView.class);
        target.roomSubject = Utils.findRequiredViewAsType(source, R.id.room_subject, "field 'roomSubject'", TextView.class);
        target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
        // A clickable view uses two steps, findRequiredView and then castView, because the untyped
        // reference is needed again below. The description names both the field and the method so
        // an error message covers both bindings.
        view = Utils.findRequiredView(source, R.id.room_head_panel, "field 'roomHeadPanel' and method 'onClick'");
        target.roomHeadPanel = Utils.castView(view, R.id.room_head_panel, "field 'roomHeadPanel'", RelativeLayout.class);
        // Saved for unbind, which needs it to remove the listener after the fragment field has
        // been nulled.
        roomHeadPanelView = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being processed in the same frame. A rapid double tap therefore reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this constructor forwards to the same target.onClick,
                // passing the clicked view. The fragment must tell them apart by the view, such as
                // its id, so a new clickable view added to the layout also needs a branch there.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onClick'");
        target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
        tvSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same find, cast, store, listen pattern as above. The layout's ib_close element must be
        // an ImageButton or a subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Non-clickable views are bound with a single typed lookup and get no private reference,
        // since unbind has no listener to remove from them.
        target.topPannel = Utils.findRequiredViewAsType(source, R.id.top_pannel, "field 'topPannel'", RelativeLayout.class);
        target.mBigGifViewBelow = Utils.findRequiredViewAsType(source, R.id.bigGiftBelow, "field 'mBigGifViewBelow'", BigGiftView.class);
        target.mBigGiftViewAbove = Utils.findRequiredViewAsType(source, R.id.bigGiftAbove, "field 'mBigGiftViewAbove'", BigGiftView.class);
        target.chatListView = Utils.findRequiredViewAsType(source, R.id.chat_list_view, "field 'chatListView'", RecyclerView.class);
        target.heartview = Utils.findRequiredViewAsType(source, R.id.heartview, "field 'heartview'", HeartAnimLayout.class);
        target.supergift = Utils.findRequiredViewAsType(source, R.id.supergift, "field 'supergift'", GiftSuper.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ResizeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_live_msg_send, "field 'ibLiveMsgSend' and method 'onClick'");
        target.ibLiveMsgSend = Utils.castView(view, R.id.ib_live_msg_send, "field 'ibLiveMsgSend'", ImageView.class);
        ibLiveMsgSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_msg_input_gifts, "field 'imgMsgInputGifts' and method 'onClick'");
        target.imgMsgInputGifts = Utils.castView(view, R.id.img_msg_input_gifts, "field 'imgMsgInputGifts'", ImageView.class);
        imgMsgInputGiftsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mirror, "field 'ivMirror' and method 'onClick'");
        target.ivMirror = Utils.castView(view, R.id.iv_mirror, "field 'ivMirror'", ImageView.class);
        ivMirrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
        target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
        btSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The message input is bound as an EditText, so the layout element must be one or a
        // subclass of it.
        target.tvMsgInput = Utils.findRequiredViewAsType(source, R.id.tv_msg_input, "field 'tvMsgInput'", EditText.class);
        target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
        target.rlEditLayout = Utils.findRequiredViewAsType(source, R.id.rl_edit_layout, "field 'rlEditLayout'", RelativeLayout.class);
        target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", GridViewPager.class);
        // Bound as a TextView. The layout element with this id must therefore be a TextView or
        // subclass, whatever the field name suggests.
        target.lyKeyboard = Utils.findRequiredViewAsType(source, R.id.ly_keyboard, "field 'lyKeyboard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_send_keyboard, "field 'btSendKeyboard' and method 'onClick'");
        target.btSendKeyboard = Utils.castView(view, R.id.bt_send_keyboard, "field 'btSendKeyboard'", Button.class);
        btSendKeyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
        target.lyRoomPlayerAll = Utils.findRequiredViewAsType(source, R.id.ly_room_player_all, "field 'lyRoomPlayerAll'", LinearLayout.class);
        // This field keeps the ViewStub itself, not whatever it inflates. Once the fragment
        // inflates the stub, the stub leaves the hierarchy, and any inflated content has to be
        // reached through the view that the inflate call returns.
        target.endPannel = Utils.findRequiredViewAsType(source, R.id.endPannel, "field 'endPannel'", ViewStub.class);
        target.suipaiPlayerController = Utils.findRequiredViewAsType(source, R.id.suipai_player_controller, "field 'suipaiPlayerController'", RelativeLayout.class);
        target.rlCameraLive = Utils.findRequiredViewAsType(source, R.id.rl_camera_live, "field 'rlCameraLive'", RelativeLayout.class);
        target.relaBottomKeyboard = Utils.findRequiredViewAsType(source, R.id.rela_bottom_keyboard, "field 'relaBottomKeyboard'", RelativeLayout.class);
        target.imageviewRankSign = Utils.findRequiredViewAsType(source, R.id.imageviewRankSign, "field 'imageviewRankSign'", ImageView.class);
        target.recycleViewrankTop = Utils.findRequiredViewAsType(source, R.id.recycleViewrankTop, "field 'recycleViewrankTop'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.linear_rank, "field 'linearRank' and method 'onClick'");
        target.linearRank = Utils.castView(view, R.id.linear_rank, "field 'linearRank'", LinearLayout.class);
        linearRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound between two clickable views; the order of these lookups has no effect on the
        // result beyond which failure is reported first.
        target.linearLoading = Utils.findRequiredViewAsType(source, R.id.linearLoading, "field 'linearLoading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imagMoreRank, "field 'imagMoreRank' and method 'onClick'");
        target.imagMoreRank = Utils.castView(view, R.id.imagMoreRank, "field 'imagMoreRank'", ImageView.class);
        imagMoreRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageCloseHandle, "field 'imageCloseHandle' and method 'onClick'");
        target.imageCloseHandle = Utils.castView(view, R.id.imageCloseHandle, "field 'imageCloseHandle'", ImageView.class);
        imageCloseHandleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Two more stubs, each bound as a ViewStub in the same way as endPannel; inflating them is
        // left to the fragment.
        target.cardViewStub = Utils.findRequiredViewAsType(source, R.id.cardViewStub, "field 'cardViewStub'", ViewStub.class);
        target.planeViewStub = Utils.findRequiredViewAsType(source, R.id.planeViewStub, "field 'planeViewStub'", ViewStub.class);
        // The last clickable view. Like the others, its listener captures the final target
        // parameter, which unbind later releases by removing the listener.
        view = Utils.findRequiredView(source, R.id.imageLiveCenter, "field 'imageLiveCenter' and method 'onClick'");
        target.imageLiveCenter = Utils.castView(view, R.id.imageLiveCenter, "field 'imageLiveCenter'", ImageView.class);
        imageLiveCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePlayingFragment target = this.target;
        // A second unbind, or one after a failed release, throws here instead of dereferencing a
        // null target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, a repeat call still fails
        // at the check above.
        this.target = null;

        // Nulls every field that the constructor assigned, one for one. A field added to the
        // constructor needs a matching line here, or the fragment keeps holding a view after
        // unbind.
        target.videoBg = null;
        target.VideoView = null;
        target.alayoutQn = null;
        target.ivMaster = null;
        target.roomSubject = null;
        target.tvWatchNum = null;
        target.roomHeadPanel = null;
        target.tvSubscribe = null;
        target.ibClose = null;
        target.topPannel = null;
        target.mBigGifViewBelow = null;
        target.mBigGiftViewAbove = null;
        target.chatListView = null;
        target.heartview = null;
        target.supergift = null;
        target.list = null;
        target.ibLiveMsgSend = null;
        target.imgMsgInputGifts = null;
        target.ivShare = null;
        target.ivMirror = null;
        target.btSend = null;
        target.tvMsgInput = null;
        target.imgEmoji = null;
        target.rlEditLayout = null;
        target.myviewpager = null;
        target.lyKeyboard = null;
        target.btSendKeyboard = null;
        target.emotionLayout = null;
        target.lyRoomPlayerAll = null;
        target.endPannel = null;
        target.suipaiPlayerController = null;
        target.rlCameraLive = null;
        target.relaBottomKeyboard = null;
        target.imageviewRankSign = null;
        target.recycleViewrankTop = null;
        target.linearRank = null;
        target.linearLoading = null;
        target.imagMoreRank = null;
        target.imageCloseHandle = null;
        target.cardViewStub = null;
        target.planeViewStub = null;
        target.imageLiveCenter = null;

        // Each anonymous listener holds the fragment as its captured target. Detaching it stops
        // clicks arriving after unbind and drops the reference from a surviving view back to the
        // fragment. Nulling the private field then releases the view from this binding.
        roomHeadPanelView.setOnClickListener(null);
        roomHeadPanelView = null;
        tvSubscribeView.setOnClickListener(null);
        tvSubscribeView = null;
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        ibLiveMsgSendView.setOnClickListener(null);
        ibLiveMsgSendView = null;
        imgMsgInputGiftsView.setOnClickListener(null);
        imgMsgInputGiftsView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivMirrorView.setOnClickListener(null);
        ivMirrorView = null;
        btSendView.setOnClickListener(null);
        btSendView = null;
        btSendKeyboardView.setOnClickListener(null);
        btSendKeyboardView = null;
        linearRankView.setOnClickListener(null);
        linearRankView = null;
        imagMoreRankView.setOnClickListener(null);
        imagMoreRankView = null;
        imageCloseHandleView.setOnClickListener(null);
        imageCloseHandleView = null;
        // The thirteenth and last listener removal, matching the thirteen click bindings made in
        // the constructor. After this line the binding holds no views and no fragment.
        imageLiveCenterView.setOnClickListener(null);
        imageLiveCenterView = null;
    }
}
