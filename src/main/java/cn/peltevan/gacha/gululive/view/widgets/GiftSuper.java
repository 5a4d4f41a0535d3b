/*
 * Plays a large gift effect that the user sees as a banner crossing the screen. The banner shows
 * the sender, the gift text and a frame animation. send() starts the frame animation on the image
 * background and slides the whole layout from the right screen edge until it is fully off the left
 * edge. When the slide ends, the view hides itself and calls the listener. isRunning is true from
 * send() until an end handler clears it, so callers can wait before starting the next effect.
 * release recycles the bitmaps held in the two lists, and leaveRoom removes the image's
 * background.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;

import java.util.List;

public class GiftSuper extends RelativeLayout {

  public static int ANIM_SHENLONG = 0;
  public static int ANIM_BANANA = 1;
  private Context mContext;
  private Resources mResource;
  private int windowWidth;
  private ImageView imgGift;
  private TextView tv_sender;
  private TextView tv_senderGift;
  private int mOuterWidth;
  /**
   * Optional, so it may be null; it is called once when a run finishes.
   */
  private OnGiftSuperAnimListener mOnGiftSuperAnimListener;
  private AnimationDrawable mBananaDrawable;
  private AnimationDrawable mShenlongAnimationDrawable;


  private List<Bitmap> mBananaList;
  private List<Bitmap> mXlList;

  private boolean isRunning;

  public GiftSuper(Context context) {
    super(context);
    init(context);
  }

  public GiftSuper(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public GiftSuper(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.giftsuper, this, true);

    mContext = context.getApplicationContext();
    mResource = getResources();
    // The first width read; send() reads it again so that a rotation between runs is picked up.
    windowWidth = mResource.getDisplayMetrics().widthPixels;

    windowWidth = mResource.getDisplayMetrics().widthPixels;

    tv_sender = (TextView) findViewById(R.id.tv_sender);
    tv_senderGift = (TextView) findViewById(R.id.tv_gift);
    imgGift = (ImageView) findViewById(R.id.image_gift_super);
    // The layout gives the image no frames, so an empty animation stands in for them.
    mShenlongAnimationDrawable = imgGift.getBackground() instanceof AnimationDrawable
        ? (AnimationDrawable) imgGift.getBackground() : new AnimationDrawable();
  }

  public void setSenderName(String content) {
    tv_sender.setVisibility(VISIBLE);
    tv_sender.setText(content);
    this.tv_sender.setVisibility(VISIBLE);
  }

  /**
   * After the given animator ends, this shows the view and runs mBananaDrawable for 11200 ms, then
   * hides the view, clears isRunning and notifies the listener. mBananaDrawable must be non-null
   * by then.
   */
  private void initAnimation(Animator xAnimator) {
    xAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        setVisibility(VISIBLE);
        mBananaDrawable.start();
        // Dropping the listeners means that reusing or restarting this animator does not schedule
        // the timed hide again.
        xAnimator.removeAllListeners();
        postDelayed(new Runnable() {
          @Override
          public void run() {
            setVisibility(INVISIBLE);
            mBananaDrawable.stop();
            isRunning = false;
            clearAnimation();
            if (mOnGiftSuperAnimListener != null) {
              mOnGiftSuperAnimListener.onAnimGiftSuperEnd();
            }
            // Removes any other queued copy of this runnable so the end logic runs only once.
            removeCallbacks(this);
          }
        }, 11200);//动画时间
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    });
    xAnimator.start();
  }

  public void send() {
    this.windowWidth = mResource.getDisplayMetrics().widthPixels;
    isRunning = true;
    setVisibility(VISIBLE);

    int frameCOunt = mShenlongAnimationDrawable.getNumberOfFrames();
    LogUtil.d("------shen logn frame count is " + frameCOunt);

    mShenlongAnimationDrawable.start();

    // The measured width makes the slide stop only when the right edge has passed x = 0: with a
    // 1080 px screen and a 600 px view, translationX runs from 1080 to -600, which is 1680 px in
    // 28000 ms, about 60 px per second.
    mOuterWidth = UiUtil.getMeasureWidth(this);

    // Moving the view off-screen before the animator's first frame keeps it from briefly drawing
    // at its layout position.
    setTranslationX(windowWidth);
    final ObjectAnimator  xAnimator = ObjectAnimator.ofFloat(this, "translationX",windowWidth,  -mOuterWidth);
    xAnimator.setDuration(28000);

    xAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // Clears the running flag and stops the frames before hiding, so the listener sees the
        // view idle and can call send() again.
        isRunning = false;
        mShenlongAnimationDrawable.stop();
        clearAnimation();
        // Removes this listener so it cannot fire a second time for a later run.
        xAnimator.removeAllListeners();
        setVisibility(INVISIBLE);

        if(mOnGiftSuperAnimListener != null){
          mOnGiftSuperAnimListener.onAnimGiftSuperEnd();
        }
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    });
    xAnimator.start();
  }

  public boolean isRunning() {
    return isRunning;
  }

  public void release(){

    // Recycled bitmaps can no longer be drawn, so this belongs at teardown and not between runs.
    releaseBitmap(mBananaList);
    releaseBitmap(mXlList);
  }

  public void leaveRoom() {
    clearAnimation();
    // Detaches the frame drawable from the image; later send() calls still use the instance kept
    // in mShenlongAnimationDrawable.
    imgGift.setBackgroundDrawable(null);
  }

  private void releaseBitmap(List<Bitmap> list) {
    // Null and empty lists are skipped, so release is harmless when nothing was loaded.
    if ((list != null) && (list.size() > 0)) {
      for (Bitmap bitmap : list) {
        bitmap.recycle();
      }
    }
  }

  /**
   * Callback for the end of a gift run, fired by send()'s end handler and by the timed hide in
   * initAnimation.
   */
  public interface OnGiftSuperAnimListener{
    void onAnimGiftSuperEnd();
  }

}
