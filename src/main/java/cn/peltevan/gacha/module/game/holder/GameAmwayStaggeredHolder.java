/*
 * Shows a compact review card for a staggered grid: the game's icon and title, the review's own
 * rating, the review text and the reviewer's nickname. Three tap listeners are set once in the
 * constructor and read the gameComment field at tap time. A tap on the card opens game detail
 * using the comment's game id, on the text the comment page through a route URL, and on the
 * nickname the author's home page. bind stores the comment and fills the views.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import com.github.mzule.activityrouter.router.Routers;

public class GameAmwayStaggeredHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_head) ImageView ivHead;
    @BindView(R.id.tv_game_name) TextView tvGameName;
    @BindView(R.id.rating_bar) RatingBar mRatingBar;
    @BindView(R.id.tv_review_content) TextView tvReviewContent;
    @BindView(R.id.tv_review_name) TextView tvReviewName;

    private static final int LAYOUT = R.layout.item_staggered_amway;

    /**
     * Set by bind and read by the listeners; null until a non-null comment is bound, so earlier
     * taps do nothing.
     */
    private GameComment gameComment;

    public GameAmwayStaggeredHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);

        //点击item
        itemView.setOnClickListener(v -> {
            if(gameComment!=null) {
                Intent intent=new Intent(itemView.getContext(),GameDetailActivity.class);
                // Uses the comment's own game id, so the card still opens when the nested game
                // object is null, unlike the icon and title, which need it.
                intent.putExtra("gameId", gameComment.getGameId());
                itemView.getContext().startActivity(intent);
            }
        });

        //点击评论
        tvReviewContent.setOnClickListener(v -> {
            if (gameComment!=null){
                // For example, game id 7 and comment id 9 give the app scheme followed by
                // game/7/comments/9 with fromGame=false.
                String url = Router.appScheme+"://game/"+gameComment.getGameId()+"/comments/"+gameComment.getId()+"?fromGame=false";
                Routers.open(v.getContext(), url);
            }
        });

        //点击评论用户
        tvReviewName.setOnClickListener(v -> {
            // Does nothing when the comment has no author, as bind tolerates a null one.
            if (gameComment!=null && gameComment.getAuthor()!=null){
                Intent intent=new Intent(itemView.getContext(),HisHomeActivity.class);
                intent.putExtra("userId",gameComment.getAuthor().getUserId());
                itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Returns this so calls can be chained, or returns null without touching any view when the
     * comment is null.
     */
    public GameAmwayStaggeredHolder bind(GameComment gameComment) {
        if (gameComment == null){
            return null;
        }
        this.gameComment = gameComment;

        // The icon loads only when a game, an icon and a non-empty URL exist; otherwise the
        // recycled ImageView keeps its previous picture.
        if (gameComment.getGame()!=null && gameComment.getGame().getIcon() != null && !TextUtils.isEmpty(gameComment.getGame().getIcon().getUrl())) {
            AliImage.load(gameComment.getGame().getIconUrl()).widthDp(50).heightDp(50).cornerDp(6).into(ivHead);
        }

        // Without a game, the name is cleared.
        tvGameName.setText(gameComment.getGame() != null ? gameComment.getGame().getTitle() : "");

        // The bar shows the rating stored on the review itself, not the game's average rank.
        mRatingBar.setRating(gameComment.getRating());

        // Without an author the nickname is not reset, so a recycled row keeps the earlier name.
        if(gameComment.getAuthor()!=null){
            tvReviewName.setText(gameComment.getAuthor().getNickname());
        }

        tvReviewContent.setText(gameComment.getContent());

        return this;
    }
}
