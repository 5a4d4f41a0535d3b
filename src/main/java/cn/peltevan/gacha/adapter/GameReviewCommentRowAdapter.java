/*
 * Lists replies to a game review. It inflates a reply row for view type TYPE_ITEM and leaves any
 * other type to BaseRecyclerViewAdapter. Binding calls the base first. For reply holders it then
 * reads the reply at the same position from the inherited data list and fills in the author header
 * and the mention-formatted content. An exception while binding one reply is logged and swallowed,
 * so the rest of the list still renders.
 */
package cn.peltevan.gacha.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.util.AtUtil;

import java.util.List;

/**
 * 游戏评论列表的适配器
 */
public class GameReviewCommentRowAdapter extends BaseRecyclerViewAdapter<GameCommentReply> {

    /**
     * onCreateViewHolder builds a reply row only when the requested type equals TYPE_ITEM, and any
     * other value goes to the base class.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    @Override
    public void addData(List<GameCommentReply> messageRowViewModels) {
        super.addData(messageRowViewModels);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_comment_replay, parent, false);
            holder = new CommentViewHolder(view);

        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs for every holder, and the reply fill below applies only to
        // CommentViewHolder.
        super.onBindViewHolder(holder, position);

        if (holder instanceof CommentViewHolder) {
            try {
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                // The position is used directly as an index into data, so reply rows must start at
                // position 0 with no leading row.
                GameCommentReply gameCommentReply = data.get(position);

                commentViewHolder.initItemView(gameCommentReply);

            } catch (Exception e) {
                // If a reply throws, for example on a null author or content, the error is logged
                // under "Comment Row" and the row keeps whatever it showed before.
                Log.e("Comment Row", e.toString(), e);
            }
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.actor_avator)
        ImageView actorAvator;
        @BindView(R.id.v)
        ImageView v;
        @BindView(R.id.actor_title)
        TextView actorTitle;
        @BindView(R.id.img_level)
        ImageView imgLevel;
        @BindView(R.id.img_moderator)
        ImageView imgModerator;
        @BindView(R.id.img_master)
        ImageView imgMaster;
        @BindView(R.id.author_badge_gridRv)
        RecyclerView authorBadgeGridRv;
        @BindView(R.id.post_date)
        TextView postDate;
        @BindView(R.id.author_title_linearLayout)
        LinearLayout authorTitleLinearLayout;
        @BindView(R.id.linear_author)
        LinearLayout linearAuthor;
        @BindView(R.id.review_content_layout)
        RelativeLayout reviewContentLayout;
        @BindView(R.id.tv_content)
        TextView tvContent;
        private GameCommentReply gameCommentReply;

        public CommentViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view, so each id must exist in
            // item_game_comment_replay.
            ButterKnife.bind(this, view);
        }

        private void initItemView(GameCommentReply gameCommentReply) {

            // The UserHeader instance is not stored. It receives the row view, the author, the
            // creation time and YesNo.no.
            new UserHeader(itemView, gameCommentReply.getAuthor(), gameCommentReply.getCreatedAt(), YesNo.no);
            // AtUtil turns the raw content into a spannable string before it is shown.
            SpannableStringBuilder content = AtUtil.toAtString(itemView.getContext(), gameCommentReply.getContent());
            tvContent.setText(content);
        }
    }
}
