/*
 * Binds a GameSpecialDetailActivity's RecyclerView, title text and plain title View, and sends
 * taps on the ibBack and ibShare views to onBackClicked and onShareClicked. Those two views have
 * no activity fields; this binding keeps them only so unbind can remove their listeners. unbind
 * may run once, and a repeat call throws.
 */
package cn.peltevan.gacha.module.game.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameSpecialDetailActivity_ViewBinding implements Unbinder {
  private GameSpecialDetailActivity target;

  private View ibBackView;

  private View ibShareView;

  @UiThread
  public GameSpecialDetailActivity_ViewBinding(final GameSpecialDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mVTitle is taken as a plain View, so no cast is needed and a view of any type with id
    // v_title fits.
    target.mVTitle = Utils.findRequiredView(source, R.id.v_title, "field 'mVTitle'");
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onBackClicked'");
    ibBackView = view;
    ibBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The local view variable is reused for the second lookup; ibBackView already holds the first
    // result.
    view = Utils.findRequiredView(source, R.id.ibShare, "method 'onShareClicked'");
    ibShareView = view;
    ibShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpecialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTitle = null;
    target.mVTitle = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibShareView.setOnClickListener(null);
    ibShareView = null;
  }
}
