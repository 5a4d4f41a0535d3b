/*
 * Shows one article as a row with up to three thumbnails side by side. bind sets the title, author
 * nickname and read count, clears all three images, then loads one image per available thumbnail
 * through loadImg. Every image gets the same pixel width, computed once in the constructor from
 * the screen width. As in the featured holder, a click opens the detail screen of the last bound
 * article. When setGame was given a game, the click also reports a statistics event.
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

/**
 * 三图资讯组合
 */
public class ArticleGridViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.textTitle)
    TextView tvTitle;

    @BindView(R.id.tv_author)
    TextView mTvAuthor;

    @BindView(R.id.textCount)
    TextView tvCount;

    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.iv_3)
    ImageView mIv3;

    private final int LAYOUT = R.layout.item_info_img3;
    /**
     * A third of the screen width after 50dp of spacing; e.g. a 1080px screen at density 3: (1080
     * - 150) / 3 = 310px, and integer division drops any remainder.
     */
    private final int mWidth;
    private Article article;
    private Game mGame;
    public void setGame(Game game){
        this.mGame = game;
    }
    public ArticleGridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(50)) / 3;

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
        // With a null article, the field is still set to null, but no view is updated.
        if (article == null) {
            return;
        }
        tvTitle.setText(article.getTitle());
        mTvAuthor.setText(article.getAuthor().getNickname());
        tvCount.setText(Utils.getStringNumber(article.getReadCount()));

        // Fills up to three image views in list order. Thumbnails beyond the third are ignored,
        // and slots past the list size get no load and are left empty.
        mIv1.setImageDrawable(null);
        mIv2.setImageDrawable(null);
        mIv3.setImageDrawable(null);
        List<Media> imgs = article.getThumbnailImages();
        if (imgs != null) {
            if (imgs.size() > 0) {
                loadImg(imgs.get(0).getUrl(), mIv1);
            }
            if (imgs.size() > 1) {
                loadImg(imgs.get(1).getUrl(), mIv2);
            }
            if (imgs.size() > 2) {
                loadImg(imgs.get(2).getUrl(), mIv3);
            }
        }
    }

    /**
     * 加载图片
     */
    private void loadImg(String url, ImageView iv) {
        // The width is the precomputed pixel width, while the height is fixed at 81dp with 6dp
        // corners, so all three slots match.
        AliImage.load(url).widthPx(mWidth).heightDp(81).centerCrop().cornerDp(6).into(iv);
    }
}
