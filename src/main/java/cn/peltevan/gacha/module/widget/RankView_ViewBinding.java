/*
 * Connects a RankView to its progress bar and two text views by id and later disconnects them. The
 * constructor stores the target and fills its three fields from the source view, and unbind,
 * allowed once, nulls the target reference and those fields.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RankView_ViewBinding implements Unbinder {
  private RankView target;

  @UiThread
  public RankView_ViewBinding(RankView target) {
    // Searches the RankView itself, which works because its constructors inflate view_rank into
    // it.
    this(target, target);
  }

  @UiThread
  public RankView_ViewBinding(RankView target, View source) {
    this.target = target;

    target.progressBarRank = Utils.findRequiredViewAsType(source, R.id.progressBarRank, "field 'progressBarRank'", ProgressBar.class);
    target.tvLevelDes = Utils.findRequiredViewAsType(source, R.id.tv_levelDes, "field 'tvLevelDes'", TextView.class);
    target.tvRankValue = Utils.findRequiredViewAsType(source, R.id.tv_rankValue, "field 'tvRankValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarRank = null;
    target.tvLevelDes = null;
    target.tvRankValue = null;
  }
}
