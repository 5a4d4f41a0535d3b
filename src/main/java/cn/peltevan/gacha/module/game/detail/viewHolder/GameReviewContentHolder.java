/*
 * Shows the body of a game review: header image, title, author line with the publish date,
 * summary, and HTML content in a ContentWebView. It also fills the evaluation section through
 * GameEvalHolder on the same item view. Binding happens at most once per holder, and
 * setWebViewTxtSize reloads the stored content into the web view.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.ChoiceTextSizeView;
import cn.peltevan.gacha.gquan.widget.ContentWebView;
import cn.peltevan.gacha.module.game.holder.GameEvalHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.text.SimpleDateFormat;

public class GameReviewContentHolder extends MViewHolder<GameReview> {

    @BindView(R.id.webView)
    ContentWebView mWeb;
    @BindView(R.id.iv_top)
    ImageView mIvTopImage;
    @BindView(R.id.tv_title_detail)
    TextView mTvTitleDetail;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;

    private String content;

    private int textSize;

    /**
     * Once this is true, later onBind calls do nothing, even for a different review, so the web
     * view is not reloaded on every bind.
     */
    private boolean hasBinded = false;

    public GameReviewContentHolder(ViewGroup parent) {
        super(parent, R.layout.item_content_game_review);
    }

    /**
     * Reloads the content saved by the first bind. Before that, content is still null.
     */
    public void setWebViewTxtSize(String txtsize) {
        mWeb.loadContent(content);
    }

    @Override
    public void onBind(GameReview gameReview, int position) {
        if (!hasBinded) {
            AliImage.load(gameReview.getFeaturedImgUrl()).widthDp(-1).heightDp(130).into(mIvTopImage);
            mTvTitleDetail.setText(gameReview.getTitle());
            String nickname = gameReview.getAuthor().getNickname();
            // The publish date is formatted with the pattern yyyy-MM-dd and placed after the
            // nickname, separated by two spaces.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            String date = dateFormat.format(gameReview.getPublishedAt());

            mTvAuthor.setText("作者: " + nickname + "  " + date);

            content = gameReview.getContent();

            textSize = SpUtil.getSp().getInt(ChoiceTextSizeView.LOCAL_TEXTSIZE, 16);
            mWeb.loadContent(content);
            mTvSummary.setText(gameReview.getSummary());
            hasBinded = true;
            // GameEvalHolder binds its own views from itemView using the same review.
            GameEvalHolder.init(itemView).bind(gameReview);
        }

    }
}
