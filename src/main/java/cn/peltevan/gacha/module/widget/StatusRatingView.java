/*
 * Builds a horizontal row made of a small status label, a thin grey divider and a small rating
 * bar, all created in code when the view is constructed. The children are added in a fixed order
 * (label, divider, rating bar), which is also their left-to-right order on screen. setComment then
 * fills the row from a GameComment. The label gets the display status on every call, while the
 * divider and stars are shown only when the status is not 1.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.R;

/**
 * 游戏状态+评分视图，只支持横向
 */

public class StatusRatingView extends LinearLayout{
  private RatingBar mRatingBar;
  private View mLine;
  private TextView mTvStatus;
  public StatusRatingView(Context context) {
    this(context,null);
  }

  public StatusRatingView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs,0);
  }

  public StatusRatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView(context);
  }
  private void initView(Context context) {
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);

    addStatusTextView(context);
    // The divider has a fixed size of 1 px wide by 10 dp tall, with a 6 dp left margin; the rating
    // bar added after it gets no extra margin here.
    addSeperateLine(context);
    addRatingBar(context);

  }

  private void addRatingBar(Context context) {
    // Inflated with this view as parent but attachToRoot false, so the layout's own params are
    // resolved for a LinearLayout; it is then attached by addView.
    mRatingBar = (RatingBar) LayoutInflater.from(context).inflate(R.layout.ratingbar_small,this,false);
    addView(mRatingBar);
  }

  private void addSeperateLine(Context context) {
    mLine = new View(context);
    mLine.setBackgroundColor(Color.parseColor("#DEDEDE"));
    LayoutParams lp = new LayoutParams(1, dp2px(10));
    lp.leftMargin = dp2px(6);
    addView(mLine,lp);
  }

  private void addStatusTextView(Context context) {
    mTvStatus = new TextView(context);
    mTvStatus.setIncludeFontPadding(false);
    mTvStatus.setTextSize(10);
    mTvStatus.setTextColor(ContextCompat.getColor(context,R.color.text_level_2));
    addView(mTvStatus,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  public void setComment(GameComment comment){
    // Status 1 hides both the divider and the stars, and any other status shows them and sets the
    // rating, so a reused view is reset either way.
    if(comment.getStatus()==1){
      mLine.setVisibility(View.GONE);
      mRatingBar.setVisibility(View.GONE);
    }else{
      mLine.setVisibility(View.VISIBLE);
      mRatingBar.setVisibility(View.VISIBLE);
      mRatingBar.setRating(comment.getRating());
    }
    mTvStatus.setText(comment.getDisplayStatus());
  }

  public int dp2px(float dip) {
    float scale = getContext().getResources().getDisplayMetrics().density;
    // Rounds half away from zero: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px, and -10 dp gives
    // -28 px.
    return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
  }
}
