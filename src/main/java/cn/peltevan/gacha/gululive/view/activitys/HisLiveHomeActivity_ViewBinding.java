/*
 * Binds the views of a HisLiveHomeActivity layout onto the activity's fields, wires click
 * handling, and undoes both on unbind. The constructor finds each view by its R.id under source,
 * which is the window's decor view by default, casts it to the field's type and stores it on the
 * target. Three views also get a debouncing click listener that forwards to target.onClick: the
 * attention button, the enter-live-room button and the contribute row. unbind may run only once;
 * it clears the target's fields and those listeners.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;

public class HisLiveHomeActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private HisLiveHomeActivity target;

  /**
   * Keeps the R.id.btn_attention view so unbind can remove its click listener after the target
   * field has been cleared.
   */
  private View view2131296417;

  /**
   * Keeps the R.id.btnEnterLiveRoom view for removing its listener in unbind.
   */
  private View view2131296389;

  /**
   * Keeps the R.id.linearContribute view for removing its listener in unbind.
   */
  private View view2131297120;

  @UiThread
  public HisLiveHomeActivity_ViewBinding(HisLiveHomeActivity target) {
    // Searches from the window's decor view, so every id bound below must be found somewhere under
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisLiveHomeActivity_ViewBinding(final HisLiveHomeActivity target, View source) {
    // The base binding runs first, so the toolbar views inherited from BaseToolBarActivity are
    // bound before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field description in the message.
    target.imageSelfAvatar = Utils.findRequiredViewAsType(source, R.id.imageSelfAvatar, "field 'imageSelfAvatar'", CircleImageView.class);
    target.imagelevel = Utils.findRequiredViewAsType(source, R.id.imagelevel, "field 'imagelevel'", ImageView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", TextView.class);
    view2131296417 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so quick
    // repeated taps reach onClick once. All three listeners call the same target.onClick and pass
    // the clicked view, which lets it tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tvFanCount, "field 'tvFanCount'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tvFan, "field 'tvFan'", TextView.class);
    target.linearFan = Utils.findRequiredViewAsType(source, R.id.linearFan, "field 'linearFan'", LinearLayout.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tvAttentionCount, "field 'tvAttentionCount'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    target.linearAttention = Utils.findRequiredViewAsType(source, R.id.linearAttention, "field 'linearAttention'", LinearLayout.class);
    target.tvGZ = Utils.findRequiredViewAsType(source, R.id.tvGZ, "field 'tvGZ'", TextView.class);
    target.linearGZ = Utils.findRequiredViewAsType(source, R.id.linearGZ, "field 'linearGZ'", LinearLayout.class);
    target.tvGD = Utils.findRequiredViewAsType(source, R.id.tvGD, "field 'tvGD'", TextView.class);
    target.tvContribute = Utils.findRequiredViewAsType(source, R.id.tvContribute, "field 'tvContribute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEnterLiveRoom, "field 'btnEnterLiveRoom' and method 'onClick'");
    target.btnEnterLiveRoom = Utils.castView(view, R.id.btnEnterLiveRoom, "field 'btnEnterLiveRoom'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLivePersonCenter = Utils.findRequiredViewAsType(source, R.id.content_live_person_center, "field 'contentLivePersonCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearContribute, "field 'linearContribute' and method 'onClick'");
    target.linearContribute = Utils.castView(view, R.id.linearContribute, "field 'linearContribute'", LinearLayout.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    HisLiveHomeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSelfAvatar = null;
    target.imagelevel = null;
    target.btnAttention = null;
    target.tvFanCount = null;
    target.tvFan = null;
    target.linearFan = null;
    target.tvAttentionCount = null;
    target.tvAttention = null;
    target.linearAttention = null;
    target.tvGZ = null;
    target.linearGZ = null;
    target.tvGD = null;
    target.tvContribute = null;
    target.btnEnterLiveRoom = null;
    target.contentLivePersonCenter = null;
    target.linearContribute = null;
    target.tvUserName = null;

    // Listeners are removed through the kept view references, because the target fields above are
    // already null.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;

    // Superclass bindings are released last, in reverse of the order the constructor used.
    super.unbind();
  }
}
