package cn.peltevan.gacha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binder for the row holder: each id is looked up as required and cast into the matching field, so
 * a layout missing any of these ids fails at bind time with the field name in the message.
 */
public class InformationDetailGameListAdaper$InformationDetailGameListViewHolder$$ViewBinder<T extends InformationDetailGameListAdaper.InformationDetailGameListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_game_detail_icon, "field 'ivGameDetailIcon'");
    target.ivGameDetailIcon = finder.castView(view, R.id.iv_game_detail_icon, "field 'ivGameDetailIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_detail_title, "field 'tvGameDetailTitle'");
    target.tvGameDetailTitle = finder.castView(view, R.id.tv_game_detail_title, "field 'tvGameDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_game_detail_brief, "field 'tvGameDetailBrief'");
    target.tvGameDetailBrief = finder.castView(view, R.id.tv_game_detail_brief, "field 'tvGameDetailBrief'");
    view = finder.findRequiredView(source, R.id.tv_label_rpg, "field 'tvLabelRpg'");
    target.tvLabelRpg = finder.castView(view, R.id.tv_label_rpg, "field 'tvLabelRpg'");
    view = finder.findRequiredView(source, R.id.tv_label_act, "field 'tvLabelAct'");
    target.tvLabelAct = finder.castView(view, R.id.tv_label_act, "field 'tvLabelAct'");
    view = finder.findRequiredView(source, R.id.btn_game_download, "field 'btnGameDownload'");
    target.btnGameDownload = finder.castView(view, R.id.btn_game_download, "field 'btnGameDownload'");
    view = finder.findRequiredView(source, R.id.iv_forum_detail_icon, "field 'ivForumDetailIcon'");
    target.ivForumDetailIcon = finder.castView(view, R.id.iv_forum_detail_icon, "field 'ivForumDetailIcon'");
    view = finder.findRequiredView(source, R.id.tv_forum_detail_title, "field 'tvForumDetailTitle'");
    target.tvForumDetailTitle = finder.castView(view, R.id.tv_forum_detail_title, "field 'tvForumDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_forum_detail_guanzhu_count, "field 'tvForumDetailGuanzhuCount'");
    target.tvForumDetailGuanzhuCount = finder.castView(view, R.id.tv_forum_detail_guanzhu_count, "field 'tvForumDetailGuanzhuCount'");
    view = finder.findRequiredView(source, R.id.tv_forum_detail_tiezi_count, "field 'tvForumDetailTieziCount'");
    target.tvForumDetailTieziCount = finder.castView(view, R.id.tv_forum_detail_tiezi_count, "field 'tvForumDetailTieziCount'");
    view = finder.findRequiredView(source, R.id.tv_forum_detail_guanzhu, "field 'tvForumDetailGuanzhu'");
    target.tvForumDetailGuanzhu = finder.castView(view, R.id.tv_forum_detail_guanzhu, "field 'tvForumDetailGuanzhu'");
    view = finder.findRequiredView(source, R.id.rl_guanzhu_forum, "field 'rlGuanzhuForum'");
    target.rlGuanzhuForum = finder.castView(view, R.id.rl_guanzhu_forum, "field 'rlGuanzhuForum'");
    view = finder.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tvLanguage, "field 'tvLanguage'");
    return viewBinding;
  }

  /**
   * The unbinder keeps the target so unbind can later clear the same fields that bind filled.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends InformationDetailGameListAdaper.InformationDetailGameListViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once; the target is cleared afterwards, so a second call throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears every view field set in bind; a new bound field needs a line both there and here.
     */
    protected void unbindViews(T target) {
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
}
