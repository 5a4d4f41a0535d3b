/*
 * Binds GuluEntertainmentActivity's views. The constructor looks up six views by id in the given
 * root, stores them in the activity's fields, and sends taps on the more-categories and start-live
 * buttons to the activity's onClick. unbind undoes all of this by clearing the fields and
 * listeners, and it can run only once.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;

public class GuluEntertainmentActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private GuluEntertainmentActivity target;

  private View view2131296837;

  private View view2131296855;

  @UiThread
  public GuluEntertainmentActivity_ViewBinding(GuluEntertainmentActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuluEntertainmentActivity_ViewBinding(GuluEntertainmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.entertainmenttabs = Utils.findRequiredViewAsType(source, R.id.entertainmenttabs, "field 'entertainmenttabs'", TabLayout.class);
    target.entertainmentviewPager = Utils.findRequiredViewAsType(source, R.id.entertainmentviewPager, "field 'entertainmentviewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgMoreCate, "field 'imgMoreCate' and method 'onClick'");
    target.imgMoreCate = Utils.castView(view, R.id.imgMoreCate, "field 'imgMoreCate'", ImageView.class);
    // The clicked view is kept so that unbind can detach its listener.
    view2131296837 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.framelayoutMoreCateContainer = Utils.findRequiredViewAsType(source, R.id.framelayoutMoreCateContainer, "field 'framelayoutMoreCateContainer'", FrameLayout.class);
    target.tvAllCate = Utils.findRequiredViewAsType(source, R.id.tvAllCate, "field 'tvAllCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_startLive, "field 'imgStartLive' and method 'onClick'");
    target.imgStartLive = Utils.castView(view, R.id.img_startLive, "field 'imgStartLive'", ImageButton.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuluEntertainmentActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entertainmenttabs = null;
    target.entertainmentviewPager = null;
    target.imgMoreCate = null;
    target.framelayoutMoreCateContainer = null;
    target.tvAllCate = null;
    target.imgStartLive = null;

    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;

    // Base-class bindings are released last.
    super.unbind();
  }
}
