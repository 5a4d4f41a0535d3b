/*
 * Connects a DailyRecommendTodayGameWidget to its inflated layout. The constructor fills nineteen
 * widget fields from views under source. Seven of those views also get a listener that forwards
 * clicks to the widget's single onClick. unbind nulls the fields, then removes the seven listeners
 * through the copies kept here, and may run only once.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

public class DailyRecommendTodayGameWidget_ViewBinding implements Unbinder {
  private DailyRecommendTodayGameWidget target;

  /**
   * These seven copies match the seven clickable views one to one. They let unbind detach each
   * listener after the widget's own fields are cleared.
   */
  private View tvTodayGameEnterView;

  private View ivTodayGameIconView;

  private View tvTodayGameNameView;

  private View btnTodayGameDownloadView;

  private View llTodayGameReviewView;

  private View llTodayGameReview1View;

  /**
   * This is the copy for the view the widget calls mGameLayout. The two are linked only through
   * the id rela_game.
   */
  private View relaGameView;

  @UiThread
  public DailyRecommendTodayGameWidget_ViewBinding(final DailyRecommendTodayGameWidget target, View source) {
    this.target = target;

    View view;
    // The lookup fails with IllegalStateException when the id is missing. The cast fails if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_today_game_enter, "field 'tvTodayGameEnter' and method 'onClick'");
    target.tvTodayGameEnter = Utils.castView(view, R.id.tv_today_game_enter, "field 'tvTodayGameEnter'", TextView.class);
    tvTodayGameEnterView = view;
    // Every listener calls the same onClick with the clicked View, so onClick tells the seven
    // sources apart by that View. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon and the name are separate click targets. Both reach onClick in the same way as the
    // enter text.
    view = Utils.findRequiredView(source, R.id.iv_today_game_icon, "field 'ivTodayGameIcon' and method 'onClick'");
    target.ivTodayGameIcon = Utils.castView(view, R.id.iv_today_game_icon, "field 'ivTodayGameIcon'", ImageView.class);
    ivTodayGameIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_game_name, "field 'tvTodayGameName' and method 'onClick'");
    target.tvTodayGameName = Utils.castView(view, R.id.tv_today_game_name, "field 'tvTodayGameName'", TextView.class);
    tvTodayGameNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The brief, the two labels and the two scores are display-only. They get fields but no
    // listener.
    target.tvTodayGameBrief = Utils.findRequiredViewAsType(source, R.id.tv_today_game_brief, "field 'tvTodayGameBrief'", TextView.class);
    target.tvLabelRpg = Utils.findRequiredViewAsType(source, R.id.tv_label_rpg, "field 'tvLabelRpg'", TextView.class);
    target.tvLabelAct = Utils.findRequiredViewAsType(source, R.id.tv_label_act, "field 'tvLabelAct'", TextView.class);
    target.tvTodayGameScore1 = Utils.findRequiredViewAsType(source, R.id.tv_today_game_score1, "field 'tvTodayGameScore1'", TextView.class);
    target.tvTodayGameScore2 = Utils.findRequiredViewAsType(source, R.id.tv_today_game_score2, "field 'tvTodayGameScore2'", TextView.class);
    // The download button is declared as a TextView, so the cast checks only for TextView.
    view = Utils.findRequiredView(source, R.id.btn_today_game_download, "field 'btnTodayGameDownload' and method 'onClick'");
    target.btnTodayGameDownload = Utils.castView(view, R.id.btn_today_game_download, "field 'btnTodayGameDownload'", TextView.class);
    btnTodayGameDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first review row's icon, nickname and content are display-only. Only the row container
    // below receives clicks.
    target.ivTodayGameTalkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_today_game_talker_icon, "field 'ivTodayGameTalkerIcon'", CircleImageView.class);
    target.tvTodayGameTalkerNickname = Utils.findRequiredViewAsType(source, R.id.tv_today_game_talker_nickname, "field 'tvTodayGameTalkerNickname'", TextView.class);
    target.tvTodayGameTalkerTalkContent = Utils.findRequiredViewAsType(source, R.id.tv_today_game_talker_talk_content, "field 'tvTodayGameTalkerTalkContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_today_game_review, "field 'llTodayGameReview' and method 'onClick'");
    target.llTodayGameReview = Utils.castView(view, R.id.ll_today_game_review, "field 'llTodayGameReview'", RelativeLayout.class);
    llTodayGameReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same three views with a 1 suffix belong to a second review row, which is wired the same
    // way as the first.
    target.ivTodayGameTalkerIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_today_game_talker_icon1, "field 'ivTodayGameTalkerIcon1'", CircleImageView.class);
    target.tvTodayGameTalkerNickname1 = Utils.findRequiredViewAsType(source, R.id.tv_today_game_talker_nickname1, "field 'tvTodayGameTalkerNickname1'", TextView.class);
    target.tvTodayGameTalkerTalkContent1 = Utils.findRequiredViewAsType(source, R.id.tv_today_game_talker_talk_content1, "field 'tvTodayGameTalkerTalkContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_today_game_review1, "field 'llTodayGameReview1' and method 'onClick'");
    target.llTodayGameReview1 = Utils.castView(view, R.id.ll_today_game_review1, "field 'llTodayGameReview1'", RelativeLayout.class);
    llTodayGameReview1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id rela_game is stored in the widget's mGameLayout field, and its click still goes to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rela_game, "field 'mGameLayout' and method 'onClick'");
    target.mGameLayout = Utils.castView(view, R.id.rela_game, "field 'mGameLayout'", RelativeLayout.class);
    relaGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id tvLanguage is stored in the widget field spelled tvLanguange.
    target.tvLanguange = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing makes a repeated unbind throw rather than run twice.
    DailyRecommendTodayGameWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen widget fields are cleared before any listener is removed. The kept copies still
    // reach the views after that.
    target.tvTodayGameEnter = null;
    target.ivTodayGameIcon = null;
    target.tvTodayGameName = null;
    target.tvTodayGameBrief = null;
    target.tvLabelRpg = null;
    target.tvLabelAct = null;
    target.tvTodayGameScore1 = null;
    target.tvTodayGameScore2 = null;
    target.btnTodayGameDownload = null;
    target.ivTodayGameTalkerIcon = null;
    target.tvTodayGameTalkerNickname = null;
    target.tvTodayGameTalkerTalkContent = null;
    target.llTodayGameReview = null;
    target.ivTodayGameTalkerIcon1 = null;
    target.tvTodayGameTalkerNickname1 = null;
    target.tvTodayGameTalkerTalkContent1 = null;
    target.llTodayGameReview1 = null;
    target.mGameLayout = null;
    target.tvLanguange = null;

    // Each listener is detached, then its copy is nulled, so nothing here keeps the views or the
    // widget reachable.
    tvTodayGameEnterView.setOnClickListener(null);
    tvTodayGameEnterView = null;
    ivTodayGameIconView.setOnClickListener(null);
    ivTodayGameIconView = null;
    tvTodayGameNameView.setOnClickListener(null);
    tvTodayGameNameView = null;
    btnTodayGameDownloadView.setOnClickListener(null);
    btnTodayGameDownloadView = null;
    llTodayGameReviewView.setOnClickListener(null);
    llTodayGameReviewView = null;
    llTodayGameReview1View.setOnClickListener(null);
    llTodayGameReview1View = null;
    relaGameView.setOnClickListener(null);
    relaGameView = null;
  }
}
