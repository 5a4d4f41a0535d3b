/*
 * Connects a DailyRecommendShortCutWidget to its inflated layout. The constructor looks up each
 * shortcut row and notice text under source and writes them into the widget's fields. It also
 * attaches a listener to eight rows, and each listener forwards every click to the widget's single
 * onClick. unbind works in two passes: first it nulls the widget's fields, then it detaches the
 * listeners through the copies this class kept. It may be called only once.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DailyRecommendShortCutWidget_ViewBinding implements Unbinder {
  private DailyRecommendShortCutWidget target;

  /**
   * These are the binding's own copies of the clickable rows. unbind uses them to remove the
   * listeners after the widget's fields are already null.
   */
  private View llDailyRecommendSquareView;

  private View llDailyRecommendVoteView;

  private View llDailyRecommendGiftView;

  private View llDailyRecommendEventView;

  private View llDailyRecommendSpecialColumnView;

  private View llDailyRecommendVideoView;

  private View llDailyRecommendWikiView;

  /**
   * The comic row is clickable but has no field on the widget, so this reference is the only way
   * unbind can reach it.
   */
  private View llDailyRecommendComicView;

  @UiThread
  public DailyRecommendShortCutWidget_ViewBinding(final DailyRecommendShortCutWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with IllegalStateException naming the field when the id is missing.
    // castView then fails if the view is not a LinearLayout, so a layout change shows up as soon
    // as the widget binds.
    view = Utils.findRequiredView(source, R.id.ll_daily_recommend_square, "field 'llDailyRecommendSquare' and method 'onClick'");
    target.llDailyRecommendSquare = Utils.castView(view, R.id.ll_daily_recommend_square, "field 'llDailyRecommendSquare'", LinearLayout.class);
    llDailyRecommendSquareView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one it has just
    // handled, then passes the View to onClick. That View is the only thing that tells the eight
    // rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daily_recommend_vote, "field 'llDailyRecommendVote' and method 'onClick'");
    target.llDailyRecommendVote = Utils.castView(view, R.id.ll_daily_recommend_vote, "field 'llDailyRecommendVote'", LinearLayout.class);
    llDailyRecommendVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The notice texts are bound as fields only. They get no listener and so need no copy for
    // unbind.
    target.tvDailyRecommendGiftNotice = Utils.findRequiredViewAsType(source, R.id.tv_daily_recommend_gift_notice, "field 'tvDailyRecommendGiftNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daily_recommend_gift, "field 'llDailyRecommendGift' and method 'onClick'");
    target.llDailyRecommendGift = Utils.castView(view, R.id.ll_daily_recommend_gift, "field 'llDailyRecommendGift'", LinearLayout.class);
    llDailyRecommendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daily_recommend_event, "field 'llDailyRecommendEvent' and method 'onClick'");
    target.llDailyRecommendEvent = Utils.castView(view, R.id.ll_daily_recommend_event, "field 'llDailyRecommendEvent'", LinearLayout.class);
    llDailyRecommendEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field lookups and clickable rows are interleaved here. Each lookup is independent of
    // the others, so their order has no effect.
    target.widgetDailyRecommend = Utils.findRequiredViewAsType(source, R.id.widget_daily_recommend, "field 'widgetDailyRecommend'", LinearLayout.class);
    target.tvDailyRecommendSquareNotice = Utils.findRequiredViewAsType(source, R.id.tv_daily_recommend_square_notice, "field 'tvDailyRecommendSquareNotice'", TextView.class);
    target.tvDailyRecommendVoteNotice = Utils.findRequiredViewAsType(source, R.id.tv_daily_recommend_vote_notice, "field 'tvDailyRecommendVoteNotice'", TextView.class);
    target.tvDailyRecommendActivityNotice = Utils.findRequiredViewAsType(source, R.id.tv_daily_recommend_activity_notice, "field 'tvDailyRecommendActivityNotice'", TextView.class);
    target.tvDailyRecommendSpecialColumnNotice = Utils.findRequiredViewAsType(source, R.id.tv_daily_recommend_special_column_notice, "field 'tvDailyRecommendSpecialColumnNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daily_recommend_special_column, "field 'llDailyRecommendSpecialColumn' and method 'onClick'");
    target.llDailyRecommendSpecialColumn = Utils.castView(view, R.id.ll_daily_recommend_special_column, "field 'llDailyRecommendSpecialColumn'", LinearLayout.class);
    llDailyRecommendSpecialColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDailyRecommendVideoNotice = Utils.findRequiredViewAsType(source, R.id.tv_daily_recommend_video_notice, "field 'tvDailyRecommendVideoNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daily_recommend_video, "field 'llDailyRecommendVideo' and method 'onClick'");
    target.llDailyRecommendVideo = Utils.castView(view, R.id.ll_daily_recommend_video, "field 'llDailyRecommendVideo'", LinearLayout.class);
    llDailyRecommendVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDailyRecommendWikiNotice = Utils.findRequiredViewAsType(source, R.id.tv_daily_recommend_wiki_notice, "field 'tvDailyRecommendWikiNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daily_recommend_wiki, "field 'llDailyRecommendWiki' and method 'onClick'");
    target.llDailyRecommendWiki = Utils.castView(view, R.id.ll_daily_recommend_wiki, "field 'llDailyRecommendWiki'", LinearLayout.class);
    llDailyRecommendWikiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for the comic row. A missing comic row still fails the bind, but the
    // widget never gets a field for it.
    view = Utils.findRequiredView(source, R.id.ll_daily_recommend_comic, "method 'onClick'");
    llDailyRecommendComicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first means a second unbind throws instead
    // of clearing the views twice.
    DailyRecommendShortCutWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fifteen widget fields are cleared here. The comic row has no field, so it appears only in
    // the listener pass below.
    target.llDailyRecommendSquare = null;
    target.llDailyRecommendVote = null;
    target.tvDailyRecommendGiftNotice = null;
    target.llDailyRecommendGift = null;
    target.llDailyRecommendEvent = null;
    target.widgetDailyRecommend = null;
    target.tvDailyRecommendSquareNotice = null;
    target.tvDailyRecommendVoteNotice = null;
    target.tvDailyRecommendActivityNotice = null;
    target.tvDailyRecommendSpecialColumnNotice = null;
    target.llDailyRecommendSpecialColumn = null;
    target.tvDailyRecommendVideoNotice = null;
    target.llDailyRecommendVideo = null;
    target.tvDailyRecommendWikiNotice = null;
    target.llDailyRecommendWiki = null;

    // Listeners are detached through the kept copies, so the views stop holding listeners that
    // capture the widget. Each copy is then nulled as well.
    llDailyRecommendSquareView.setOnClickListener(null);
    llDailyRecommendSquareView = null;
    llDailyRecommendVoteView.setOnClickListener(null);
    llDailyRecommendVoteView = null;
    llDailyRecommendGiftView.setOnClickListener(null);
    llDailyRecommendGiftView = null;
    llDailyRecommendEventView.setOnClickListener(null);
    llDailyRecommendEventView = null;
    llDailyRecommendSpecialColumnView.setOnClickListener(null);
    llDailyRecommendSpecialColumnView = null;
    llDailyRecommendVideoView.setOnClickListener(null);
    llDailyRecommendVideoView = null;
    llDailyRecommendWikiView.setOnClickListener(null);
    llDailyRecommendWikiView = null;
    // The comic row is reached only through this copy. Leaving out this pair would keep its
    // listener attached after unbind.
    llDailyRecommendComicView.setOnClickListener(null);
    llDailyRecommendComicView = null;
  }
}
