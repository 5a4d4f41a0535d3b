package cn.peltevan.gacha.gululive.qnstreaming;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity$$ViewBinder;

/**
 * Binds this activity's views and click handlers on top of what the toolbar base binder sets.
 */
public class RecordScreenActivity$$ViewBinder<T extends RecordScreenActivity> extends BaseToolBarActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder below supplies the RecordScreenUnbinder this cast expects.
    RecordScreenUnbinder unbinder = (RecordScreenUnbinder) super.bind(finder, target, source);
    // viewline and viewline1 are plain Views, so no cast is needed. findRequiredView throws if an
    // id is missing from the layout.
    target.viewline = finder.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.recycleViewChat = finder.castView(finder.findRequiredView(source, R.id.recycleViewChat, "field 'recycleViewChat'"), R.id.recycleViewChat, "field 'recycleViewChat'");
    target.tvWatchCount = finder.castView(finder.findRequiredView(source, R.id.tvWatchCount, "field 'tvWatchCount'"), R.id.tvWatchCount, "field 'tvWatchCount'");
    target.tvBiteRate = finder.castView(finder.findRequiredView(source, R.id.tvBiteRate, "field 'tvBiteRate'"), R.id.tvBiteRate, "field 'tvBiteRate'");
    // The clickable views are kept in the unbinder so unbind can remove their listeners.
    unbinder.micView = finder.findRequiredView(source, R.id.imbMic, "field 'imbMic' and method 'onClick'");
    target.imbMic = finder.castView(unbinder.micView, R.id.imbMic, "field 'imbMic'");
    // All three buttons route to the activity's single onClick, which switches on the view id. The
    // debouncing listener filters rapid repeat clicks.
    unbinder.micView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    unbinder.stopRecordView = finder.findRequiredView(source, R.id.btnStopRecord, "field 'btnStopRecord' and method 'onClick'");
    target.btnStopRecord = finder.castView(unbinder.stopRecordView, R.id.btnStopRecord, "field 'btnStopRecord'");
    unbinder.stopRecordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    unbinder.backHomeView = finder.findRequiredView(source, R.id.btnBackHome, "field 'btnBackHome' and method 'onClick'");
    target.btnBackHome = finder.castView(unbinder.backHomeView, R.id.btnBackHome, "field 'btnBackHome'");
    unbinder.backHomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewstubEndPannel = finder.castView(finder.findRequiredView(source, R.id.viewstubEndPannel, "field 'viewstubEndPannel'"), R.id.viewstubEndPannel, "field 'viewstubEndPannel'");
    target.linearToolbar = finder.castView(finder.findRequiredView(source, R.id.linearToolbar, "field 'linearToolbar'"), R.id.linearToolbar, "field 'linearToolbar'");
    target.linearMiddle = finder.castView(finder.findRequiredView(source, R.id.linearMiddle, "field 'linearMiddle'"), R.id.linearMiddle, "field 'linearMiddle'");
    target.linearBottom = finder.castView(finder.findRequiredView(source, R.id.linearBottom, "field 'linearBottom'"), R.id.linearBottom, "field 'linearBottom'");
    target.viewline1 = finder.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
    return unbinder;
  }

  @Override protected RecordScreenUnbinder<T> createUnbinder(T target) {
    return new RecordScreenUnbinder<>(target);
  }

  protected static class RecordScreenUnbinder<T extends RecordScreenActivity> extends BaseToolBarActivity$$ViewBinder.BaseToolBarUnbinder<T> {
    View micView;
    View stopRecordView;
    View backHomeView;

    protected RecordScreenUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first. Then listeners are removed and fields nulled so the
     * activity's views are not held after unbinding; any later access to these fields yields null.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.viewline = null;
      target.recycleViewChat = null;
      target.tvWatchCount = null;
      target.tvBiteRate = null;
      micView.setOnClickListener(null);
      target.imbMic = null;
      stopRecordView.setOnClickListener(null);
      target.btnStopRecord = null;
      backHomeView.setOnClickListener(null);
      target.btnBackHome = null;
      target.viewstubEndPannel = null;
      target.linearToolbar = null;
      target.linearMiddle = null;
      target.linearBottom = null;
      target.viewline1 = null;
    }
  }
}
