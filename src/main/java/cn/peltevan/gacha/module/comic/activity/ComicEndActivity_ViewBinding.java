/*
 * Binds the comic end screen: the toolbar, end image and text, the home and comment texts and a
 * list go into the activity's fields, and taps on the two texts call endHomeTv and endCommentTv.
 * unbind clears the six fields and the two listeners and may run only once.
 */
package cn.peltevan.gacha.module.comic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicEndActivity_ViewBinding implements Unbinder {
  private ComicEndActivity target;

  /**
   * Kept apart from the activity's endHomeTv field so that unbind can still remove the listener
   * after nulling that field.
   */
  private View endHomeTvView;

  private View endCommentTvView;

  @UiThread
  public ComicEndActivity_ViewBinding(ComicEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicEndActivity_ViewBinding(final ComicEndActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.endIv = Utils.findRequiredViewAsType(source, R.id.end_iv, "field 'endIv'", ImageView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    // The field and the handler share the name endHomeTv, and the quoted text tells them apart in
    // any lookup error.
    view = Utils.findRequiredView(source, R.id.end_home_tv, "field 'endHomeTv' and method 'endHomeTv'");
    target.endHomeTv = Utils.castView(view, R.id.end_home_tv, "field 'endHomeTv'", TextView.class);
    endHomeTvView = view;
    // The debouncing listener drops a second tap that comes before the first one's frame has
    // passed, so the method runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endHomeTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_comment_tv, "field 'endCommentTv' and method 'endCommentTv'");
    target.endCommentTv = Utils.castView(view, R.id.end_comment_tv, "field 'endCommentTv'", TextView.class);
    endCommentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endCommentTv();
      }
    });
    // The list is bound last, after both click handlers are set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.endIv = null;
    target.endTv = null;
    target.endHomeTv = null;
    target.endCommentTv = null;
    target.recyclerView = null;

    endHomeTvView.setOnClickListener(null);
    endHomeTvView = null;
    endCommentTvView.setOnClickListener(null);
    endCommentTvView = null;
  }
}
