package cn.peltevan.gacha.module.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

/**
 * Assigns each bound view straight into the widget's package-visible fields. Every view is
 * required, so the bind fails as soon as the layout lacks one of the ids. Clickable views all
 * forward to the widget's single onClick, which switches on the view id.
 */
public class DailyRecommendTodayGameWidget$$ViewBinder<T extends DailyRecommendTodayGameWidget> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text is used in the error raised when the view is missing or of the wrong
    // type.
    view = finder.findRequiredView(source, R.id.tv_today_game_enter, "field 'tvTodayGameEnter' and method 'onClick'");
    target.tvTodayGameEnter = finder.castView(view, R.id.tv_today_game_enter, "field 'tvTodayGameEnter'");
    unbinder.enterView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_today_game_icon, "field 'ivTodayGameIcon' and method 'onClick'");
    target.ivTodayGameIcon = finder.castView(view, R.id.iv_today_game_icon, "field 'ivTodayGameIcon'");
    unbinder.iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today_game_name, "field 'tvTodayGameName' and method 'onClick'");
    target.tvTodayGameName = finder.castView(view, R.id.tv_today_game_name, "field 'tvTodayGameName'");
    unbinder.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are not kept by the unbinder, because it only needs views
    // whose listeners must be cleared.
    view = finder.findRequiredView(source, R.id.tv_today_game_brief, "field 'tvTodayGameBrief'");
    target.tvTodayGameBrief = finder.castView(view, R.id.tv_today_game_brief, "field 'tvTodayGameBrief'");
    view = finder.findRequiredView(source, R.id.tv_label_rpg, "field 'tvLabelRpg'");
    target.tvLabelRpg = finder.castView(view, R.id.tv_label_rpg, "field 'tvLabelRpg'");
    view = finder.findRequiredView(source, R.id.tv_label_act, "field 'tvLabelAct'");
    target.tvLabelAct = finder.castView(view, R.id.tv_label_act, "field 'tvLabelAct'");
    view = finder.findRequiredView(source, R.id.tv_today_game_score1, "field 'tvTodayGameScore1'");
    target.tvTodayGameScore1 = finder.castView(view, R.id.tv_today_game_score1, "field 'tvTodayGameScore1'");
    view = finder.findRequiredView(source, R.id.tv_today_game_score2, "field 'tvTodayGameScore2'");
    target.tvTodayGameScore2 = finder.castView(view, R.id.tv_today_game_score2, "field 'tvTodayGameScore2'");
    view = finder.findRequiredView(source, R.id.btn_today_game_download, "field 'btnTodayGameDownload' and method 'onClick'");
    target.btnTodayGameDownload = finder.castView(view, R.id.btn_today_game_download, "field 'btnTodayGameDownload'");
    unbinder.downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_today_game_talker_icon, "field 'ivTodayGameTalkerIcon'");
    target.ivTodayGameTalkerIcon = finder.castView(view, R.id.iv_today_game_talker_icon, "field 'ivTodayGameTalkerIcon'");
    view = finder.findRequiredView(source, R.id.tv_today_game_talker_nickname, "field 'tvTodayGameTalkerNickname'");
    target.tvTodayGameTalkerNickname = finder.castView(view, R.id.tv_today_game_talker_nickname, "field 'tvTodayGameTalkerNickname'");
    view = finder.findRequiredView(source, R.id.tv_today_game_talker_talk_content, "field 'tvTodayGameTalkerTalkContent'");
    target.tvTodayGameTalkerTalkContent = finder.castView(view, R.id.tv_today_game_talker_talk_content, "field 'tvTodayGameTalkerTalkContent'");
    view = finder.findRequiredView(source, R.id.ll_today_game_review, "field 'llTodayGameReview' and method 'onClick'");
    target.llTodayGameReview = finder.castView(view, R.id.ll_today_game_review, "field 'llTodayGameReview'");
    unbinder.reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_today_game_talker_icon1, "field 'ivTodayGameTalkerIcon1'");
    target.ivTodayGameTalkerIcon1 = finder.castView(view, R.id.iv_today_game_talker_icon1, "field 'ivTodayGameTalkerIcon1'");
    view = finder.findRequiredView(source, R.id.tv_today_game_talker_nickname1, "field 'tvTodayGameTalkerNickname1'");
    target.tvTodayGameTalkerNickname1 = finder.castView(view, R.id.tv_today_game_talker_nickname1, "field 'tvTodayGameTalkerNickname1'");
    view = finder.findRequiredView(source, R.id.tv_today_game_talker_talk_content1, "field 'tvTodayGameTalkerTalkContent1'");
    target.tvTodayGameTalkerTalkContent1 = finder.castView(view, R.id.tv_today_game_talker_talk_content1, "field 'tvTodayGameTalkerTalkContent1'");
    view = finder.findRequiredView(source, R.id.ll_today_game_review1, "field 'llTodayGameReview1' and method 'onClick'");
    target.llTodayGameReview1 = finder.castView(view, R.id.ll_today_game_review1, "field 'llTodayGameReview1'");
    unbinder.reviewView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_game, "field 'mGameLayout' and method 'onClick'");
    target.mGameLayout = finder.castView(view, R.id.rela_game, "field 'mGameLayout'");
    unbinder.gameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguange'");
    target.tvLanguange = finder.castView(view, R.id.tvLanguage, "field 'tvLanguange'");
    return unbinder;
  }

  /**
   * Kept separate so a subclass binder can return its own unbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the clickable views so their listeners can be removed on unbind.
   */
  protected static class ViewUnbinder<T extends DailyRecommendTodayGameWidget>
      implements Unbinder {
    private T target;

    View enterView;
    View iconView;
    View nameView;
    View downloadView;
    View reviewView;
    View reviewView1;
    View gameLayoutView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the target reference was cleared by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are cleared before fields are nulled. After this runs, any widget code that
     * touches these fields, such as a flip tick or a posted refresh, finds null views.
     */
    protected void unbindViews(T target) {
      enterView.setOnClickListener(null);
      target.tvTodayGameEnter = null;
      iconView.setOnClickListener(null);
      target.ivTodayGameIcon = null;
      nameView.setOnClickListener(null);
      target.tvTodayGameName = null;
      target.tvTodayGameBrief = null;
      target.tvLabelRpg = null;
      target.tvLabelAct = null;
      target.tvTodayGameScore1 = null;
      target.tvTodayGameScore2 = null;
      downloadView.setOnClickListener(null);
      target.btnTodayGameDownload = null;
      target.ivTodayGameTalkerIcon = null;
      target.tvTodayGameTalkerNickname = null;
      target.tvTodayGameTalkerTalkContent = null;
      reviewView.setOnClickListener(null);
      target.llTodayGameReview = null;
      target.ivTodayGameTalkerIcon1 = null;
      target.tvTodayGameTalkerNickname1 = null;
      target.tvTodayGameTalkerTalkContent1 = null;
      reviewView1.setOnClickListener(null);
      target.llTodayGameReview1 = null;
      gameLayoutView.setOnClickListener(null);
      target.mGameLayout = null;
      target.tvLanguange = null;
    }
  }
}
