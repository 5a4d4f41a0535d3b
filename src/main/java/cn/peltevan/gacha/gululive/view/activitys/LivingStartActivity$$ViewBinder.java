package cn.peltevan.gacha.gululive.view.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity$$ViewBinder;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;
import cn.peltevan.gacha.gululive.view.widgets.InputLayout;

/**
 * Looks up each bound view by id, assigns the matching activity field, and attaches click handlers
 * to the three views that have them.
 */
public class LivingStartActivity$$ViewBinder<T extends LivingStartActivity> extends BaseToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds the toolbar views first. The cast holds because createUnbinder below
    // returns an Unbinder2.
    Unbinder2 unbinder = (Unbinder2) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.live_title, "field 'liveTitle'");
    target.liveTitle = finder.castView(view, R.id.live_title, "field 'liveTitle'");
    view = finder.findRequiredView(source, R.id.tvLiveTip, "field 'tvLiveTip'");
    target.tvLiveTip = finder.castView(view, R.id.tvLiveTip, "field 'tvLiveTip'");
    view = finder.findRequiredView(source, R.id.btn_live_start, "field 'btnLiveStart' and method 'onClick'");
    target.btnLiveStart = finder.castView(view, R.id.btn_live_start, "field 'btnLiveStart'");
    // The unbinder keeps each clickable view so it can clear that view's listener later.
    unbinder.startButtonView = view;
    // The debouncing listener collapses rapid repeat taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleviewShare, "field 'recycleviewShare'");
    target.recycleviewShare = finder.castView(view, R.id.recycleviewShare, "field 'recycleviewShare'");
    view = finder.findRequiredView(source, R.id.imageCoverAdd, "field 'imageCoverAdd' and method 'onClick'");
    target.imageCoverAdd = finder.castView(view, R.id.imageCoverAdd, "field 'imageCoverAdd'");
    unbinder.coverAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageCover, "field 'imageCover' and method 'onClick'");
    target.imageCover = finder.castView(view, R.id.imageCover, "field 'imageCover'");
    unbinder.coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCoverAddTip, "field 'tvCoverAddTip'");
    target.tvCoverAddTip = finder.castView(view, R.id.tvCoverAddTip, "field 'tvCoverAddTip'");
    view = finder.findRequiredView(source, R.id.tvTitleCount, "field 'tvTitleCount'");
    target.tvTitleCount = finder.castView(view, R.id.tvTitleCount, "field 'tvTitleCount'");
    view = finder.findRequiredView(source, R.id.linearCoverContainer, "field 'linearCoverContainer'");
    target.linearCoverContainer = finder.castView(view, R.id.linearCoverContainer, "field 'linearCoverContainer'");
    view = finder.findRequiredView(source, R.id.viewline, "field 'viewline'");
    // Assigned without a cast because the field is a plain View.
    target.viewline = view;
    view = finder.findRequiredView(source, R.id.container, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.container, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.inputLayout, "field 'inputLayout'");
    target.inputLayout = finder.castView(view, R.id.inputLayout, "field 'inputLayout'");
    return unbinder;
  }

  @Override
  protected Unbinder2<T> createUnbinder(T target) {
    return new Unbinder2<T>(target);
  }

  /**
   * Holds the three views that received click listeners during bind.
   */
  protected static class Unbinder2<T extends LivingStartActivity> extends BaseToolBarActivity$$ViewBinder.BaseToolBarUnbinder<T> {
    View startButtonView;

    View coverAddView;

    View coverView;

    protected Unbinder2(T target) {
      super(target);
    }

    /**
     * Listeners are cleared before the fields are nulled, so no view keeps a reference to the
     * activity through its click handler.
     */
    @Override
    protected void unbindViews(T target) {
      super.unbindViews(target);
      target.liveTitle = null;
      target.tvLiveTip = null;
      startButtonView.setOnClickListener(null);
      target.btnLiveStart = null;
      target.recycleviewShare = null;
      coverAddView.setOnClickListener(null);
      target.imageCoverAdd = null;
      coverView.setOnClickListener(null);
      target.imageCover = null;
      target.tvCoverAddTip = null;
      target.tvTitleCount = null;
      target.linearCoverContainer = null;
      target.viewline = null;
      target.scrollView = null;
      target.inputLayout = null;
    }
  }
}
