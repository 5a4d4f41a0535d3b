/*
 * Fills a game row's holder with eight views by required lookups in the row view. These are the
 * icon, the name, the brief, the category tag layout, the rank text, the download button, the
 * outer layout and the language text. unbind nulls the same fields. A second unbind throws because
 * the target is already cleared.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameColumnAdapter$GameColumnViewHolder_ViewBinding implements Unbinder {
  private GameColumnAdapter.GameColumnViewHolder target;

  @UiThread
  public GameColumnAdapter$GameColumnViewHolder_ViewBinding(GameColumnAdapter.GameColumnViewHolder target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameBrief = Utils.findRequiredViewAsType(source, R.id.tv_game_brief, "field 'tvGameBrief'", TextView.class);
    target.llGameCategoryTags = Utils.findRequiredViewAsType(source, R.id.ll_game_category_tags, "field 'llGameCategoryTags'", LinearLayout.class);
    target.tvGameRank = Utils.findRequiredViewAsType(source, R.id.tv_game_rank, "field 'tvGameRank'", TextView.class);
    // btnGameDownload is typed as a TextView, so a Button or any other TextView subclass at this
    // id passes the check.
    target.btnGameDownload = Utils.findRequiredViewAsType(source, R.id.btn_game_download, "field 'btnGameDownload'", TextView.class);
    target.relaGame = Utils.findRequiredViewAsType(source, R.id.rela_game, "field 'relaGame'", RelativeLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameColumnAdapter.GameColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes the null check above the guard against repeat
    // calls.
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameBrief = null;
    target.llGameCategoryTags = null;
    target.tvGameRank = null;
    target.btnGameDownload = null;
    target.relaGame = null;
    target.tvLanguage = null;
  }
}
