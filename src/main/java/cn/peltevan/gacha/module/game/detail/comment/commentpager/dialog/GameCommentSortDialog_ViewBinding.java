/*
 * Stores the sort dialog's radio group in mRg and gives the hottest, newest and cancel views
 * debounced listeners that all call onClicked. unbind clears mRg and removes the three listeners.
 * Unlike the filter dialog, the group here takes no click, so it is looked up with
 * findRequiredViewAsType alone.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameCommentSortDialog_ViewBinding implements Unbinder {
  private GameCommentSortDialog target;

  private View rbHottestView;

  private View rbNewestView;

  private View tvCancelView;

  @UiThread
  public GameCommentSortDialog_ViewBinding(final GameCommentSortDialog target, View source) {
    this.target = target;

    View view;
    // mRg is the only field; the three tapped views are kept privately only so that unbind can
    // detach them.
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_hottest, "method 'onClicked'");
    rbHottestView = view;
    rbHottestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_newest, "method 'onClicked'");
    rbNewestView = view;
    rbNewestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    // Cancel shares onClicked with both sort options, and the call carries no view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    tvCancelView = view;
    tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentSortDialog target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRg = null;

    rbHottestView.setOnClickListener(null);
    rbHottestView = null;
    rbNewestView.setOnClickListener(null);
    rbNewestView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
