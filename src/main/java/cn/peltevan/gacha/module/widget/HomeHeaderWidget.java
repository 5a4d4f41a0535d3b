/*
 * Fills a profile header with the avatar, the nickname with a gender icon, the signature, the
 * verification badge and the level badge, all taken from a User. One factory binds the annotated
 * views from an activity and keeps the application context. The other binds them from a given view
 * and keeps that view's context. The kept context is used to load the gender drawables. bind
 * always resets the avatar first and changes the other views only when the user is non-null.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.LevelHelper;

public class HomeHeaderWidget {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.top_gb_banner)
    ImageView topGbBanner;
    @BindView(R.id.tv_self_signature)
    TextView tvSelfSignature;
    @BindView(R.id.tv_self_avatar_icon)
    CircleImageView tvSelfAvatarIcon;
    @BindView(R.id.tv_self_v)
    ImageView tv_self_v;
    @BindView(R.id.tv_self_nickname)
    TextView tvSelfNickname;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_lv)
    ImageView tvLvl;
    private Context context;

    public static HomeHeaderWidget build(Activity activity) {
        HomeHeaderWidget widget = new HomeHeaderWidget();
        ButterKnife.bind(widget, activity);
        widget.context = activity.getApplicationContext();
        return widget;
    }

    public static HomeHeaderWidget build(View view) {
        HomeHeaderWidget widget = new HomeHeaderWidget();
        ButterKnife.bind(widget, view);
        widget.context = view.getContext();
        return widget;
    }

    public HomeHeaderWidget bind(User user) {
        // The default is set before any remote load, so a null user, or a user without an avatar
        // image, shows the default instead of a previous image.
        tvSelfAvatarIcon.setImageResource(R.drawable.default_avatar);
        if (user != null) {
            if (user.getProfileAvatarImage() != null) {
                String link = user.getProfileAvatarImage().getUrl();
                LogUtil.d("link=" + link);
                AliImage.load(link).into(tvSelfAvatarIcon);
            }
            tvSelfNickname.setText(user.getNickname());

            // The icon is chosen case by case: female gives icon_female, any other non-null gender
            // gives icon_male, and a null gender gives the guess icon.
            int genderIcon;
            if (user.getGender() != null) {
                if (user.getGender() == Gender.female) {
                    genderIcon = R.drawable.icon_female;
                } else {
                    genderIcon = R.drawable.icon_male;
                }
                Drawable drawable = ContextCompat.getDrawable(context, genderIcon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelfNickname.setCompoundDrawables(null, null, drawable, null);
            } else {
                genderIcon = R.drawable.icon_gender_guess;
            }
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized to
            // the drawable's minimum width and height. The icon goes to the right of the nickname.
            Drawable drawable = ContextCompat.getDrawable(context, genderIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelfNickname.setCompoundDrawables(null, null, drawable, null);

            // A null or empty signature shows the placeholder string resource.
            if (TextUtils.isEmpty(user.getSignature())) {
                tvSelfSignature.setText(R.string.text_empty_signure);
            } else {
                tvSelfSignature.setText(user.getSignature());
            }

            // The badge stays visible only when the user is verified and LevelHelper returns an
            // icon other than -1. A -1 or an unverified user hides it.
            if (user.getVerified() == User.VerifiedEnum.yes) {
                tv_self_v.setVisibility(View.VISIBLE);
                int icon = LevelHelper.getVIcon(user.getVerifiedType());
                if (icon != -1) {
                    tv_self_v.setImageResource(icon);
                } else {
                    tv_self_v.setVisibility(View.GONE);
                }
            } else {
                tv_self_v.setVisibility(View.GONE);
            }

            // The level icon is shown only when growth data exists. Its drawable comes from the
            // growth level through LevelHelper.
            if (user != null && user.getGrowth() != null) {
                tvLvl.setVisibility(View.VISIBLE);
                tvLvl.setImageResource(LevelHelper.getLevelIcon(user.getGrowth().getLevel()));
            } else {
                tvLvl.setVisibility(View.GONE);
            }
        }
        return this;
    }
}
