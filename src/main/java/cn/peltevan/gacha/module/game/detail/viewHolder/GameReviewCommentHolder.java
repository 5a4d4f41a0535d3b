/*
 * Renders one comment on a game review: the author's avatar and nickname, a date from
 * TimeUtil.getSmartDate, and the content as spanned text. onBind passes the content through
 * LinkHandler, AtHandler and ErrorHtmlHandler and applies the text size saved in preferences.
 * onAttachedToWindow reapplies that saved size, and setTvContentSize lets other screens set a size
 * directly.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.newRichTextPkg.AtHandler;
import cn.peltevan.gacha.gquan.newRichTextPkg.ErrorHtmlHandler;
import cn.peltevan.gacha.gquan.newRichTextPkg.LinkHandler;
import cn.peltevan.gacha.gquan.widget.ChoiceTextSizeView;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.UserAvatarView;

import java.util.Date;

public class GameReviewCommentHolder extends MViewHolder<GameReviewComment> {

    @BindView(R.id.user_avatar)
    UserAvatarView mUserAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    private int textSize;


    public GameReviewCommentHolder(ViewGroup parent) {
        super(parent, R.layout.item_article_comment);
        // LinkMovementMethod lets clickable spans added in onBind respond to taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBind(GameReviewComment comment, int position) {
        mUserAvatar.setUser(comment.getAuthor());
        mTvName.setText(comment.getAuthor().getNickname());

        Date updatedAt = comment.getPostedAt();
        String date = TimeUtil.getSmartDate(updatedAt);
        mTvTime.setText(date);

        String textContent = comment.getContent();
        // All three handlers edit the same builder in place, in this order, before it is set on
        // the view.
        SpannableStringBuilder builder = new SpannableStringBuilder(textContent);
        LinkHandler.handle(builder);
        AtHandler.handle(builder);
        ErrorHtmlHandler.handle(builder);
        // The size is read from shared preferences under ChoiceTextSizeView's key and defaults to
        // 16 when unset.
        textSize = SpUtil.getSp().getInt(ChoiceTextSizeView.LOCAL_TEXTSIZE, 16);
        mTvContent.setTextSize(textSize);
        mTvContent.setText(builder);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rereading on attach means a size changed while this row was off screen takes effect when
        // it reappears, without a rebind.
        textSize = SpUtil.getSp().getInt(ChoiceTextSizeView.LOCAL_TEXTSIZE, 16);
        if (mTvContent != null) {
            mTvContent.setTextSize(textSize);
        }
    }

    //给其他页面提供的字体大小设置接口
    public void setTvContentSize(int textSize) {
        if (mTvContent != null) {
            // 0 falls back to 16, the same default used when no size is saved.
            mTvContent.setTextSize(textSize == 0 ? 16 : textSize);
        }
    }
}
