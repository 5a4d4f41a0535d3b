/*
 * Connects a RankUserAvator to the views of its layout and later disconnects them. The constructor
 * looks up thirteen views by id inside a source view and stores each in a field of the target. For
 * each of four rank slots (first, second, thrid, normal) it binds a RelativeLayout, a
 * CircleImageView and an ImageView, plus one TextView for the position. unbind may run only once
 * after construction; it drops the target and sets every one of those fields back to null.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

public class RankUserAvator_ViewBinding implements Unbinder {
  private RankUserAvator target;

  @UiThread
  public RankUserAvator_ViewBinding(RankUserAvator target) {
    // Uses the target itself as the view tree to search, so the target must already contain these
    // child views, for example after inflating its layout.
    this(target, target);
  }

  @UiThread
  public RankUserAvator_ViewBinding(RankUserAvator target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent or the view has another
    // type, so the layout must define all thirteen ids with these classes.
    target.mRankFirstIconLayout = Utils.findRequiredViewAsType(source, R.id.mRankFirstIconLayout, "field 'mRankFirstIconLayout'", RelativeLayout.class);
    target.rank_area_first_avator = Utils.findRequiredViewAsType(source, R.id.rank_area_first_avator, "field 'rank_area_first_avator'", CircleImageView.class);
    target.mFirstV = Utils.findRequiredViewAsType(source, R.id.mFirstV, "field 'mFirstV'", ImageView.class);
    target.mRankSecondIconLayout = Utils.findRequiredViewAsType(source, R.id.mRankSecondIconLayout, "field 'mRankSecondIconLayout'", RelativeLayout.class);
    target.rank_area_second_avator = Utils.findRequiredViewAsType(source, R.id.rank_area_second_avator, "field 'rank_area_second_avator'", CircleImageView.class);
    target.mSecondV = Utils.findRequiredViewAsType(source, R.id.mSecondV, "field 'mSecondV'", ImageView.class);
    target.mRankThridIconLayout = Utils.findRequiredViewAsType(source, R.id.mRankThridIconLayout, "field 'mRankThridIconLayout'", RelativeLayout.class);
    target.rank_area_thrid_avator = Utils.findRequiredViewAsType(source, R.id.rank_area_thrid_avator, "field 'rank_area_thrid_avator'", CircleImageView.class);
    target.mThridV = Utils.findRequiredViewAsType(source, R.id.mThridV, "field 'mThridV'", ImageView.class);
    target.mRankNormalIconLayout = Utils.findRequiredViewAsType(source, R.id.mRankNormalIconLayout, "field 'mRankNormalIconLayout'", RelativeLayout.class);
    target.rank_area_normal_avator = Utils.findRequiredViewAsType(source, R.id.rank_area_normal_avator, "field 'rank_area_normal_avator'", CircleImageView.class);
    target.mNormalV = Utils.findRequiredViewAsType(source, R.id.mNormalV, "field 'mNormalV'", ImageView.class);
    target.mUserPosition = Utils.findRequiredViewAsType(source, R.id.mUserPosition, "field 'mUserPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankUserAvator target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes later unbind calls see null and throw, while the
    // local copy still lets the fields below be reset.
    this.target = null;

    target.mRankFirstIconLayout = null;
    target.rank_area_first_avator = null;
    target.mFirstV = null;
    target.mRankSecondIconLayout = null;
    target.rank_area_second_avator = null;
    target.mSecondV = null;
    target.mRankThridIconLayout = null;
    target.rank_area_thrid_avator = null;
    target.mThridV = null;
    target.mRankNormalIconLayout = null;
    target.rank_area_normal_avator = null;
    target.mNormalV = null;
    target.mUserPosition = null;
  }
}
