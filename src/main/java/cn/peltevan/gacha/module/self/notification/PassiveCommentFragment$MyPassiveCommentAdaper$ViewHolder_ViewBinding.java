/*
 * Binds the comment row's view holder to the views of one inflated item, looking each view up by
 * resource id and assigning it to the holder's fields. The constructor also attaches debouncing
 * click listeners to the reply button and the tag view, and both listeners forward to the holder's
 * onClick. unbind reverses this once: it clears the holder fields and removes both listeners.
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
import cn.peltevan.gacha.module.self.notification.PassiveCommentFragment.MyPassiveCommentAdaper.ViewHolder;

public class PassiveCommentFragment$MyPassiveCommentAdaper$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  /**
   * Both clickable views are kept here so that unbind can remove their listeners after the holder
   * fields have been cleared.
   */
  private View btnCommentReplayView;

  private View tvPassivecommentTagView;

  @UiThread
  public PassiveCommentFragment$MyPassiveCommentAdaper$ViewHolder_ViewBinding(final ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'textCommentDesc'", TextView.class);
    target.textTopicDesc = Utils.findRequiredViewAsType(source, R.id.textTopicDesc, "field 'textTopicDesc'", TextView.class);
    // The required-view lookup and the cast are separate steps because the same view is also
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btnCommentReplay, "field 'btnCommentReplay' and method 'onClick'");
    target.btnCommentReplay = Utils.castView(view, R.id.btnCommentReplay, "field 'btnCommentReplay'", TextView.class);
    btnCommentReplayView = view;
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
    target.feedMultimedia = Utils.findRequiredViewAsType(source, R.id.feed_multimedia, "field 'feedMultimedia'", MTRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so a binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCommentDesc = null;
    target.textTopicDesc = null;
    target.btnCommentReplay = null;
    target.tvPassivecommentTag = null;
    target.feedMultimedia = null;

    btnCommentReplayView.setOnClickListener(null);
    btnCommentReplayView = null;
    tvPassivecommentTagView.setOnClickListener(null);
    tvPassivecommentTagView = null;
  }
}
