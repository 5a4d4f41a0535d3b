/*
 * Runs a first-launch guide: a ViewFlipper of pages over a background ScrollView that scrolls
 * itself slowly and without end. onCreate hides Skip and Next, wires a swipe listener and posts
 * scrollStartRunnable. That runnable starts the scroll animation and, 200 ms later, shows the
 * first page and reveals the buttons. currentPage is shared by the swipe, the buttons and
 * updateIndicators; it starts at 0 and becomes 1 on that first call. Skip, Go, or paging past the
 * last flipper child all end in finishGuide, which opens MainActivity and closes this screen.
 */
package cn.peltevan.gacha;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.Utils;

import com.nineoldandroids.animation.ValueAnimator;

public class NewbieGuideActivity extends BaseActivity {

    @BindView(R.id.viewFlipperImages)
    ViewFlipper viewFlipperImages;
    @BindView(R.id.scrollGround)
    ScrollView scrollGround;
    @BindView(R.id.layoutImages)
    LinearLayout layoutImages;
    @BindView(R.id.imgCircle1)
    ImageView imgCircle1;
    @BindView(R.id.imgCircle2)
    ImageView imgCircle2;
    @BindView(R.id.imgCircle3)
    ImageView imgCircle3;
    @BindView(R.id.btnSkip)
    TextView btnSkip;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.btnGo)
    Button btnGo;

    /**
     * 0 until the first page is shown. showNextPage raises it before flipping, and
     * showPreviousPage never brings it below 1.
     */
    private int currentPage = 0;
    private Handler handler = new Handler();

    /**
     * X of the last ACTION_DOWN, compared at ACTION_UP to tell a swipe from a tap.
     */
    private float downX;
    private ValueAnimator scrollAnimator;
    private Runnable scrollStartRunnable = new Runnable() {
        @Override
        public void run() {
            scrollAnimator = new ValueAnimator();
            // Scrolls from the top to half the measured height of the image column. It runs after
            // a delay because an unmeasured layout reports 0, which would leave no range.
            scrollAnimator.setIntValues(0, layoutImages.getMeasuredHeight() / 2);
            // Identity interpolation gives constant speed; with 90 s per pass and infinite
            // repeats, each pass restarts from 0.
            scrollAnimator.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    return input;
                }
            });
            scrollAnimator.setDuration(90000);
            scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int scrollY = (int) valueAnimator.getAnimatedValue();
                    scrollGround.scrollTo(0, scrollY);
                }
            });
            scrollAnimator.start();

            //delay显示第一页
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNextPage();
                    btnSkip.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_newbie_guide);

        ButterKnife.bind(this);

        btnSkip.setVisibility(View.INVISIBLE);
        btnNext.setVisibility(View.INVISIBLE);

        //手动滚动效果
        scrollGround.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A move of more than 120 pixels leftward pages forward and rightward pages
                    // back; shorter moves count as neither.
                    if (downX - event.getX() > 120) {
                        showNextPage();
                        return true;
                    } else if (event.getX() - downX > 120) {
                        showPreviousPage();
                        return true;
                    }
                }

                // Consuming ACTION_MOVE keeps the ScrollView from scrolling under the finger, so
                // only the animator moves it.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        //启动自动滚动效果
        handler.postDelayed(scrollStartRunnable, 200);

        //umeng analytics
        UmengAnalytics.trackPage(PageType.newbieGuide, "", null);

    }

    @OnClick({R.id.btnSkip, R.id.btnNext, R.id.btnGo})
    public void onClick(View view) {
        switch (view.getId()) {
            // Skip and Go both end the guide, and Go is visible only on page 3.
            case R.id.btnSkip:
                finishGuide();
                break;
            case R.id.btnGo:
                finishGuide();
                break;
            case R.id.btnNext:
                showNextPage();
                break;
        }
    }

    private void showPreviousPage() {
        // Page 1 is the first page shown, so going back stops there.
        if (currentPage > 1) {
            currentPage--;

            viewFlipperImages.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_left));
            viewFlipperImages.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_to_right));

            updateIndicators();
            viewFlipperImages.showPrevious();
        }
    }

    private void showNextPage() {
        // Incremented before the flipper moves so the indicators show the new page. With four
        // children, calls give pages 1, 2, 3 with a flip each, and the call reaching 4 ends the
        // guide.
        currentPage++;

        viewFlipperImages.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_right));
        viewFlipperImages.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_to_left));

        updateIndicators();
        if (currentPage < viewFlipperImages.getChildCount()) {
            viewFlipperImages.showNext();
        } else {
            // The animator is ended and dropped here so onDestroy has nothing left to cancel.
            if (scrollAnimator != null) {
                scrollAnimator.end();
                scrollAnimator = null;
            }

            finishGuide();
        }
    }

    private void updateIndicators() {
        // Only the circle matching currentPage turns green; at 0 or past 3, all three use the
        // other drawable.
        imgCircle1.setImageResource(currentPage == 1 ?
                R.drawable.circle_point_green : R.drawable.circle_point_write);
        imgCircle2.setImageResource(currentPage == 2 ?
                R.drawable.circle_point_green : R.drawable.circle_point_write);
        imgCircle3.setImageResource(currentPage == 3 ?
                R.drawable.circle_point_green : R.drawable.circle_point_write);

        // Page 3 swaps Next for Go.
        btnGo.setVisibility(currentPage == 3 ? View.VISIBLE : View.GONE);
        btnNext.setVisibility(currentPage == 3 ? View.GONE : View.VISIBLE);
    }

    private void finishGuide() {
        // Utils.passNewbieGuide is called before MainActivity starts, on every exit through Skip,
        // Go or the last page.
        Utils.passNewbieGuide(getApplicationContext());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Clears the pending scroll-start and first-page runnables so they never run on a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (scrollAnimator != null) scrollAnimator.cancel();
        super.onDestroy();
    }

    /**
     * Sends the same newbieGuide page event as onCreate on every call to finish, whichever path
     * made it.
     */
    @Override
    public void finish() {
        //umeng analytics
        UmengAnalytics.trackPage(PageType.newbieGuide, "", null);

        super.finish();
    }

}
