/*
 * Connects a GameCommentDetailActivity to its layout. Each required view is looked up by id under
 * a root view, cast to its field type and stored in the activity. The edit, menu and back views
 * also get debounced click listeners that call the activity's handlers. Those three views are kept
 * here so that unbind can detach their listeners. Construct it on the UI thread after the content
 * view is set, and call unbind exactly once.
 */
package cn.peltevan.gacha.module.game.detail.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.FakePostBar;
import cn.peltevan.gacha.gquan.widget.GuluTextView;

public class GameCommentDetailActivity_ViewBinding implements Unbinder {
  private GameCommentDetailActivity target;

  /**
   * Holds the edit icon until unbind, so its click listener can be removed there.
   */
  private View view2131296914;

  private View view2131296958;

  private View view2131296893;

  @UiThread
  public GameCommentDetailActivity_ViewBinding(GameCommentDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCommentDetailActivity_ViewBinding(final GameCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. A layout missing any of these ids therefore stops binding at that
    // view.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onEditClicked'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    view2131296914 = view;
    // The listener captures target, so it keeps a reference to the activity until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.layout_game_comment_user_head, "field 'mUserHead'", ViewGroup.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", GuluTextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onMenuClicked'");
    target.mIvMenu = Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    // This one is kept as a plain View, with no cast to a narrower type.
    target.mLayoutPortal = Utils.findRequiredView(source, R.id.layout_game_portal, "field 'mLayoutPortal'");
    target.mVsLike = Utils.findRequiredViewAsType(source, R.id.vs_like, "field 'mVsLike'", ViewStub.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mLinLoadMore = Utils.findRequiredViewAsType(source, R.id.lin_load_more, "field 'mLinLoadMore'", LinearLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
    target.mPostBar = Utils.findRequiredViewAsType(source, R.id.fk_post_bar, "field 'mPostBar'", FakePostBar.class);
    // The back icon gets no field on the target; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentDetailActivity target = this.target;
    // A second unbind reaches this check with a null target and throws, so unbinding works only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEdit = null;
    target.mUserHead = null;
    target.mTvContent = null;
    target.mTvCommentNum = null;
    target.mRv = null;
    target.mIvMenu = null;
    target.mLayoutPortal = null;
    target.mVsLike = null;
    target.mIvNoData = null;
    target.mLinLoadMore = null;
    target.mScroll = null;
    target.mPostBar = null;

    // Clearing these listeners drops the anonymous listeners that captured the activity, so the
    // views no longer reach it after unbind.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
