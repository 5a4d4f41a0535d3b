/*
 * Binds the start-live form of LivingStartActivity: title input, counters and tips, cover images,
 * share list, scroll container and input layout. The base toolbar bindings run first through
 * super. The start button and the two cover images also get debounced click listeners that all
 * forward to the activity's single onClick, which tells them apart by the view it receives. unbind
 * nulls every field, detaches those three listeners, then calls super.unbind.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;
import cn.peltevan.gacha.gululive.view.widgets.InputLayout;

public class LivingStartActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private LivingStartActivity target;

  /**
   * Kept as a plain View only so unbind can detach the click listener set on it; the two fields
   * below do the same.
   */
  private View btnLiveStartView;

  private View imageCoverAddView;

  private View imageCoverView;

  @UiThread
  public LivingStartActivity_ViewBinding(LivingStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingStartActivity_ViewBinding(final LivingStartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'liveTitle'", ClearEditText.class);
    target.tvLiveTip = Utils.findRequiredViewAsType(source, R.id.tvLiveTip, "field 'tvLiveTip'", TextView.class);
    // Looked up untyped first so the same view can be both cast into the field and given a
    // listener; castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_live_start, "field 'btnLiveStart' and method 'onClick'");
    target.btnLiveStart = Utils.castView(view, R.id.btn_live_start, "field 'btnLiveStart'", Button.class);
    btnLiveStartView = view;
    // ButterKnife's debounced listener drops further taps, on this or any other debounced view,
    // until the main thread has processed the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleviewShare = Utils.findRequiredViewAsType(source, R.id.recycleviewShare, "field 'recycleviewShare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageCoverAdd, "field 'imageCoverAdd' and method 'onClick'");
    target.imageCoverAdd = Utils.castView(view, R.id.imageCoverAdd, "field 'imageCoverAdd'", ImageView.class);
    imageCoverAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCover, "field 'imageCover' and method 'onClick'");
    target.imageCover = Utils.castView(view, R.id.imageCover, "field 'imageCover'", ImageView.class);
    imageCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoverAddTip = Utils.findRequiredViewAsType(source, R.id.tvCoverAddTip, "field 'tvCoverAddTip'", TextView.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tvTitleCount, "field 'tvTitleCount'", TextView.class);
    target.linearCoverContainer = Utils.findRequiredViewAsType(source, R.id.linearCoverContainer, "field 'linearCoverContainer'", LinearLayout.class);
    // Bound as a plain View, so only its presence is checked.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    // The field scrollView is filled from id container, so renaming either side needs the other
    // kept in step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.container, "field 'scrollView'", ScrollView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", InputLayout.class);
  }

  @Override
  public void unbind() {
    LivingStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveTitle = null;
    target.tvLiveTip = null;
    target.btnLiveStart = null;
    target.recycleviewShare = null;
    target.imageCoverAdd = null;
    target.imageCover = null;
    target.tvCoverAddTip = null;
    target.tvTitleCount = null;
    target.linearCoverContainer = null;
    target.viewline = null;
    target.scrollView = null;
    target.inputLayout = null;

    // Removes the listeners so the views no longer hold anonymous classes that reference the
    // activity.
    btnLiveStartView.setOnClickListener(null);
    btnLiveStartView = null;
    imageCoverAddView.setOnClickListener(null);
    imageCoverAddView = null;
    imageCoverView.setOnClickListener(null);
    imageCoverView = null;

    super.unbind();
  }
}
