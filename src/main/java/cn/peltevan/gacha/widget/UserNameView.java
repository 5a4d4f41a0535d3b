/*
 * Shows a user's nickname as bold 14sp text in a horizontal row whose children are centred
 * vertically. Only the name TextView is added when the view is built, and setUser fills it in
 * later through a posted runnable. Private helpers can add level and gender ImageViews with
 * dp-based left margins. Two more map a level number or a Gender to a drawable id, using
 * placeholder drawables when there is no match.
 */
package cn.peltevan.gacha.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;

/**
 * @description: 用户名控件，显示昵称
 */

public class UserNameView extends LinearLayout {
    /**
     * Created in the constructor through initChildView, so it is non-null by the time setUser can
     * be called.
     */
    private TextView mTvName;

    /**
     * Both shorter constructors chain into the three-argument one, so every path sets the row
     * layout and adds the name view.
     */
    public UserNameView(Context context) {
        this(context, null);
    }

    public UserNameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Orientation and gravity are set before the child is added, so the name text sits centred
     * vertically in a left-to-right row.
     */
    public UserNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        initChildView(context);
    }

    private void initChildView(Context context) {
        addNameTextView(context);
    }

    /**
     * The nickname is read inside the posted runnable, not at call time, so a null user throws
     * later on the UI thread rather than here.
     */
    public void setUser(User user) {

        this.post(() -> mTvName.setText(user.getNickname()));
    }

    private void addLevelIcon(Context context) {
        mIvLevel = new ImageView(context);
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // An 8dp left margin converted to pixels, for example 24px at density 3.0.
        lp.leftMargin = dp2px(8);
        addView(mIvLevel, lp);
    }

    private void addGenderIcon(Context context) {
        mIvGender = new ImageView(context);
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        lp.leftMargin = dp2px(10);
        addView(mIvGender, lp);
    }

    private void addNameTextView(Context context) {
        mTvName = new TextView(context);
        mTvName.setTypeface(Typeface.DEFAULT_BOLD);
        mTvName.setTextColor(ContextCompat.getColor(context, R.color.text_level_3));
        mTvName.setIncludeFontPadding(false);
        mTvName.setTextSize(14);
        addView(mTvName, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rounds to the nearest pixel, away from zero: 10dp at density 2.625 gives 26.25 + 0.5 =
     * 26.75, which truncates to 26, and -3dp at density 1.5 gives -4.5 - 0.5 = -5.
     */
    private int dp2px(float dip) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));

    }

    private ImageView mIvLevel;
    private ImageView mIvGender;

    private int getLevelIcon(int level) {
        // Falls back to an empty drawable when no icon exists for the level
        String packageName = getContext().getPackageName();
        // The resource name is built from the number, so level 3 looks up a drawable named
        // icon_lv3 in the app's own package; getIdentifier returns 0 when no such drawable exists.
        String resName = "icon_lv" + level;
        int drawable = getContext().getResources().getIdentifier(resName, "drawable", packageName);
        if (drawable == 0) {
            return R.drawable.drawable_nothing;
        }
        return drawable;
    }

    /**
     * Any value other than male or female, null included, gets the "guess" icon.
     */
    private int getGenderIcon(Gender gender) {
        if (gender == Gender.male)
            return R.drawable.icon_male;
        else if (gender == Gender.female)
            return R.drawable.icon_female;
        else
            return R.drawable.icon_gender_guess;
    }
}
