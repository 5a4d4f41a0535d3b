/*
 * Connects a PassiveCommentAdapter.ViewHolder to the views of its item layout and detaches them
 * again. The constructor looks up six views in source by id and stores them in the holder's
 * fields, failing if any is missing or has the wrong type. The reply button and the tag view also
 * get click listeners that forward to the holder's onClick. unbind undoes all of this exactly once
 * and must only follow the constructor.
 */
package cn.peltevan.gacha.module.self.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.MTRecycleView;

public class PassiveCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PassiveCommentAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still detach the listener after the holder's
   * fields are cleared.
   */
  private View btnCommentReplayView;

  private View tvPassivecommentTagView;

  @UiThread
  public PassiveCommentAdapter$ViewHolder_ViewBinding(final PassiveCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'textCommentDesc'", TextView.class);
    target.textTopicDesc = Utils.findRequiredViewAsType(source, R.id.textTopicDesc, "field 'textTopicDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCommentReplay, "field 'btnCommentReplay' and method 'onClick'");
    target.btnCommentReplay = Utils.castView(view, R.id.btnCommentReplay, "field 'btnCommentReplay'", TextView.class);
    btnCommentReplayView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so the
    // holder's onClick receives the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passivecomment_tag, "field 'tvPassivecommentTag' and method 'onClick'");
    target.tvPassivecommentTag = Utils.castView(view, R.id.tv_passivecomment_tag, "field 'tvPassivecommentTag'", TextView.class);
    tvPassivecommentTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.feedMultimedia = Utils.findRequiredViewAsType(source, R.id.feed_multimedia, "field 'feedMultimedia'", MTRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassiveCommentAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCommentDesc = null;
    target.textTopicDesc = null;
    target.btnCommentReplay = null;
    target.tvPassivecommentTag = null;
    target.mTvType = null;
    target.feedMultimedia = null;

    // Listeners are removed so the views stop holding a reference back to the holder.
    btnCommentReplayView.setOnClickListener(null);
    btnCommentReplayView = null;
    tvPassivecommentTagView.setOnClickListener(null);
    tvPassivecommentTagView = null;
  }
}
