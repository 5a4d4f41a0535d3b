/*
 * Shows one review comment in a list row. The constructor passes the item layout to SViewHolder,
 * binds its views and keeps the row's Context. onBind fills the avatar, nickname, gender icon,
 * rich-text content, level badge and relative time from the comment and its author. The bound
 * comment is kept so that tapping the avatar opens that author's home page.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.SViewHolder;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.gquan.util.LevelHelper;

import java.util.Date;

public class ReviewCommentItemHolder extends SViewHolder<GameReviewComment> {

    private Context mContext;
    private GameReviewComment mComment;

    private final static int LAYOUT = R.layout.item_comment_review;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;

    public ReviewCommentItemHolder(ViewGroup parent) {

        super(parent, LAYOUT);

        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void onBind(GameReviewComment comment) {

        // A null comment leaves the views and mComment as they were, so an avatar tap still uses
        // the previously bound comment.
        if (comment == null) return;

        mComment = comment;

        String url = comment.getAuthor().getAvatar().getUrl();

        // The circle radius is half of 35dp in pixels, using integer division: if dp2px(35) gives
        // 105, the radius is 52.
        AliImage.load(url).asCircle(DisplayUtil.dp2px(35)/2).into(mIvIcon);

        mTvName.setText(comment.getAuthor().getNickname());

        boolean isMale = comment.getAuthor().getGender() == Gender.male;
        // Any gender other than male, including a missing one, gets the female icon.
        int genderIcon = isMale ? R.drawable.icon_male : R.drawable.icon_female;
        mIvGender.setImageResource(genderIcon);

        // The stored content is converted by EmotionHelper before RichTextUtil renders it, so the
        // view shows the converted markup.
        String html = EmotionHelper.getStaticText(comment.getContent());
        RichTextUtil.setRichText(mTvContent, html);

        int level = comment.getAuthor().getGrowth().getLevel();
        mIvLevel.setImageResource(LevelHelper.getLevelIcon(level));

        Date date = comment.getPostedAt();
        String dateString = TimeUtil.getSmartDate(date);
        mTvTime.setText(dateString);
    }

    @OnClick(R.id.iv_icon)
    public void onAvatarClick() {
        Router.toUserHome(mComment.getAuthorId());
    }

}
