/*
 * Connects LivePersonCenterActivity to its layout. The constructor lets the base binding handle
 * the inherited fields, then looks up each field by id. For the seven clickable ids it installs a
 * debounced listener that forwards to the activity's onClick. Each clickable view is also kept in
 * a field of its own so unbind can remove its listener. unbind sets the activity's fields to null,
 * clears every kept listener, and then lets the base binding clear its own part.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;
import cn.peltevan.gacha.module.widget.RankView;

/**
 * Extends the base binding so the parent binds and clears the base class's fields.
 */
public class LivePersonCenterActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private LivePersonCenterActivity target;

  private View view2131297895;

  private View view2131297545;

  private View view2131297546;

  private View view2131297547;

  private View view2131297539;

  private View view2131297540;

  private View view2131297120;

  @UiThread
  public LivePersonCenterActivity_ViewBinding(LivePersonCenterActivity target) {
    // Searches from the window's decor view, so the whole activity layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePersonCenterActivity_ViewBinding(final LivePersonCenterActivity target,
      View source) {
    // The parent binds first, so its fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, which is found once, cast into a field where there is one,
    // stored, and then given a listener.
    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field in that message.
    target.imageSelfAvatar = Utils.findRequiredViewAsType(source, R.id.imageSelfAvatar, "field 'imageSelfAvatar'", CircleImageView.class);
    // The id tvSended fills tvUserName, matching the activity's annotation.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvSended, "field 'tvUserName'", TextView.class);
    target.imagelevel = Utils.findRequiredViewAsType(source, R.id.imagelevel, "field 'imagelevel'", ImageView.class);
    target.rankView = Utils.findRequiredViewAsType(source, R.id.rank_self, "field 'rankView'", RankView.class);
    target.tvGD = Utils.findRequiredViewAsType(source, R.id.tvGD, "field 'tvGD'", TextView.class);
    target.tvGF = Utils.findRequiredViewAsType(source, R.id.tvGF, "field 'tvGF'", TextView.class);
    target.tvMySubscribe = Utils.findRequiredViewAsType(source, R.id.tvMySubscribe, "field 'tvMySubscribe'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tvMyFans, "field 'tvMyFans'", TextView.class);
    target.tvMyWall = Utils.findRequiredViewAsType(source, R.id.tvMyWall, "field 'tvMyWall'", TextView.class);
    target.tvCZ = Utils.findRequiredViewAsType(source, R.id.tvCZ, "field 'tvCZ'", TextView.class);
    target.tvGFchange = Utils.findRequiredViewAsType(source, R.id.tvGFchange, "field 'tvGFchange'", TextView.class);
    target.imageviewHead = Utils.findRequiredViewAsType(source, R.id.imageviewHead, "field 'imageviewHead'", ImageView.class);
    target.linearAvatar = Utils.findRequiredViewAsType(source, R.id.linear_avatar, "field 'linearAvatar'", LinearLayout.class);
    target.imageviewMyAttentionMore = Utils.findRequiredViewAsType(source, R.id.imageviewMyAttentionMore, "field 'imageviewMyAttentionMore'", ImageView.class);
    target.imagevieMyFanwMore = Utils.findRequiredViewAsType(source, R.id.imagevieMyFanwMore, "field 'imagevieMyFanwMore'", ImageView.class);
    target.imageviewGDMore = Utils.findRequiredViewAsType(source, R.id.imageviewGDMore, "field 'imageviewGDMore'", ImageView.class);
    target.imageviewGFMore = Utils.findRequiredViewAsType(source, R.id.imageviewGFMore, "field 'imageviewGFMore'", ImageView.class);
    // Looked up as a plain View first, because the same view serves both a field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tvMyPlayback, "field 'tvMyPlayback' and method 'onClick'");
    target.tvMyPlayback = Utils.castView(view, R.id.tvMyPlayback, "field 'tvMyPlayback'", TextView.class);
    view2131297895 = view;
    // The debounced listener passes the clicked view to onClick, where a switch on its id picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGZ = Utils.findRequiredViewAsType(source, R.id.tvGZ, "field 'tvGZ'", TextView.class);
    target.tvSendGD = Utils.findRequiredViewAsType(source, R.id.tvSendGD, "field 'tvSendGD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_myAttention, "field 'relaMyAttention' and method 'onClick'");
    target.relaMyAttention = Utils.castView(view, R.id.rela_myAttention, "field 'relaMyAttention'", RelativeLayout.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_myFan, "field 'relaMyFan' and method 'onClick'");
    target.relaMyFan = Utils.castView(view, R.id.rela_myFan, "field 'relaMyFan'", RelativeLayout.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_myplayback, "field 'relaMyplayback' and method 'onClick'");
    target.relaMyplayback = Utils.castView(view, R.id.rela_myplayback, "field 'relaMyplayback'", RelativeLayout.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_GDCharge, "field 'relaGDCharge' and method 'onClick'");
    target.relaGDCharge = Utils.castView(view, R.id.rela_GDCharge, "field 'relaGDCharge'", RelativeLayout.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rela_GFChange and linearContribute have no field in the activity, so they are looked up only
    // to attach a listener and are kept only in this class's view fields.
    view = Utils.findRequiredView(source, R.id.rela_GFChange, "method 'onClick'");
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearContribute, "method 'onClick'");
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePersonCenterActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, including those that belong to
    // clickable views.
    target.imageSelfAvatar = null;
    target.tvUserName = null;
    target.imagelevel = null;
    target.rankView = null;
    target.tvGD = null;
    target.tvGF = null;
    target.tvMySubscribe = null;
    target.tvMyFans = null;
    target.tvMyWall = null;
    target.tvCZ = null;
    target.tvGFchange = null;
    target.imageviewHead = null;
    target.linearAvatar = null;
    target.imageviewMyAttentionMore = null;
    target.imagevieMyFanwMore = null;
    target.imageviewGDMore = null;
    target.imageviewGFMore = null;
    target.tvMyPlayback = null;
    target.tvGZ = null;
    target.tvSendGD = null;
    target.relaMyAttention = null;
    target.relaMyFan = null;
    target.relaMyplayback = null;
    target.relaGDCharge = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, each of which captures target.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;

    // Runs last, so the parent clears its own fields after this class's fields are cleared.
    super.unbind();
  }
}
