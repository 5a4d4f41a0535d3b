/*
 * Connects the view fields and the two click handlers of GameListActivity2 to views found under a
 * source view, and undoes this on unbind. The one-argument constructor uses the activity window's
 * decor view as the source. Each required lookup fails if the id is missing or the view has the
 * wrong type, and the quoted field or method text appears in the message. The two clicked views
 * are kept in fields so unbind can remove their listeners.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameListActivity2_ViewBinding implements Unbinder {
  private GameListActivity2 target;

  private View view2131755382;

  private View view2131755288;

  @UiThread
  public GameListActivity2_ViewBinding(GameListActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameListActivity2_ViewBinding(final GameListActivity2 target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SmartRefreshLayout.class);
    // tv_text backs both the mTvText field and the sort click, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onSortClicked'");
    target.mTvText = Utils.castView(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    view2131755382 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
    // onSortClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131755288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListActivity2 target = this.target;
    // Because the first unbind clears target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mSwipe = null;
    target.mTvText = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through them.
    view2131755382.setOnClickListener(null);
    view2131755382 = null;
    view2131755288.setOnClickListener(null);
    view2131755288 = null;
  }
}
