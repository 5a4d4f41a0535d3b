package cn.peltevan.gacha.module.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the four ComplainsWidget fields and routes clicks on both buttons to onClick.
 */
public class ComplainsWidget$$ViewBinder<T extends ComplainsWidget> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ComplainsWidgetUnbinder<T> unbinder = createUnbinder(target);
    target.layoutComplain = finder.castView(finder.findRequiredView(source, R.id.layoutComplain, "field 'layoutComplain'"), R.id.layoutComplain, "field 'layoutComplain'");
    View view;
    // The description names the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.btnComplain, "field 'btnComplain' and method 'onClick'");
    target.btnComplain = finder.castView(view, R.id.btnComplain, "field 'btnComplain'");
    // The view is kept in the unbinder so its listener can still be removed after the target
    // fields are nulled.
    unbinder.complainButton = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous handled click has
    // settled, so fast double taps start one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.complainList = finder.castView(finder.findRequiredView(source, R.id.complainList, "field 'complainList'"), R.id.complainList, "field 'complainList'");
    view = finder.findRequiredView(source, R.id.btnComplainMore, "field 'btnComplainMore' and method 'onClick'");
    target.btnComplainMore = finder.castView(view, R.id.btnComplainMore, "field 'btnComplainMore'");
    unbinder.moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected ComplainsWidgetUnbinder<T> createUnbinder(T target) {
    return new ComplainsWidgetUnbinder<>(target);
  }

  protected static class ComplainsWidgetUnbinder<T extends ComplainsWidget> implements Unbinder {
    private T target;

    View complainButton;

    View moreButton;

    protected ComplainsWidgetUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once; a second call throws because the target was nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.layoutComplain = null;
      // Removing the listeners stops the views from calling onClick on a widget whose fields are
      // now null.
      complainButton.setOnClickListener(null);
      target.btnComplain = null;
      target.complainList = null;
      moreButton.setOnClickListener(null);
      target.btnComplainMore = null;
    }
  }
}
