/*
 * Binds LikerBarViewHolder's root layout and like-count text, and routes debounced clicks on the
 * root to onClick with the clicked view. The binding keeps its own reference to the root so that
 * unbind() can remove the listener after the holder's fields are nulled. unbind() works only once.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class LikerBarViewHolder_ViewBinding implements Unbinder {
  private LikerBarViewHolder target;

  private View llRootView;

  @UiThread
  public LikerBarViewHolder_ViewBinding(final LikerBarViewHolder target, View source) {
    this.target = target;

    View view;
    // The root is looked up once as a plain View. The same instance then serves both the mLlRoot
    // field and the click listener, and castView checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot' and method 'onClick'");
    target.mLlRoot = Utils.castView(view, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    llRootView = view;

    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // then passes the view to onClick.
    llRootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikerBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mTvLikeNum = null;

    // Removing the listener drops the anonymous class's captured reference to the holder, so a
    // view that stays alive no longer keeps the holder alive.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
