/*
 * Looks up the views of a HisHomeActivity layout by id, stores them in the activity's fields, and
 * wires click listeners that forward to the activity's onClick, onHisLifeClick, onBackClick and
 * onMoreClick handlers. The constructor must run after the activity's layout is in place, because
 * every lookup is required and fails when an id is missing or the view has the wrong type. unbind
 * undoes this exactly once. It nulls the activity's view fields, detaches each listener through
 * the views kept in this object, and drops its reference to the activity, so a second call throws.
 */
package cn.peltevan.gacha.module.self.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the state needed to undo a binding: the bound activity and every view that received a
 * click listener.
 */
public class HisHomeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and unbind then uses that null to detect that the bindings were already
     * cleared.
     */
    private HisHomeActivity target;

    /**
     * Each of these view fields keeps a view that got a click listener, so unbind can remove that
     * listener later; views that are only assigned to activity fields need no such entry here.
     */
    private View view2131298145;
    private View view2131297588;
    private View view2131297586;
    private View view2131297589;
    private View view2131297587;
    private View view2131297312;
    private View view2131297313;
    private View view2131296627;
    private View view2131296893;
    private View view2131296960;

    @UiThread
    public HisHomeActivity_ViewBinding(HisHomeActivity target) {
        // Binds against the window's decor view, which contains the whole activity layout, so the
        // activity must have set its content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HisHomeActivity_ViewBinding(final HisHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted text only names the field in that error message.
        target.topGbBanner = Utils.findRequiredViewAsType(source, R.id.top_gb_banner, "field 'topGbBanner'", ImageView.class);
        target.tvSelfSignature = Utils.findRequiredViewAsType(source, R.id.tv_self_signature, "field 'tvSelfSignature'", TextView.class);
        View view;
        // For views that are both fields and click targets, lookup and cast are split so one
        // reference can be cast into the field, remembered here for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_self_avatar_icon, "field 'tvSelfAvatarIcon' and method 'onClick'");
        target.tvSelfAvatarIcon = Utils.castView(view, R.id.tv_self_avatar_icon, "field 'tvSelfAvatarIcon'", CircleImageView.class);
        view2131298145 = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
        // the handler once; the clicked view is passed on so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSelfV = Utils.findRequiredViewAsType(source, R.id.tv_self_v, "field 'tvSelfV'", ImageView.class);
        target.tvSelfNickname = Utils.findRequiredViewAsType(source, R.id.tv_self_nickname, "field 'tvSelfNickname'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.selfScrollView = Utils.findRequiredViewAsType(source, R.id.self_scrollView, "field 'selfScrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.textHeFansCount = Utils.findRequiredViewAsType(source, R.id.text_he_fans_count, "field 'textHeFansCount'", TextView.class);
        // The fans, attention, post and comment rows, plus the avatar and the two button layouts,
        // all call the same onClick, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_he_fans, "field 'rlHeFans' and method 'onClick'");
        target.rlHeFans = Utils.castView(view, R.id.rl_he_fans, "field 'rlHeFans'", RelativeLayout.class);
        view2131297588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textHeAttentionCount = Utils.findRequiredViewAsType(source, R.id.text_he_attention_count, "field 'textHeAttentionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_he_attention, "field 'rlHeAttention' and method 'onClick'");
        target.rlHeAttention = Utils.castView(view, R.id.rl_he_attention, "field 'rlHeAttention'", RelativeLayout.class);
        view2131297586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textHePostCount = Utils.findRequiredViewAsType(source, R.id.text_he_post_count, "field 'textHePostCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_he_post, "field 'rlHePost' and method 'onClick'");
        target.rlHePost = Utils.castView(view, R.id.rl_he_post, "field 'rlHePost'", RelativeLayout.class);
        view2131297589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lyPostList = Utils.findRequiredViewAsType(source, R.id.ly_post_list, "field 'lyPostList'", LinearLayout.class);
        target.textHeCommentCount = Utils.findRequiredViewAsType(source, R.id.text_he_comment_count, "field 'textHeCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_he_comment, "field 'rlHeComment' and method 'onClick'");
        target.rlHeComment = Utils.castView(view, R.id.rl_he_comment, "field 'rlHeComment'", RelativeLayout.class);
        view2131297587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lyHeCommentList = Utils.findRequiredViewAsType(source, R.id.ly_he_comment_list, "field 'lyHeCommentList'", LinearLayout.class);
        target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'btnAttention'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLayoutAttention, "field 'mLayoutAttention' and method 'onClick'");
        target.mLayoutAttention = Utils.castView(view, R.id.mLayoutAttention, "field 'mLayoutAttention'", LinearLayout.class);
        view2131297312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'btnSendMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLayoutSendMessage, "field 'mLayoutSendMessage' and method 'onClick'");
        target.mLayoutSendMessage = Utils.castView(view, R.id.mLayoutSendMessage, "field 'mLayoutSendMessage'", LinearLayout.class);
        view2131297313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLvl = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLvl'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // These three ids are click targets only and have no field in the activity, so their
        // handlers take no view argument and the view is kept only here for unbind.
        view = Utils.findRequiredView(source, R.id.fl_his_game_life, "method 'onHisLifeClick'");
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onHisLifeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view2131296893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onMoreClick'");
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onMoreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the activity while this binding already counts as cleared.
        HisHomeActivity target = this.target;
        // A second call stops here; without this check it would fail anyway on the view fields
        // that the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds the view tree, and any later use of these fields
        // in the activity sees null.
        target.topGbBanner = null;
        target.tvSelfSignature = null;
        target.tvSelfAvatarIcon = null;
        target.tvSelfV = null;
        target.tvSelfNickname = null;
        target.mToolBar = null;
        target.selfScrollView = null;
        target.refreshLayout = null;
        target.textHeFansCount = null;
        target.rlHeFans = null;
        target.textHeAttentionCount = null;
        target.rlHeAttention = null;
        target.textHePostCount = null;
        target.rlHePost = null;
        target.lyPostList = null;
        target.textHeCommentCount = null;
        target.rlHeComment = null;
        target.lyHeCommentList = null;
        target.btnAttention = null;
        target.mLayoutAttention = null;
        target.btnSendMessage = null;
        target.mLayoutSendMessage = null;
        target.tvLvl = null;
        target.mTvTitle = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the stored view is released.
        view2131298145.setOnClickListener(null);
        view2131298145 = null;
        view2131297588.setOnClickListener(null);
        view2131297588 = null;
        view2131297586.setOnClickListener(null);
        view2131297586 = null;
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
        view2131297587.setOnClickListener(null);
        view2131297587 = null;
        view2131297312.setOnClickListener(null);
        view2131297312 = null;
        view2131297313.setOnClickListener(null);
        view2131297313 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296893.setOnClickListener(null);
        view2131296893 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
    }
}
