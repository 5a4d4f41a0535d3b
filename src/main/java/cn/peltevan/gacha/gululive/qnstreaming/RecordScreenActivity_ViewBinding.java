/*
 * Binds RecordScreenActivity's views. The constructor looks up each view by id in the source view,
 * stores it in the activity's fields, and routes clicks on imbMic, btnStopRecord and btnBackHome
 * to the activity's single onClick. unbind nulls those fields and detaches the listeners. The
 * toolbar base binding runs first on bind and last on unbind.
 */
package cn.peltevan.gacha.gululive.qnstreaming;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;

public class RecordScreenActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private RecordScreenActivity target;

  /**
   * The clickable views are kept here as well because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View imbMicView;

  private View btnStopRecordView;

  private View btnBackHomeView;

  @UiThread
  public RecordScreenActivity_ViewBinding(RecordScreenActivity target) {
    // Using the window's decor view lets any view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordScreenActivity_ViewBinding(final RecordScreenActivity target, View source) {
    // The base binding fills the toolbar fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Required views throw if the id is missing from the layout; the quoted text names the field
    // in that error.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.recycleViewChat = Utils.findRequiredViewAsType(source, R.id.recycleViewChat, "field 'recycleViewChat'", RecyclerView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tvWatchCount, "field 'tvWatchCount'", TextView.class);
    target.tvBiteRate = Utils.findRequiredViewAsType(source, R.id.tvBiteRate, "field 'tvBiteRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imbMic, "field 'imbMic' and method 'onClick'");
    target.imbMic = Utils.castView(view, R.id.imbMic, "field 'imbMic'", ImageButton.class);
    imbMicView = view;
    // A debouncing listener collapses taps that arrive in quick succession into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onClick, so the activity must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStopRecord, "field 'btnStopRecord' and method 'onClick'");
    target.btnStopRecord = Utils.castView(view, R.id.btnStopRecord, "field 'btnStopRecord'", Button.class);
    btnStopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackHome, "field 'btnBackHome' and method 'onClick'");
    target.btnBackHome = Utils.castView(view, R.id.btnBackHome, "field 'btnBackHome'", Button.class);
    btnBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the stub is bound; the end panel is not inflated here.
    target.viewstubEndPannel = Utils.findRequiredViewAsType(source, R.id.viewstubEndPannel, "field 'viewstubEndPannel'", ViewStub.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linearToolbar, "field 'linearToolbar'", LinearLayout.class);
    target.linearMiddle = Utils.findRequiredViewAsType(source, R.id.linearMiddle, "field 'linearMiddle'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    target.viewline1 = Utils.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
  }

  @Override
  public void unbind() {
    RecordScreenActivity target = this.target;
    // A second unbind throws instead of failing on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.viewline = null;
    target.recycleViewChat = null;
    target.tvWatchCount = null;
    target.tvBiteRate = null;
    target.imbMic = null;
    target.btnStopRecord = null;
    target.btnBackHome = null;
    target.viewstubEndPannel = null;
    target.linearToolbar = null;
    target.linearMiddle = null;
    target.linearBottom = null;
    target.viewline1 = null;

    // Removing listeners stops the views from keeping references back to the activity after
    // unbind.
    imbMicView.setOnClickListener(null);
    imbMicView = null;
    btnStopRecordView.setOnClickListener(null);
    btnStopRecordView = null;
    btnBackHomeView.setOnClickListener(null);
    btnBackHomeView = null;

    // The base binding is released last, the reverse of the bind order.
    super.unbind();
  }
}
