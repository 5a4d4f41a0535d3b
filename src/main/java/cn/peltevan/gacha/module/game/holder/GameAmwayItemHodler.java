/*
 * Shows one game review card: the game's icon, title, average rank as stars and as a number, its
 * category tags, and the reviewer's avatar, nickname and review text. The constructor binds the
 * views and installs four tap listeners once. Each listener reads the gameComment field, so taps
 * before the first bind do nothing and taps after a rebind act on the newest comment. A tap on the
 * card opens game detail, on the review area the comment page, and on the avatar or nickname the
 * author's home page.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;
import cn.peltevan.gacha.util.GameTagUtils;

import com.github.mzule.activityrouter.router.Routers;

import java.util.List;

public class GameAmwayItemHodler extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_head) ImageView ivHead;
    @BindView(R.id.tv_game_name) TextView tvGameName;
    @BindView(R.id.itemRatingBarStars) RatingBar itemRatingBarStars;
    @BindView(R.id.tv_rank_score) TextView tvRankScore;
    @BindView(R.id.ll_game_tags) LinearLayout llGameTags;
    @BindView(R.id.iv_game_talker_icon) CircleImageView ivGameTalkerIcon;
    @BindView(R.id.tv_game_talker_nickname) TextView tvGameTalkerNickname;
    @BindView(R.id.tv_game_talker_talk_content) TextView tvGameTalkerTalkContent;
    @BindView(R.id.rl_game_review) RelativeLayout rlGameReview;
    /**
     * Set by bind and read by every listener at tap time; stays null until a non-null comment is
     * bound.
     */
    private GameComment gameComment;

    public GameAmwayItemHodler(View view) {
        super(view);
        ButterKnife.bind(this,view);
        //游戏
        itemView.setOnClickListener(v -> {
            if (gameComment!=null && gameComment.getGame()!=null){
                Intent intent=new Intent(itemView.getContext(),GameDetailActivity.class);
                intent.putExtra("gameId", gameComment.getGame().getId());
                itemView.getContext().startActivity(intent);
            }
        });
        //评论
        rlGameReview.setOnClickListener(v -> {
            if (gameComment!=null){
                // For example, game id 7 and comment id 9 give the app scheme followed by
                // game/7/comments/9 with fromGame=false.
                String url = Router.appScheme+"://game/"+gameComment.getGameId()+"/comments/"+gameComment.getId()+"?fromGame=false";
                Routers.open(v.getContext(), url);
            }
        });
        //头像
        ivGameTalkerIcon.setOnClickListener(v -> {
            if (gameComment!=null && gameComment.getAuthor()!=null){
                // Avatar and nickname open the same author page. Both clicks do nothing
                // without an author, which bind also tolerates.
                Intent intent = new Intent(itemView.getContext(), HisHomeActivity.class);
                intent.putExtra("userId", gameComment.getAuthor().getUserId());
                itemView.getContext().startActivity(intent);
            }
        });
        //昵称
        tvGameTalkerNickname.setOnClickListener(v -> {
            if (gameComment!=null && gameComment.getAuthor()!=null){
                Intent intent = new Intent(itemView.getContext(), HisHomeActivity.class);
                intent.putExtra("userId", gameComment.getAuthor().getUserId());
                itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Returns this so calls can be chained. A null comment returns null without touching any view,
     * so the row keeps whatever it showed before.
     */
    public GameAmwayItemHodler bind(GameComment gameComment) {
        if (gameComment == null){
            return null;
        }

        this.gameComment = gameComment;

        // The icon loads only when a game, an icon and a non-empty URL all exist; otherwise the
        // recycled ImageView keeps its previous picture.
        if (gameComment.getGame()!=null && gameComment.getGame().getIcon() != null && !TextUtils.isEmpty(gameComment.getGame().getIcon().getUrl())) {
            AliImage.load(gameComment.getGame().getIcon().getUrl()).widthDp(60).heightDp(60).cornerDp(10).into(ivHead);
        }

        // Without a game, the name is cleared.
        tvGameName.setText(gameComment.getGame() != null ? gameComment.getGame().getTitle() : "");

        if (gameComment.getGame() != null && gameComment.getGame().getStats().getRank() != null){
            // Scales the average onto a five-star bar: an average of 8 with a max of 10 gives 8 *
            // 5 / 10 = 4 stars, while the text shows the raw average 8.
            itemRatingBarStars.setRating(gameComment.getGame().getStats().getRank().getAvg() * 5.0F / gameComment.getGame().getStats().getRank().getMax());
            tvRankScore.setText(gameComment.getGame().getStats().getRank().getAvg()+"");
        } else {
            // Without a game or rank, both the stars and the score are reset to zero, so a
            // recycled row shows no stale score.
            itemRatingBarStars.setRating(0f);
            tvRankScore.setText("0");
        }

        // Cleared before adding, so recycled rows don't keep the previous game's tags.
        llGameTags.removeAllViews();
        if (gameComment.getGame() != null && gameComment.getGame().getCategoryIds() != null){
            List<String> tags = GameTagUtils.getTags(itemView.getContext(), gameComment.getGame().getCategoryIds());

            // An empty or null tag list leaves the cleared layout empty.
            if (tags != null && tags.size() > 0){
                GameTagUtils.generateCategoryBlackTags(itemView.getContext(), llGameTags, tags, R.color.gulu_text_gray);
            }
        }

        // As with the game icon, a missing author, avatar or URL leaves the previous avatar in
        // place.
        if (gameComment.getAuthor() != null && gameComment.getAuthor().getAvatar() != null && !TextUtils.isEmpty(gameComment.getAuthor().getAvatar().getUrl())) {
            AliImage.load(gameComment.getAuthor().getAvatar().getUrl()).into(ivGameTalkerIcon);
        }

        // Without an author the nickname is not reset, so a recycled row keeps the earlier name.
        if (gameComment.getAuthor() != null){
            tvGameTalkerNickname.setText(gameComment.getAuthor().getNickname());
        }

        tvGameTalkerTalkContent.setText(gameComment.getContent());

        return this;
    }
}
