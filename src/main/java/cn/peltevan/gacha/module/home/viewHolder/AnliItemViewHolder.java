/*
 * Displays one game comment as a grid cell. onBind copies the comment's icon, game title, rating,
 * text and nickname into the bound views and keeps the comment for the click handlers. Tapping the
 * cell opens the comment's detail route and records two statistics events. Tapping the title opens
 * the game detail screen instead. Both handlers read the stored comment, so onBind must have run
 * with a non-null comment first.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.SViewHolder;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;

import com.github.mzule.activityrouter.router.Routers;
import com.peltevan.gulutool.statistics.Statistics;

/**
 * <p/>
 * 安利墙的gridview中单个item
 */
public class AnliItemViewHolder extends SViewHolder<GameComment> implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView  mIvIcon;
    @BindView(R.id.tv_title)
    TextView   mTvTitle;
    @BindView(R.id.rating_bar)
    RatingBar  mRatingBar;
    @BindView(R.id.tv_content)
    TextView   mTvContent;
    @BindView(R.id.tv_name)
    TextView   mTvName;
    private   GameComment  mComment;

    /**
     * Binding happens before the listener is set, so every annotated field and the title click
     * handler are wired once the constructor returns.
     */
    public AnliItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_anli_home);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(GameComment comment) {
        // A null comment leaves the views and the stored comment from the previous bind unchanged.
        if (comment != null) {
            mComment = comment;
            AliImage.load(comment.getIconUrl()).widthDp(40).cornerDp(6).into(mIvIcon);
            mTvTitle.setText(comment.getGameTitle());
            mRatingBar.setRating(comment.getRating());
            mTvContent.setText(comment.getContent());
            mTvName.setText(comment.getNickName());
        }
    }

    @Override
    public void onClick(View v) {
        //跳转到评价详情
        Routers.open(v.getContext(), Router.appScheme + "://game/" + mComment.getGameId() + "/comments/" + mComment.getId() + "?fromGame=false");
        // An Integer adapter tag is read as a zero-based index and reported one-based, so tag 2 is
        // logged as position 3. Any other tag gives -1.
        Object tag = getAdapter().getTag();
        int position = -1;
        if (tag instanceof Integer) {
            position = (int) tag + 1;
        }
        Statistics.clickHomeItem(position, "安利墙", "commentId/" + mComment.getId());

        // 添加安里城相关统计
        Statistics.clickAnliItem("游戏评论", "commentId/" + mComment.getId());

    }

    @OnClick(R.id.tv_title)
    public void onTopClicked() {
        GameDetailActivity.launch(mContext, mComment.getGameId());
        Statistics.clickAnliItem("游戏详情", "gameId/" + mComment.getGameId());
    }
}
