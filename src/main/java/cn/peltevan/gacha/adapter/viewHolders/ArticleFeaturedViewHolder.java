/*
 * Shows one article as a list row, either a wide banner image or a single thumbnail. bind fills
 * the title, author nickname and formatted read count, then loads one image sized by the article's
 * list image style. The click listener is set once in the constructor and opens the detail screen
 * for whichever article was bound last. When setGame was given a game, each click also reports a
 * statistics event with that game's id and title. bind must run before the first click, because
 * the listener reads the article field.
 */
package cn.peltevan.gacha.adapter.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;

import java.util.List;

public class ArticleFeaturedViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgTitle)
    ImageView ivTitle;
    @BindView(R.id.textTitle)
    TextView tvTitle;
    @BindView(R.id.textCount)
    TextView tvCount;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;

    /**
     * Set by bind and read by the click listener, so a recycled holder opens the article it
     * currently shows.
     */
    private Article article;
    private Game mGame;
    public void setGame(Game game){
        this.mGame = game;
    }
    public ArticleFeaturedViewHolder(View view) {
        super(view);
        // ButterKnife fills the four @BindView fields from view, so they are usable only after
        // this call.
        ButterKnife.bind(this, view);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailActivity.launch(itemView.getContext(),article.getArticleId());
                if(mGame!=null){
                    Statistics.clickInfoInGameDetail(mGame.getId(),mGame.getTitle());
                }
            }
        });
    }

    public void bind(Article article) {
        this.article = article;

        tvTitle.setText(article.getTitle());
        mTvAuthor.setText(article.getAuthor().getNickname());
        tvCount.setText(Utils.getStringNumber(article.getReadCount()));
        // Clears the old picture first, so a recycled row shows no stale image while the new load
        // runs. The image also stays empty when no load starts: any style other than 1 or 2, or a
        // missing image.
        ivTitle.setImageDrawable(null);
        switch (article.getListImageStyle()) {
            case 1:
                if (article.getFeaturedImage() != null) {
                    // Style 1 spans the screen width minus 32dp of margins; e.g. a 1080px screen
                    // at density 3 gives 1080 - 96 = 984px wide, by 114dp high.
                    int width = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32);
                    AliImage.load(article.getFeaturedImage().getUrl()).widthPx(width).heightDp(114).cornerDp(10).centerCrop().into(ivTitle);
                }
                break;
            case 2:
                // Style 2 uses only the first thumbnail, at a fixed 108x81dp; a null or empty
                // list, or a null first entry, leaves the image cleared.
                List<Media> images = article.getThumbnailImages();
                if (images != null && images.size() > 0) {
                    Media media = images.get(0);
                    if (media != null) {
                        AliImage.load(media.getUrl()).widthDp(108).heightDp(81).cornerDp(6).centerCrop().into(ivTitle);
                    }
                }
                break;
        }


    }
}
