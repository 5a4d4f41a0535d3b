/*
 * A horizontal row made of a bold user name, a gender icon and a level icon, built in code in that
 * order and vertically centered. setUser posts its updates to the view's queue, so the name and
 * icons change on a later pass rather than during the call. The level icon is looked up by
 * resource name from the user's level, and the gender icon is chosen from the gender value.
 */
package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.R;
import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.Growth;
import cn.peltevan.common.model.User;

public class UserNameView extends LinearLayout {

    private TextView mTvName;
    private ImageView mIvGender;
    private ImageView mIvLevel;

    public UserNameView(Context context) {
        this(context, null);
    }

    public UserNameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initChildView(context);
    }

    private void initChildView(Context context) {
        // The order of these calls sets the left-to-right order of the children.
        addNameTextView(context);
        addGenderIcon(context);
        addLevelIcon(context);
    }

    public void setUser(final User user) {

        post(new Runnable() {
            @Override
            public void run() {

                mTvName.setText(user.getNickname());

                Growth growth = user.getGrowth();
                // A missing growth record counts as level 0.
                int f_level = growth == null ? 0 : growth.getLevel();
                mIvLevel.setImageResource(getLevelIcon(f_level));

                mIvGender.setImageResource(getGenderIcon(user.getGender()));
            }
        });
    }


    private void addLevelIcon(Context context) {
        mIvLevel = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);

        lp.leftMargin = dp2px(8);
        addView(mIvLevel, lp);
    }

    private void addGenderIcon(Context context) {
        mIvGender = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);

        // The gender icon sits 10 dp after the name, and the level icon sits 8 dp after the gender
        // icon.
        lp.leftMargin = dp2px(10);
        addView(mIvGender, lp);
    }

    private void addNameTextView(Context context) {
        mTvName = new TextView(context);

        mTvName.setTypeface(Typeface.DEFAULT_BOLD);
        mTvName.setTextColor(ContextCompat.getColor(context, R.color.text_level_2));
        mTvName.setIncludeFontPadding(false);
        // The size is in sp, the unit TextView uses for a bare number.
        mTvName.setTextSize(14);

        addView(mTvName, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    }

    private int dp2px(float dip) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 3 dp at density 1.5 gives 4.5 + 0.5, so 5, and -3 dp gives
        // -5.
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
    }

    private int getLevelIcon(int level) {
        String packageName = getContext().getPackageName();
        // Level 3 looks up a drawable named icon_lv3 in the app's own package.
        String resName = "icon_lv" + level;
        int drawable = getContext().getResources().getIdentifier(resName, "drawable", packageName);
        // getIdentifier returns 0 when no such resource exists, so unknown levels fall back to
        // drawable_nothing.
        if (drawable == 0) {
            //not found
            drawable = R.drawable.drawable_nothing;
        }
        return drawable;
    }

    private int getGenderIcon(Gender gender) {
        // Male and female each get their own icon; any other value, including null, gets the third
        // icon.
        return gender == Gender.male ? R.drawable.icon_male : gender == Gender.female ?
                R.drawable.icon_female : R.drawable.icon_gender_guess;
    }
}
