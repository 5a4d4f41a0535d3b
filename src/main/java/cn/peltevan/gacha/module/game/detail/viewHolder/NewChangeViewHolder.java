/*
 * Fills a panel with a release's size, version, date and notes, and hides each row whose value is
 * missing. Long release notes are clipped to a short height and expand with an animation on tap.
 * bind sets the text, and initReleaseNote waits for the next layout pass to measure the full note
 * height. A short note then loses its arrow and mask, while a long one is shrunk and gets onClick,
 * which animates the height back to the measured total.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GamePlatformResource;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NewChangeViewHolder implements View.OnClickListener {
   private static final int LAYOUT = R.layout.layout_new_change;
   /**
    * Length of the expansion animation in milliseconds.
    */
   private static final int DURATION_EXPAND = 350;

   @BindView(R.id.tv_size)
   TextView mTvSize;
   @BindView(R.id.ll_size)
   LinearLayout mLlSize;
   @BindView(R.id.tv_version)
   TextView mTvVersion;
   @BindView(R.id.ll_version)
   LinearLayout mLlVersion;
   @BindView(R.id.tv_release_date)
   TextView mTvReleaseDate;
   @BindView(R.id.ll_release_date)
   LinearLayout mLlReleaseDate;
   @BindView(R.id.tv_release_notes)
   TextView mTvReleaseNote;
   @BindView(R.id.ll_release_note)
   LinearLayout mLlReleaseNote;
   @BindView(R.id.iv_arrow)
   ImageView mIvArrow;
   @BindView(R.id.gradient_mask)
   View mMask;

   /**
    * mHeight3line is the collapsed height (53dp), and mHeightTotal is the note's measured full
    * height. mLp is the note's own layout params, edited and re-applied to resize it.
    */
   private int mHeight3line;
   private ViewGroup.LayoutParams mLp;
   private int mHeightTotal;

   public NewChangeViewHolder(View view) {
      ButterKnife.bind(this, view);
      // The params are fetched once, so the collapse and every animation frame change the same
      // object.
      mLp = mTvReleaseNote.getLayoutParams();
      mHeight3line = DisplayUtil.dp2px(53);
   }

   public static final NewChangeViewHolder init(View view) {
      return new NewChangeViewHolder(view);
   }


   @SuppressLint("SimpleDateFormat")
   public void bind(GamePlatformResource dataBean) {
      // Size is taken as bytes and shown in MB with two decimals, dropping one trailing zero. For
      // example, 3670016 bytes gives "3.50", shown as "3.5MB"; 2097152 gives "2.0MB"; 524288 gives
      // "0.5MB".
      double size = dataBean.getSize();
      // A size of zero or below hides the size row.
      if (size > 0) {
         DecimalFormat df = new DecimalFormat("0.00");
         String sizeMb = df.format(size / (1024 * 1024));
         int lastIndex = sizeMb.length() - 1;
         String lastDigit = "" + sizeMb.charAt(lastIndex);
         if ("0".equals(lastDigit)) {
            sizeMb = new StringBuffer(sizeMb).deleteCharAt(lastIndex).toString();
         }
         mTvSize.setText(sizeMb + "MB");
      } else {
         mLlSize.setVisibility(View.GONE);
      }
      String version = dataBean.getVersion();
      if (TextUtils.isEmpty(version)) {
         mLlVersion.setVisibility(View.GONE);
      } else {
         mTvVersion.setText(version);
      }

      Date date = dataBean.getReleaseDate();
      if (date == null) {
         mLlReleaseDate.setVisibility(View.GONE);
      } else {
         // Four-digit year, two-digit month and day, joined by dots.
         SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
         mTvReleaseDate.setText(sf.format(date));
      }

      String note = dataBean.getReleaseNotes();
      if (TextUtils.isEmpty(note)) {
         mLlReleaseNote.setVisibility(View.GONE);
      } else {
         initReleaseNote(note);
      }

   }

   private void initReleaseNote(String note) {
      // Registered before setText so the listener measures the layout that follows the new text.
      mTvReleaseNote.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            // Removed on first call so the measurement runs once. Later layouts, including those
            // during the animation, would otherwise redo the collapse.
            mTvReleaseNote.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mHeightTotal = mTvReleaseNote.getHeight();
            // A note no more than 10px taller than the collapsed height stays whole. At 3x density
            // 53dp is 159px, so a 165px note is not collapsed and the panel is disabled.
            if(mHeightTotal<=mHeight3line+10){
               mMask.setVisibility(View.GONE);
               mIvArrow.setVisibility(View.GONE);
               mLlReleaseNote.setEnabled(false);
            }else {
               // A longer note is cut to the collapsed height, and the panel becomes tappable.
               mLp.height = mHeight3line;
               mTvReleaseNote.setLayoutParams(mLp);
               mLlReleaseNote.setOnClickListener(NewChangeViewHolder.this);
            }
         }
      });
      mTvReleaseNote.setText(note);
   }


   @Override
   public void onClick(View v) {
      // Disabled first so a second tap cannot start another animation.
      mLlReleaseNote.setEnabled(false);
      ValueAnimator anim = ValueAnimator.ofInt(mHeight3line, mHeightTotal).setDuration(DURATION_EXPAND);
      anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame sets a height between 53dp and mHeightTotal and re-applies the params so
            // the view lays out again.
            mLp.height = (int) animation.getAnimatedValue();
            mTvReleaseNote.setLayoutParams(mLp);
         }
      });
      anim.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            // The arrow and mask stay until the end, so the mask covers the text while it grows.
            mIvArrow.setVisibility(View.GONE);
            mMask.setVisibility(View.GONE);
         }
      });
      anim.start();
   }
}
