package cn.peltevan.gacha.module.self.conversation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.BadgeView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds ConversationActivity's views and row click handlers. Everything set here is released again
 * in unbind.
 */
public class ConversationActivity_ViewBinding extends ContentActivity_ViewBinding {
  private ConversationActivity target;

  private View rlAtMeView;

  private View rlCommentsView;

  private View rlLikeView;

  private View rlSystemNoticeView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // With only an activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and its variants throw when the id is missing from the layout, so each of
    // these views must exist in activity_conversation.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.relativeTopbar = Utils.findRequiredViewAsType(source, R.id.relative_topbar, "field 'relativeTopbar'", RelativeLayout.class);
    target.tvAtMeTipNum = Utils.findRequiredViewAsType(source, R.id.tv_at_me_tip_num, "field 'tvAtMeTipNum'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.rl_at_me, "field 'rlAtMe' and method 'onClick'");
    target.rlAtMe = Utils.castView(view, R.id.rl_at_me, "field 'rlAtMe'", RelativeLayout.class);
    // The row view is kept so unbind can remove the listener that holds target.
    rlAtMeView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentsTipNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_tip_num, "field 'tvCommentsTipNum'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.rl_comments, "field 'rlComments' and method 'onClick'");
    target.rlComments = Utils.castView(view, R.id.rl_comments, "field 'rlComments'", RelativeLayout.class);
    rlCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLikeTipNum = Utils.findRequiredViewAsType(source, R.id.tv_like_tip_num, "field 'tvLikeTipNum'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSystemNoticeTipNum = Utils.findRequiredViewAsType(source, R.id.tv_system_notice_tip_num, "field 'tvSystemNoticeTipNum'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.rl_system_notice, "field 'rlSystemNotice' and method 'onClick'");
    target.rlSystemNotice = Utils.castView(view, R.id.rl_system_notice, "field 'rlSystemNotice'", RelativeLayout.class);
    rlSystemNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relativeTopbar = null;
    target.tvAtMeTipNum = null;
    target.rlAtMe = null;
    target.tvCommentsTipNum = null;
    target.rlComments = null;
    target.tvLikeTipNum = null;
    target.rlLike = null;
    target.tvSystemNoticeTipNum = null;
    target.rlSystemNotice = null;

    // Removing the listeners drops the last references the anonymous listeners hold to the
    // activity.
    rlAtMeView.setOnClickListener(null);
    rlAtMeView = null;
    rlCommentsView.setOnClickListener(null);
    rlCommentsView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    rlSystemNoticeView.setOnClickListener(null);
    rlSystemNoticeView = null;

    // The superclass unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
