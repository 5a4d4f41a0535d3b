/*
 * Renders a post action bar whose comment area only forwards clicks, alongside like, favorite and
 * share icons. Each icon is hidden unless its bit is set in an integer attribute read from XML.
 * The constructor chain reads that attribute before inflating the layout, because the visibility
 * pass that runs after view lookup depends on it. Callers attach click listeners, then push like
 * and favorite state back in through setLiked and setFavorited, which swap the icon drawables and
 * can play the like animation.
 */
package cn.peltevan.gacha.gquan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.base.ToLoginClickListener;

public class FakePostBar extends FrameLayout{
  /**
   * Bits of mFlag, so a value of 5 (1 | 4) shows share and like and hides favorite.
   */
  private static final int FLAG_SHARE = 1;
  private static final int FLAG_FAVORITE = 1 << 1;
  private static final int FLAG_LIKE = 1 << 2;
  /**
   * Bitmask read from index 0 of the FakePostBar styleable; when the attribute is absent it stays
   * 0 and all three buttons are hidden.
   */
  private int mFlag;
  private ImageView mIvLike;
  private ImageView mIvFavorite;
  private ImageView mIvShare;
  private View mFlLike;
  private AdmireFlowerView mAnimLike;
  private View mTvComment;




  public FakePostBar(@NonNull Context context) {
    this(context, null);
  }

  public FakePostBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FakePostBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Must run before initView, since init3btns reads mFlag.
    initAttrs(context, attrs);
    initView(context);
  }

  private void initView(@NonNull Context context) {
    // Attaching to this FrameLayout puts the inflated children inside it, which is why findViews
    // can look them up on this view.
    LayoutInflater.from(context).inflate(R.layout.view_fake_post_bar, this, true);
    findViews();
    init3btns();

  }

  private void findViews() {
    mIvLike = (ImageView) findViewById(R.id.iv_like);
    mIvFavorite = (ImageView) findViewById(R.id.iv_favorite);
    mIvShare = (ImageView) findViewById(R.id.iv_share);
    mFlLike = findViewById(R.id.fl_like);
    mAnimLike = (AdmireFlowerView) findViewById(R.id.anim_like);
    mTvComment = findViewById(R.id.tv_comment);

  }

  private void initAttrs(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FakePostBar);
    mFlag = typedArray.getInt(0, 0);
    // Recycling returns the array to the framework pool, so it must come after the value is read.
    typedArray.recycle();
  }
  private void init3btns() {
    if ((mFlag & FLAG_LIKE) == 0) {
      // Hides the like container rather than mIvLike alone, so everything inside fl_like goes with
      // it.
      mFlLike.setVisibility(GONE);
    }
    if ((mFlag & FLAG_FAVORITE) == 0) {
      mIvFavorite.setVisibility(GONE);
    }
    if ((mFlag & FLAG_SHARE) == 0) {
      mIvShare.setVisibility(GONE);
    }
  }

  public void setOnLikeClickListener(ToLoginClickListener listener) {
    mIvLike.setOnClickListener(listener);
  }

  public void setOnFavoriteClickListener(ToLoginClickListener listener) {
    mIvFavorite.setOnClickListener(listener);
  }

  public void setOnShareClickListener(OnClickListener listener) {
    mIvShare.setOnClickListener(listener);
  }

  public void setOnFakeEditTextClickListener(ToLoginClickListener listener) {
    mTvComment.setOnClickListener(listener);
  }

  /**
   * The animation plays only when both flags are true, so setLiked(true, false) switches to the
   * selected icon silently and setLiked(false, true) just shows the normal icon.
   */
  public void setLiked(boolean isLike, boolean isClick) {
    int resId =isLike? R.drawable.icon_like_sel:R.drawable.icon_like_nor;
    if(isLike&&isClick){
      mAnimLike.doAdmire(mIvLike,null);
    }
    mIvLike.setImageResource(resId);
  }

  public void setFavorited(boolean isFavorited) {
    int resId = isFavorited?R.drawable.icon_favorite_sel:R.drawable.icon_favorite_nor;
    mIvFavorite.setImageResource(resId);
  }

}
