/*
 * Binds a HisGHomeFragment's profile summary under a source view. Ten view fields are filled, and
 * three of the row layouts (fans, attentions and posts) forward debounced clicks to the fragment's
 * onClick. unbind is allowed once: it nulls the fields, then detaches the three listeners and
 * drops the views kept for them.
 */
package cn.peltevan.gacha.module.self.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HisGHomeFragment_ViewBinding implements Unbinder {
  private HisGHomeFragment target;

  /**
   * Kept only so unbind can detach the listeners; these hold the same views as relaHisFans,
   * relaHisAttentions and relaHisPost.
   */
  private View relaHisFansView;

  private View relaHisAttentionsView;

  private View relaHisPostView;

  @UiThread
  public HisGHomeFragment_ViewBinding(final HisGHomeFragment target, View source) {
    this.target = target;

    View view;
    // The field textHeFansCount takes the view whose id is tvHisSubscribedCount.
    target.textHeFansCount = Utils.findRequiredViewAsType(source, R.id.tvHisSubscribedCount, "field 'textHeFansCount'", TextView.class);
    // The view is found once, then castView checks that it is a RelativeLayout; the uncast view is
    // saved for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.relaHisFans, "field 'relaHisFans' and method 'onClick'");
    target.relaHisFans = Utils.castView(view, R.id.relaHisFans, "field 'relaHisFans'", RelativeLayout.class);
    relaHisFansView = view;
    // Debouncing drops a click that arrives before the main thread runs the re-enable posted by
    // the previous one; all three rows share onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHisAttentionCount = Utils.findRequiredViewAsType(source, R.id.tvHisAttentionCount, "field 'tvHisAttentionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relaHisAttentions, "field 'relaHisAttentions' and method 'onClick'");
    target.relaHisAttentions = Utils.castView(view, R.id.relaHisAttentions, "field 'relaHisAttentions'", RelativeLayout.class);
    relaHisAttentionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHisPostCount = Utils.findRequiredViewAsType(source, R.id.tvHisPostCount, "field 'tvHisPostCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relaHisPost, "field 'relaHisPost' and method 'onClick'");
    target.relaHisPost = Utils.castView(view, R.id.relaHisPost, "field 'relaHisPost'", RelativeLayout.class);
    relaHisPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearHisPostList = Utils.findRequiredViewAsType(source, R.id.linearHisPostList, "field 'linearHisPostList'", LinearLayout.class);
    target.tvHisCommentCount = Utils.findRequiredViewAsType(source, R.id.tvHisCommentCount, "field 'tvHisCommentCount'", TextView.class);
    // relaHisComment is stored but gets no listener, so unbind has nothing to detach for it.
    target.relaHisComment = Utils.findRequiredViewAsType(source, R.id.relaHisComment, "field 'relaHisComment'", RelativeLayout.class);
    target.linearHisCommentList = Utils.findRequiredViewAsType(source, R.id.linearHisCommentList, "field 'linearHisCommentList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisGHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw above.
    this.target = null;

    target.textHeFansCount = null;
    target.relaHisFans = null;
    target.tvHisAttentionCount = null;
    target.relaHisAttentions = null;
    target.tvHisPostCount = null;
    target.relaHisPost = null;
    target.linearHisPostList = null;
    target.tvHisCommentCount = null;
    target.relaHisComment = null;
    target.linearHisCommentList = null;

    // The listeners capture target; removing them means the row views no longer reach the
    // fragment.
    relaHisFansView.setOnClickListener(null);
    relaHisFansView = null;
    relaHisAttentionsView.setOnClickListener(null);
    relaHisAttentionsView = null;
    relaHisPostView.setOnClickListener(null);
    relaHisPostView = null;
  }
}
