package cn.peltevan.gacha.module.daily.rank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

public class RankActivity$$ViewBinder<T extends RankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'");
    target.textTopTitle = finder.castView((View) finder.findRequiredView(source, R.id.textTopTitle, "field 'textTopTitle'"), R.id.textTopTitle, "field 'textTopTitle'");
    target.mShowLayout = finder.castView((View) finder.findRequiredView(source, R.id.mShowLayout, "field 'mShowLayout'"), R.id.mShowLayout, "field 'mShowLayout'");
    target.mRankType = finder.castView((View) finder.findRequiredView(source, R.id.mRankType, "field 'mRankType'"), R.id.mRankType, "field 'mRankType'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends RankActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Single-use: a second unbind throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null the same four fields that bind sets.
     */
    protected void clearFields(T target) {
      target.btnBack = null;
      target.textTopTitle = null;
      target.mShowLayout = null;
      target.mRankType = null;
    }
  }
}
