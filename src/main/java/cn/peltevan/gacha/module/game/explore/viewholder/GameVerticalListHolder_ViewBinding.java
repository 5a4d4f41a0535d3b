/*
 * Connects a GameVerticalListHolder to its inflated layout. The constructor looks up the title,
 * more-link and container views by id and stores them in the holder's fields. It also sends clicks
 * on the more-link to onMoreClick through a debouncing listener. unbind undoes all of this and may
 * run only once per binding.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameVerticalListHolder_ViewBinding implements Unbinder {
  private GameVerticalListHolder target;

  /**
   * Keeps the more-link view so unbind can remove the click listener set on it.
   */
  private View view2131298086;

  @UiThread
  public GameVerticalListHolder_ViewBinding(final GameVerticalListHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the source view, so a layout without these
    // ids fails here instead of later.
    target.mTvTitleSection = Utils.findRequiredViewAsType(source, R.id.tv_title_section, "field 'mTvTitleSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_section, "field 'mTvMoreSection' and method 'onMoreClick'");
    target.mTvMoreSection = Utils.castView(view, R.id.tv_more_section, "field 'mTvMoreSection'", TextView.class);
    view2131298086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameVerticalListHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleSection = null;
    target.mTvMoreSection = null;
    target.mLlContainer = null;

    view2131298086.setOnClickListener(null);
    view2131298086 = null;
  }
}
