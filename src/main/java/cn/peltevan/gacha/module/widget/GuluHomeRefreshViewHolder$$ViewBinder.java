package cn.peltevan.gacha.module.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the seven header views by id. findRequiredView fails when an id is absent from the
 * inflated layout, so the layout must contain all seven.
 */
public class GuluHomeRefreshViewHolder$$ViewBinder<T extends GuluHomeRefreshViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    GuluHomeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.top_refresh_month, "field 'topRefreshMonth'");
    target.topRefreshMonth = finder.castView(view, R.id.top_refresh_month, "field 'topRefreshMonth'");
    view = finder.findRequiredView(source, R.id.top_refresh_left_ball, "field 'topRefreshLeftBall'");
    target.topRefreshLeftBall = finder.castView(view, R.id.top_refresh_left_ball, "field 'topRefreshLeftBall'");
    view = finder.findRequiredView(source, R.id.top_refresh_right_ball, "field 'topRefreshRightBall'");
    target.topRefreshRightBall = finder.castView(view, R.id.top_refresh_right_ball, "field 'topRefreshRightBall'");
    view = finder.findRequiredView(source, R.id.top_refresh_gulu_ball, "field 'topRefreshGuluBall'");
    target.topRefreshGuluBall = finder.castView(view, R.id.top_refresh_gulu_ball, "field 'topRefreshGuluBall'");
    view = finder.findRequiredView(source, R.id.top_refresh_ball_shadow, "field 'topRefreshBallShadow'");
    target.topRefreshBallShadow = finder.castView(view, R.id.top_refresh_ball_shadow, "field 'topRefreshBallShadow'");
    view = finder.findRequiredView(source, R.id.top_refresh_gulu_ripple1, "field 'topRefreshGuluRipple1'");
    target.topRefreshGuluRipple1 = finder.castView(view, R.id.top_refresh_gulu_ripple1, "field 'topRefreshGuluRipple1'");
    view = finder.findRequiredView(source, R.id.top_refresh_gulu_ripple2, "field 'topRefreshGuluRipple2'");
    target.topRefreshGuluRipple2 = finder.castView(view, R.id.top_refresh_gulu_ripple2, "field 'topRefreshGuluRipple2'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected GuluHomeUnbinder<T> createUnbinder(T target) {
    return new GuluHomeUnbinder<T>(target);
  }

  /**
   * Clears the bound views of the target when unbinding.
   */
  protected static class GuluHomeUnbinder<T extends GuluHomeRefreshViewHolder> implements Unbinder {
    private T target;

    protected GuluHomeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the holder and marks this unbinder as used.
      target = null;
    }

    /**
     * Afterwards every bound field is null, so any animator update listener still running would
     * dereference null. Animations must be stopped before unbinding.
     */
    protected void clearFields(T target) {
      target.topRefreshMonth = null;
      target.topRefreshLeftBall = null;
      target.topRefreshRightBall = null;
      target.topRefreshGuluBall = null;
      target.topRefreshBallShadow = null;
      target.topRefreshGuluRipple1 = null;
      target.topRefreshGuluRipple2 = null;
    }
  }
}
