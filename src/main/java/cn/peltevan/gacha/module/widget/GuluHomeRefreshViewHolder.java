/*
 * Drives a pull-to-refresh header for BGARefreshLayout, built from a centre ball, two side balls,
 * a shadow and two ripple rings. While the user pulls, handleScale moves the side balls in from
 * off-screen and lifts the centre ball, and it records restingY. On release,
 * changeToReleaseRefresh animates the ball to 0 and shrinks the shadow. changeToRefreshing then
 * bounces the ball onto restingY and starts an endless ripple loop when the bounce ends.
 * onEndRefreshing stops both and sets resetPending, so the next handleScale parks every view
 * again; all views must first be bound by getRefreshHeaderView.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class GuluHomeRefreshViewHolder extends BGARefreshViewHolder {

  /**
   * Created on first refresh; its end listener starts the ripple loop, so each end() call here
   * also starts the ripple.
   */
  ValueAnimator bounceAnimator;

  /**
   * Runs 1 to 4 over 1000 ms and repeats forever, so it stops only through end().
   */
  ValueAnimator rippleAnimator;

  /**
   * Both are created on the first release and reused, with fresh start values each time;
   * leftBallAnimator moves both side balls together.
   */
  ValueAnimator ballAnimator;
  ValueAnimator leftBallAnimator;

  /**
   * Shrinks the shadow from scale 1 to 0.3 during the release.
   */
  ValueAnimator shadowAnimator;

  private static final String TAG = "Refresh Header";

  @BindView(R.id.top_refresh_month) ImageView topRefreshMonth;

  @BindView(R.id.top_refresh_left_ball) ImageView topRefreshLeftBall;

  @BindView(R.id.top_refresh_right_ball) ImageView topRefreshRightBall;

  @BindView(R.id.top_refresh_gulu_ball) ImageView topRefreshGuluBall;

  @BindView(R.id.top_refresh_ball_shadow) ImageView topRefreshBallShadow;

  @BindView(R.id.top_refresh_gulu_ripple1) ImageView topRefreshGuluRipple1;
  @BindView(R.id.top_refresh_gulu_ripple2) ImageView topRefreshGuluRipple2;

  /**
   * Resting height of the centre ball, recomputed on every qualifying pull.
   */
  private float restingY;

  /**
   * Pull distance up to which the ball tracks the finger; twice this value is the parked vertical
   * offset.
   */
  private int refreshThreshold;

  private int ballDropDistance;

  /**
   * Starts true so the first handleScale parks the views; onEndRefreshing sets it again.
   */
  private boolean resetPending = true;

  /**
   * Read once here and used for every horizontal side-ball position.
   */
  private int screenWidth;

  public GuluHomeRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
    // The ripple animator is built before any view is bound. Its listeners touch the views only
    // while it runs, which can happen only after getRefreshHeaderView() has bound them.
    super(context, isLoadingMoreEnabled);

    initRippleAnimator();

    refreshThreshold = Utils.dip2px(context, 120);
    ballDropDistance = Utils.dip2px(context, 55);

    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
  }

  private void initRippleAnimator() {
    if (rippleAnimator == null) {
      rippleAnimator = new ValueAnimator();
      rippleAnimator.setFloatValues(1.0f, 4.0f);
      rippleAnimator.setDuration(1000);
      rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);

      rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          // Centres each ring on the ball by subtracting half the height difference, e.g. ball at
          // 40, ring 200 and ball 100 gives 40 - 50 = -10.
          topRefreshGuluRipple1.setTranslationY(topRefreshGuluBall.getTranslationY()
              - (topRefreshGuluRipple1.getHeight() - topRefreshGuluBall.getHeight()) / 2);
          topRefreshGuluRipple2.setTranslationY(topRefreshGuluBall.getTranslationY()
              - (topRefreshGuluRipple1.getHeight() - topRefreshGuluBall.getHeight()) / 2);
          float value = (float) animation.getAnimatedValue();
          // The first ring grows from 1 to 3 and fades as it grows, e.g. value 1.5 gives alpha
          // 0.5; above 3 it keeps its last values.
          if (value <= 3f) {
            topRefreshGuluRipple1.setScaleX(value);
            topRefreshGuluRipple1.setScaleY(value);
            topRefreshGuluRipple1.setAlpha(1 - value / 3);
          }
          // The second ring trails by 1, e.g. value 2.5 gives scale 1.5 and alpha 0.5.
          if (value > 2f) {
            topRefreshGuluRipple2.setVisibility(View.VISIBLE);
            topRefreshGuluRipple2.setScaleX(value - 1);
            topRefreshGuluRipple2.setScaleY(value - 1);
            topRefreshGuluRipple2.setAlpha(1 - (value - 1) / 3);
          }
        }
      });
      rippleAnimator.addListener(new Animator.AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {
          topRefreshGuluRipple1.setVisibility(View.VISIBLE);
        }

        @Override public void onAnimationEnd(Animator animation) {
          // Both rings are hidden only here, which runs when end() is called.
          topRefreshGuluRipple1.setVisibility(View.GONE);
          topRefreshGuluRipple2.setVisibility(View.GONE);
        }

        @Override public void onAnimationCancel(Animator animation) {

        }

        @Override public void onAnimationRepeat(Animator animation) {

        }
      });
    }
  }

  /**
   * Parks the side balls a quarter screen width beyond each edge and all balls and the shadow
   * twice the threshold down, e.g. width 1080 gives -270 and 1350.
   */
  private void resetViews() {
    ViewHelper.setTranslationX(topRefreshLeftBall, -screenWidth / 4);
    ViewHelper.setTranslationY(topRefreshLeftBall, refreshThreshold * 2);
    ViewHelper.setTranslationX(topRefreshRightBall, screenWidth + screenWidth / 4);
    ViewHelper.setTranslationY(topRefreshRightBall, refreshThreshold * 2);
    ViewHelper.setTranslationY(topRefreshGuluBall, refreshThreshold * 2);
    ViewHelper.setTranslationY(topRefreshBallShadow, refreshThreshold * 2);
    topRefreshBallShadow.setScaleX(1f);
    topRefreshBallShadow.setScaleY(1f);
    resetPending = false;

    // Ending the bounce fires its end listener, which starts the ripple, so the ripple check has
    // to come after it.
    if (bounceAnimator != null) {
      bounceAnimator.end();
    }
    if (rippleAnimator.isRunning()) {
      rippleAnimator.end();
    }
  }

  @Override
  public View getRefreshHeaderView() {
    // Inflates and binds once; every view field is null until this has run.
    if (mRefreshHeaderView == null) {
      mRefreshHeaderView = View.inflate(mContext, R.layout.listview_header, null);
      mRefreshHeaderView.setBackgroundColor(0);

      ButterKnife.bind(this, mRefreshHeaderView);
    }
    return mRefreshHeaderView;
  }

  @Override public void handleScale(float fraction, int moveYDistance) {
    // The reset is deferred from onEndRefreshing to here, the start of the next pull.
    if (resetPending) {
      resetViews();
    }

    if (refreshThreshold > moveYDistance && fraction > 0.2f) {
      // The ball rises twice as fast as the pull, e.g. threshold 360 and moveY 200 give 320.
      float guluBallTranslationY = refreshThreshold * 2 - moveYDistance * 2;

      // Upper limit for the ball and the bounce target in changeToRefreshing(), so it keeps the value from the last
      // qualifying pull. E.g. moveY 200, drop 165, fraction 0.5, ball height 100 gives 27.5.
      restingY = moveYDistance - (ballDropDistance * fraction) - topRefreshGuluBall.getHeight() * 0.9f;
      // A smaller value than restingY would lift the ball above its resting height, so restingY is
      // used instead; with the example above, 320 exceeds 27.5 and the else branch runs.
      if (guluBallTranslationY < restingY) {
        float translationYGuluBall = restingY;

        ViewHelper.setTranslationY(topRefreshGuluBall, translationYGuluBall);

        // The side balls sit a quarter of the ball height below it; the height division is
        // integer.
        translationYGuluBall = translationYGuluBall + topRefreshGuluBall.getHeight() / 4;
        ViewHelper.setTranslationY(topRefreshLeftBall, translationYGuluBall);
        ViewHelper.setTranslationY(topRefreshRightBall, translationYGuluBall);
      } else {
        float translationYGuluBall = guluBallTranslationY;

        ViewHelper.setTranslationY(topRefreshGuluBall, translationYGuluBall);

        translationYGuluBall = translationYGuluBall + topRefreshGuluBall.getHeight() / 4;
        ViewHelper.setTranslationY(topRefreshLeftBall, translationYGuluBall);
        ViewHelper.setTranslationY(topRefreshRightBall, translationYGuluBall);
      }

      // Puts the shadow at the ball's bottom edge, raised by a third of the shadow's height.
      float translationYShadow = topRefreshGuluBall.getTranslationY()
          + topRefreshGuluBall.getHeight() - topRefreshBallShadow.getHeight() / 3;
      ViewHelper.setTranslationY(topRefreshBallShadow, translationYShadow);
    }

    // Runs on every pull. With width 1080 and fraction 1, the left ball goes from -270 to 472 -
    // 270 = 202 and the right ball to 1350 - 540 = 810.
    float x = screenWidth * 7 / 16 * fraction - (screenWidth / 4);
    ViewHelper.setTranslationX(topRefreshLeftBall, x);
    x = screenWidth + screenWidth / 4 - (screenWidth / 2 * fraction);
    ViewHelper.setTranslationX(topRefreshRightBall, x);
  }

  @Override public void changeToIdle() {
    resetViews();
  }

  @Override public void changeToPullDown() {
  }

  /**
   * Starts three 500 ms animations: the ball to 0, the side balls down a third of their height,
   * and the shadow from 1 to 0.3.
   */
  @Override public void changeToReleaseRefresh() {
    Log.d(TAG, "changeToReleaseRefresh: gulu refresh");

    if (ballAnimator == null) {
      ballAnimator = new ValueAnimator();
      ballAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          float translationY = (float) animation.getAnimatedValue();
          topRefreshGuluBall.setTranslationY(translationY);
        }
      });
    }

    // The start value is read now, so the ball continues from wherever the pull left it.
    ballAnimator.setFloatValues(topRefreshGuluBall.getTranslationY(), 0f);
    ballAnimator.setDuration(500);

    float leftBallTranslationY = topRefreshLeftBall.getTranslationY()
        + topRefreshLeftBall.getHeight() / 3;

    if (leftBallAnimator == null) {
      leftBallAnimator = new ValueAnimator();
      leftBallAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          float translationY = (float) animation.getAnimatedValue();

          topRefreshLeftBall.setTranslationY(translationY);
          topRefreshRightBall.setTranslationY(translationY);
        }
      });
    }

    leftBallAnimator.setFloatValues(topRefreshLeftBall.getTranslationY(), leftBallTranslationY);
    leftBallAnimator.setDuration(500);

    if (shadowAnimator == null) {
      shadowAnimator = new ValueAnimator();
      shadowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          float scale = (float) animation.getAnimatedValue();
          topRefreshBallShadow.setScaleX(scale);
          topRefreshBallShadow.setScaleY(scale);
        }
      });
    }
    shadowAnimator.setFloatValues(1f, 0.3f);
    shadowAnimator.setDuration(500);

    shadowAnimator.start();

    ballAnimator.start();
    leftBallAnimator.start();
  }

  @Override public void changeToRefreshing() {
    // end() jumps each release animation to its final value, so the bounce starts from a ball at
    // 0.
    if (shadowAnimator != null) {
      shadowAnimator.end();
    }
    if (ballAnimator != null) {
      ballAnimator.end();
    }

    if (leftBallAnimator != null) {
      leftBallAnimator.end();
    }

    if (bounceAnimator == null) {
      bounceAnimator = new ValueAnimator();

      bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          float translationY = (float) animation.getAnimatedValue();
          topRefreshGuluBall.setTranslationY(translationY);
          // Grows the shadow by 0.7 for each third of the ball height, e.g. ball 99 and Y 33 give
          // scale 1.0.
          float scale = (0.7f / (topRefreshGuluBall.getHeight() / 3)) * translationY;
          topRefreshBallShadow.setScaleX(0.3f + scale);
          topRefreshBallShadow.setScaleY(0.3f + scale);
        }
      });

      bounceAnimator.addListener(new Animator.AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {

        }

        // The ripple begins once the bounce settles, whether it finishes or is ended early.
        @Override public void onAnimationEnd(Animator animation) {
          rippleAnimator.start();
        }

        @Override public void onAnimationCancel(Animator animation) {

        }

        @Override public void onAnimationRepeat(Animator animation) {

        }
      });
    }

    // With restingY 27.5 and ball 100 the path is 0, 47.5, 17.5, 27.5: an overshoot, a rebound,
    // then rest.
    bounceAnimator.setFloatValues(topRefreshGuluBall.getTranslationY(),
        restingY + topRefreshGuluBall.getHeight() / 5,
        restingY - topRefreshGuluBall.getHeight() / 10, restingY);
    bounceAnimator.setDuration(300);

    bounceAnimator.start();
  }

  @Override public void onEndRefreshing() {
    // The views return to their parked spots on the next handleScale, not now.
    resetPending = true;

    if (bounceAnimator != null) {
      bounceAnimator.end();
    }

    // Ends the ripple after the bounce, because ending the bounce starts the ripple.
    rippleAnimator.end();
  }
}
