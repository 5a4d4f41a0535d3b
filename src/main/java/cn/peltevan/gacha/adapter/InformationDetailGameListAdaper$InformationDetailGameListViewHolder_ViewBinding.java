/*
 * Binds thirteen views of one row of InformationDetailGameListAdaper to its
 * InformationDetailGameListViewHolder, and clears them again. The row holds game views (icon,
 * title, brief, two labels, download button, language) and forum views (icon, title, counts and a
 * container). The constructor fills every field from the row's source view, and unbind sets each
 * field back to null. This binding sets no click listeners.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class InformationDetailGameListAdaper$InformationDetailGameListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private InformationDetailGameListAdaper.InformationDetailGameListViewHolder target;

  @UiThread
  public InformationDetailGameListAdaper$InformationDetailGameListViewHolder_ViewBinding(InformationDetailGameListAdaper.InformationDetailGameListViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a row layout without one of these ids throws when the holder is
    // bound, and the message names the field.
    target.ivGameDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_icon, "field 'ivGameDetailIcon'", ImageView.class);
    target.tvGameDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_title, "field 'tvGameDetailTitle'", TextView.class);
    target.tvGameDetailBrief = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_brief, "field 'tvGameDetailBrief'", TextView.class);
    target.tvLabelRpg = Utils.findRequiredViewAsType(source, R.id.tv_label_rpg, "field 'tvLabelRpg'", TextView.class);
    target.tvLabelAct = Utils.findRequiredViewAsType(source, R.id.tv_label_act, "field 'tvLabelAct'", TextView.class);
    // The download button is bound as a TextView, so its layout element only needs to be a
    // TextView or a subclass of one.
    target.btnGameDownload = Utils.findRequiredViewAsType(source, R.id.btn_game_download, "field 'btnGameDownload'", TextView.class);
    target.ivForumDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_forum_detail_icon, "field 'ivForumDetailIcon'", ImageView.class);
    target.tvForumDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_title, "field 'tvForumDetailTitle'", TextView.class);
    target.tvForumDetailGuanzhuCount = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_guanzhu_count, "field 'tvForumDetailGuanzhuCount'", TextView.class);
    target.tvForumDetailTieziCount = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_tiezi_count, "field 'tvForumDetailTieziCount'", TextView.class);
    target.tvForumDetailGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_guanzhu, "field 'tvForumDetailGuanzhu'", TextView.class);
    target.rlGuanzhuForum = Utils.findRequiredViewAsType(source, R.id.rl_guanzhu_forum, "field 'rlGuanzhuForum'", RelativeLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailGameListAdaper.InformationDetailGameListViewHolder target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released; code that reads these fields after
    // unbind gets null.
    target.ivGameDetailIcon = null;
    target.tvGameDetailTitle = null;
    target.tvGameDetailBrief = null;
    target.tvLabelRpg = null;
    target.tvLabelAct = null;
    target.btnGameDownload = null;
    target.ivForumDetailIcon = null;
    target.tvForumDetailTitle = null;
    target.tvForumDetailGuanzhuCount = null;
    target.tvForumDetailTieziCount = null;
    target.tvForumDetailGuanzhu = null;
    target.rlGuanzhuForum = null;
    target.tvLanguage = null;
  }
}
