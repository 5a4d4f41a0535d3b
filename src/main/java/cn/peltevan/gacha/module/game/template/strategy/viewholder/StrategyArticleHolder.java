/*
 * Row holder for a strategy article that shows title, cover and summary and sizes the cover to
 * 16:9 of the row width. On tap it logs a statistic and opens StrategyDetailActivity for the bound
 * article.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.GameStrategyItem;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.template.strategy.StrategyDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

/**
 * 游戏攻略详情
 */
public class StrategyArticleHolder extends MViewHolder<GameStrategyItem> {

    @BindView(R.id.iv_cover)
    MediaImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    private Article mArticle;

    public StrategyArticleHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_strategy);
        //设置封面大小
        ViewGroup.LayoutParams lp = mIvCover.getLayoutParams();
        // Cover width is the screen width minus 32dp of margins, and the height follows at 16:9.
        // For example, a 1000px width gives 1000 / 16 * 9 = 562.5, truncated to 562px.
        int width = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32);
        lp.height = (int) (width * 1.0f / 16 * 9);
        mIvCover.setLayoutParams(lp);

        itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        // Nothing is bound before the first onBind, so taps are ignored until then.
        if (mArticle != null) {
            Statistics.onStrategyArticleClick(mArticle.getArticleId());
            StrategyDetailActivity.launch(mContext, mArticle);
        }
    }

    @Override
    public void onBind(GameStrategyItem item, int position) {
        mTvTitle.setText(item.getTitle());
        // Cover, summary and click target change only when the data is an Article.
        if (item.getData() instanceof Article) {
            mArticle = (Article) item.getData();
            // The featured image is preferred; the share image is used when it is null.
            if (mArticle.getFeaturedImage() != null) {
                mIvCover.setMedia(mArticle.getFeaturedImage());
            } else {
                mIvCover.setMedia(mArticle.getShareImage());
            }
            mTvDesc.setText(mArticle.getSummary());
        }
    }
}
