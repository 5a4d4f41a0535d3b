/*
 * Connects the holder's tv_sort and tv_filter views to onSortClicked and onFilterClicked, and
 * detaches them again in unbind.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameCommentBarHolder_ViewBinding implements Unbinder {
  private GameCommentBarHolder target;

  private View view2131298161;

  private View view2131297997;

  @UiThread
  public GameCommentBarHolder_ViewBinding(final GameCommentBarHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the method if the layout lacks the view; the
    // view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onSortClicked'");
    view2131298161 = view;
    // The debouncing listener drops a repeat click that arrives right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onFilterClicked'");
    view2131297997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131297997.setOnClickListener(null);
    view2131297997 = null;
  }
}
