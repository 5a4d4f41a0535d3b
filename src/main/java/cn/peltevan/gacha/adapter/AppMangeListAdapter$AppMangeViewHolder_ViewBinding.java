/*
 * Connects each view field of an AppMangeListAdapter.AppMangeViewHolder to a child of the row view
 * and later releases those fields. The constructor looks up ten fields by resource id and type
 * with findRequiredViewAsType. That call fails, naming the quoted field, when a view is absent or
 * has another type. unbind sets the same ten fields to null and drops the holder reference, so
 * each binding can be released only once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.DownloadButton;

public class AppMangeListAdapter$AppMangeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards, which is what lets a repeated unbind be
   * detected.
   */
  private AppMangeListAdapter.AppMangeViewHolder target;

  @UiThread
  public AppMangeListAdapter$AppMangeViewHolder_ViewBinding(
      AppMangeListAdapter.AppMangeViewHolder target, View source) {
    this.target = target;

    target.tvGameDownDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvGameDownDelete'", TextView.class);
    target.ivIconHead = Utils.findRequiredViewAsType(source, R.id.iv_icon_head, "field 'ivIconHead'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameVersion = Utils.findRequiredViewAsType(source, R.id.tv_game_version, "field 'tvGameVersion'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.llGameDownProgress = Utils.findRequiredViewAsType(source, R.id.ll_game_down_progress, "field 'llGameDownProgress'", LinearLayout.class);
    target.tvGameDownProgress = Utils.findRequiredViewAsType(source, R.id.tv_game_down_progress, "field 'tvGameDownProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnGameDownload = Utils.findRequiredViewAsType(source, R.id.btn_game_download, "field 'btnGameDownload'", DownloadButton.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMangeListAdapter.AppMangeViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding is marked as released
    // even if clearing is interrupted.
    this.target = null;

    target.tvGameDownDelete = null;
    target.ivIconHead = null;
    target.tvGameName = null;
    target.tvGameVersion = null;
    target.tvGameSize = null;
    target.llGameDownProgress = null;
    target.tvGameDownProgress = null;
    target.progressBar = null;
    target.btnGameDownload = null;
    target.layoutContent = null;
  }
}
