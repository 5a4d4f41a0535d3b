package cn.peltevan.gacha.module.game;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.ContentActivity$$ViewBinder;
import cn.peltevan.gacha.R;

public class GameReviewsActivity$$ViewBinder<T extends GameReviewsActivity> extends ContentActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ReviewsActivityUnbinder<T> unbinder = (ReviewsActivityUnbinder<T>) super.bind(finder, target, source);
    target.containerView = finder.castView(finder.findRequiredView(source, R.id.containerView, "field 'containerView'"), R.id.containerView, "field 'containerView'");
    return unbinder;
  }

  @Override
  protected ReviewsActivityUnbinder<T> createUnbinder(T target) {
    return new ReviewsActivityUnbinder<T>(target);
  }

  protected static class ReviewsActivityUnbinder<T extends GameReviewsActivity> extends ContentActivityUnbinder<T> {
    protected ReviewsActivityUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearFields(T target) {
      super.clearFields(target);
      target.containerView = null;
    }
  }
}
