/*
 * Connects MyCommentHolder's annotated fields and click methods to the views of an inflated row.
 * The constructor looks up each required view in source, assigns the six view fields, and attaches
 * debouncing click listeners that call onLikeClicked, onModifyClicked, onDeleteClicked and
 * onCommentLayoutClick on the target. The four clickable views are kept in fields so that unbind
 * can detach their listeners and clear the target's view fields, and unbind can succeed only once
 * per binding.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class MyCommentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is also how a repeated unbind is detected.
   */
  private MyCommentHolder target;

  private View view2131296954;

  private View view2131298083;

  private View view2131297987;

  private View view2131297216;

  @UiThread
  public MyCommentHolder_ViewBinding(final MyCommentHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvCommentText'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    // The like icon is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onLikeClicked'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    view2131296954 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another one, until it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mTvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvReplyCount'", TextView.class);
    // Modify, delete and the whole row are bound only to methods, not fields, so just their View
    // references are kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onModifyClicked'");
    view2131298083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onDeleteClicked'");
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_comment, "method 'onCommentLayoutClick'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvCommentText = null;
    target.mRatingBar = null;
    target.mIvLike = null;
    target.mTvLikeCount = null;
    target.mTvReplyCount = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the holder reachable.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
