package cn.peltevan.gacha.module.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Looks up each view by id and assigns the widget's fields directly, so those fields must not be
 * private. It also routes clicks on the eight shortcut containers to onClick.
 */
public class DailyRecommendShortCutWidget$$ViewBinder<T extends DailyRecommendShortCutWidget>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Clickable views are kept in the unbinder so their listeners can be removed on unbind.
    WidgetUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the description
    // string names the field or method in that error. castView throws if the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.ll_daily_recommend_square, "field 'llDailyRecommendSquare' and method 'onClick'");
    target.llDailyRecommendSquare = finder.castView(view, R.id.ll_daily_recommend_square, "field 'llDailyRecommendSquare'");
    unbinder.squareView = view;
    // DebouncingOnClickListener drops taps that follow in quick succession, so one tap does not
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daily_recommend_vote, "field 'llDailyRecommendVote' and method 'onClick'");
    target.llDailyRecommendVote = finder.castView(view, R.id.ll_daily_recommend_vote, "field 'llDailyRecommendVote'");
    unbinder.voteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDailyRecommendGiftNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_daily_recommend_gift_notice, "field 'tvDailyRecommendGiftNotice'"), R.id.tv_daily_recommend_gift_notice, "field 'tvDailyRecommendGiftNotice'");
    view = finder.findRequiredView(source, R.id.ll_daily_recommend_gift, "field 'llDailyRecommendGift' and method 'onClick'");
    target.llDailyRecommendGift = finder.castView(view, R.id.ll_daily_recommend_gift, "field 'llDailyRecommendGift'");
    unbinder.giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daily_recommend_event, "field 'llDailyRecommendEvent' and method 'onClick'");
    target.llDailyRecommendEvent = finder.castView(view, R.id.ll_daily_recommend_event, "field 'llDailyRecommendEvent'");
    unbinder.eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.widgetDailyRecommend = finder.castView((View) finder.findRequiredView(source, R.id.widget_daily_recommend, "field 'widgetDailyRecommend'"), R.id.widget_daily_recommend, "field 'widgetDailyRecommend'");
    target.tvDailyRecommendSquareNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_daily_recommend_square_notice, "field 'tvDailyRecommendSquareNotice'"), R.id.tv_daily_recommend_square_notice, "field 'tvDailyRecommendSquareNotice'");
    target.tvDailyRecommendVoteNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_daily_recommend_vote_notice, "field 'tvDailyRecommendVoteNotice'"), R.id.tv_daily_recommend_vote_notice, "field 'tvDailyRecommendVoteNotice'");
    target.tvDailyRecommendActivityNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_daily_recommend_activity_notice, "field 'tvDailyRecommendActivityNotice'"), R.id.tv_daily_recommend_activity_notice, "field 'tvDailyRecommendActivityNotice'");
    target.tvDailyRecommendSpecialColumnNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_daily_recommend_special_column_notice, "field 'tvDailyRecommendSpecialColumnNotice'"), R.id.tv_daily_recommend_special_column_notice, "field 'tvDailyRecommendSpecialColumnNotice'");
    view = finder.findRequiredView(source, R.id.ll_daily_recommend_special_column, "field 'llDailyRecommendSpecialColumn' and method 'onClick'");
    target.llDailyRecommendSpecialColumn = finder.castView(view, R.id.ll_daily_recommend_special_column, "field 'llDailyRecommendSpecialColumn'");
    unbinder.specialColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDailyRecommendVideoNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_daily_recommend_video_notice, "field 'tvDailyRecommendVideoNotice'"), R.id.tv_daily_recommend_video_notice, "field 'tvDailyRecommendVideoNotice'");
    view = finder.findRequiredView(source, R.id.ll_daily_recommend_video, "field 'llDailyRecommendVideo' and method 'onClick'");
    target.llDailyRecommendVideo = finder.castView(view, R.id.ll_daily_recommend_video, "field 'llDailyRecommendVideo'");
    unbinder.videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDailyRecommendWikiNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_daily_recommend_wiki_notice, "field 'tvDailyRecommendWikiNotice'"), R.id.tv_daily_recommend_wiki_notice, "field 'tvDailyRecommendWikiNotice'");
    view = finder.findRequiredView(source, R.id.ll_daily_recommend_wiki, "field 'llDailyRecommendWiki' and method 'onClick'");
    target.llDailyRecommendWiki = finder.castView(view, R.id.ll_daily_recommend_wiki, "field 'llDailyRecommendWiki'");
    unbinder.wikiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comic container has no field in the widget, so only its click handler is bound, with a
    // method-only description.
    view = finder.findRequiredView(source, R.id.ll_daily_recommend_comic, "method 'onClick'");
    unbinder.comicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder may be called only once.
    return unbinder;
  }

  /**
   * Override point for a binder subclass that needs to supply a different unbinder.
   */
  protected WidgetUnbinder<T> createUnbinder(T target) {
    return new WidgetUnbinder<>(target);
  }

  /**
   * Holds the widget and its clickable views until unbind. Afterwards the widget's fields are
   * null, so no widget method that touches them may run.
   */
  protected static class WidgetUnbinder<T extends DailyRecommendShortCutWidget>
      implements Unbinder {
    private T widget;

    View squareView;

    View voteView;

    View giftView;

    View eventView;

    View specialColumnView;

    View videoView;

    View wikiView;

    View comicView;

    protected WidgetUnbinder(T widget) {
      this.widget = widget;
    }

    @Override
    public final void unbind() {
      // A null widget means unbind already ran, so a second call fails here instead of reaching
      // nulled views.
      if (widget == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(widget);
      widget = null;
    }

    protected void releaseViews(T target) {
      // Clearing listeners removes the anonymous listeners that capture the widget, so the views
      // no longer keep it reachable.
      squareView.setOnClickListener(null);
      target.llDailyRecommendSquare = null;

      voteView.setOnClickListener(null);
      target.llDailyRecommendVote = null;
      target.tvDailyRecommendGiftNotice = null;

      giftView.setOnClickListener(null);
      target.llDailyRecommendGift = null;

      eventView.setOnClickListener(null);
      target.llDailyRecommendEvent = null;
      target.widgetDailyRecommend = null;
      target.tvDailyRecommendSquareNotice = null;
      target.tvDailyRecommendVoteNotice = null;
      target.tvDailyRecommendActivityNotice = null;
      target.tvDailyRecommendSpecialColumnNotice = null;

      specialColumnView.setOnClickListener(null);
      target.llDailyRecommendSpecialColumn = null;
      target.tvDailyRecommendVideoNotice = null;

      videoView.setOnClickListener(null);
      target.llDailyRecommendVideo = null;
      target.tvDailyRecommendWikiNotice = null;

      wikiView.setOnClickListener(null);
      target.llDailyRecommendWiki = null;

      comicView.setOnClickListener(null);
    }
  }
}
