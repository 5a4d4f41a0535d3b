/*
 * Binds GameListActivity's views and click handlers to the layout, and undoes those bindings in
 * unbind. The constructor looks up each required view and assigns it to the activity's fields. The
 * constructor also attaches click listeners that call onSortClicked and onBackClick. The clicked
 * views are kept in fields so that unbind can remove their listeners and clear every reference.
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

public class GameListActivity_ViewBinding implements Unbinder {
  private GameListActivity target;

  /**
   * The views that have listeners are kept here only so that unbind can detach those listeners.
   */
  private View view2131298183;

  private View view2131296893;

  @UiThread
  public GameListActivity_ViewBinding(GameListActivity target) {
    // Searches the whole window by using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameListActivity_ViewBinding(final GameListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SmartRefreshLayout.class);
    // A single lookup serves both the mTvText field and the onSortClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onSortClicked'");
    target.mTvText = Utils.castView(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    view2131298183 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131296893 = view;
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
    GameListActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mSwipe = null;
    target.mTvText = null;

    view2131298183.setOnClickListener(null);
    view2131298183 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
