/*
 * A tappable bar that inflates view_comment_bar, shows the signed-in user's avatar and a notice
 * text, and opens a PostDialog for writing a comment. A tap from a signed-out user goes to
 * LoginActivity instead. One PostDialog is created lazily, by either a tap or
 * setOnSendClickListener, and reused after that, so getDialog returns null until one of them has
 * run.
 */
package cn.peltevan.gacha.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.dialog.PostDialog;
import cn.peltevan.gacha.module.login.LoginActivity;

public class CommentBar extends FrameLayout {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    private PostDialog mPostDialog;

    public CommentBar(@NonNull Context context) {
        this(context, null);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        if (!UserUtils.isLogin(getContext())) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            if (mPostDialog == null) {
                mPostDialog = new PostDialog(getContext());
            }
            mPostDialog.show();
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_comment_bar, this, true);
        // Binding must follow the inflate so that the bound views exist in this layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on each attach, so a re-attached bar picks up the current user's avatar. Any
        // failure while reading the stored user is printed, and the avatar is left as it is.
        if (UserUtils.isLogin(getContext())) {
            try {
                UserFull userFull = UserUtils.getUserFull(getContext());
                String avatorUrl = userFull.getUser().getAvatorUrl();
                setAvatar(avatorUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setAvatar(String url) {
        // The circle radius is half of 24dp, for example 36px at density 3.
        AliImage.load(url).asCircle(dp2px(24) / 2)
                .into(mIvAvatar);
    }

    public void setNotice(String notice) {
        mTvNotice.setText(notice);
    }

    private int dp2px(float dip) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 7dp at density 1.5 is 10.5, and adding 0.5 gives 11.
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
    }

    public void setOnSendClickListener(PostDialog.OnSendListener listener) {
        if (mPostDialog == null) {
            mPostDialog = new PostDialog(getContext());
        }
        mPostDialog.setOnSendListener(listener);
    }


    public PostDialog getDialog(){
        return mPostDialog;
    }

}
