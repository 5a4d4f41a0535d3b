package cn.peltevan.gacha;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NewbieGuideActivity$$ViewBinder<T extends cn.peltevan.gacha.NewbieGuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewbieGuideActivity$$ViewBinder.NewbieGuideUnbinder<T> unbinder = createUnbinder(target);
    target.viewFlipperImages = finder.castView(finder.<View>findRequiredView(source, R.id.viewFlipperImages, "field 'viewFlipperImages'"), R.id.viewFlipperImages, "field 'viewFlipperImages'");
    target.scrollGround = finder.castView(finder.<View>findRequiredView(source, R.id.scrollGround, "field 'scrollGround'"), R.id.scrollGround, "field 'scrollGround'");
    target.layoutImages = finder.castView(finder.<View>findRequiredView(source, R.id.layoutImages, "field 'layoutImages'"), R.id.layoutImages, "field 'layoutImages'");
    target.imgCircle1 = finder.castView(finder.<View>findRequiredView(source, R.id.imgCircle1, "field 'imgCircle1'"), R.id.imgCircle1, "field 'imgCircle1'");
    target.imgCircle2 = finder.castView(finder.<View>findRequiredView(source, R.id.imgCircle2, "field 'imgCircle2'"), R.id.imgCircle2, "field 'imgCircle2'");
    target.imgCircle3 = finder.castView(finder.<View>findRequiredView(source, R.id.imgCircle3, "field 'imgCircle3'"), R.id.imgCircle3, "field 'imgCircle3'");
    View view;
    view = finder.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = finder.castView(view, R.id.btnSkip, "field 'btnSkip'");
    unbinder.skipView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    unbinder.nextView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, R.id.btnGo, "field 'btnGo'");
    unbinder.goView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected NewbieGuideActivity$$ViewBinder.NewbieGuideUnbinder<T> createUnbinder(T target) {
    return new NewbieGuideUnbinder<T>(target);
  }

  protected static class NewbieGuideUnbinder<T extends cn.peltevan.gacha.NewbieGuideActivity> implements Unbinder {
    private T target;

    protected View skipView;

    protected View nextView;

    protected View goView;

    protected NewbieGuideUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      this.target = null;
    }

    protected void releaseViews(T target) {
      target.viewFlipperImages = null;
      target.scrollGround = null;
      target.layoutImages = null;
      target.imgCircle1 = null;
      target.imgCircle2 = null;
      target.imgCircle3 = null;
      target.btnSkip = null;

      skipView.setOnClickListener(null);
      target.btnNext = null;

      nextView.setOnClickListener(null);
      target.btnGo = null;

      goView.setOnClickListener(null);
    }
  }
}
