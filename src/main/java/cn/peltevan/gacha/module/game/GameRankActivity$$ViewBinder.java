package cn.peltevan.gacha.module.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

public class GameRankActivity$$ViewBinder<T extends GameRankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RankActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onclick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.textTopTitle = finder.castView(finder.findRequiredView(source, R.id.textTopTitle, "field 'textTopTitle'"), R.id.textTopTitle, "field 'textTopTitle'");
    target.textMore = finder.castView(finder.findRequiredView(source, R.id.textMore, "field 'textMore'"), R.id.textMore, "field 'textMore'");
    target.relativeTopbar = finder.castView(finder.findRequiredView(source, R.id.relative_topbar, "field 'relativeTopbar'"), R.id.relative_topbar, "field 'relativeTopbar'");
    target.cHeaderLine = finder.castView(finder.findRequiredView(source, R.id.c_header_line, "field 'cHeaderLine'"), R.id.c_header_line, "field 'cHeaderLine'");
    target.widgetCHeader = finder.castView(finder.findRequiredView(source, R.id.widget_c_header, "field 'widgetCHeader'"), R.id.widget_c_header, "field 'widgetCHeader'");
    target.gameContent = finder.castView(finder.findRequiredView(source, R.id.game_content, "field 'gameContent'"), R.id.game_content, "field 'gameContent'");
    return unbinder;
  }

  protected RankActivityUnbinder<T> createUnbinder(T target) {
    return new RankActivityUnbinder<T>(target);
  }

  protected static class RankActivityUnbinder<T extends GameRankActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected RankActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      backButtonView.setOnClickListener(null);
      target.btnBack = null;
      target.textTopTitle = null;
      target.textMore = null;
      target.relativeTopbar = null;
      target.cHeaderLine = null;
      target.widgetCHeader = null;
      target.gameContent = null;
    }
  }
}
