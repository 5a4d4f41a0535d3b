/*
 * Binds an Article to a row that shows its title, author nickname, publish time and read count,
 * plus a nested three-column grid of up to three preview images. The constructor binds the views
 * and then creates one PreviewImageAdapter, attached with a vertical staggered grid. Every later
 * bind reuses that adapter rather than building a new one. bind stores the article for click(),
 * which opens ArticleDetailActivity with its id.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.InformationRecyclerAdapter;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GridViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textTitle)
    TextView tvTitle;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.textCount)
    TextView tvCount;
    @BindView(R.id.root_ll)
    View rootLl;
    @BindView(R.id.recyclerview)
    RecyclerView relView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    private InformationRecyclerAdapter.PreviewImageAdapter mPreviewImageAdapter;
    private Article mArticle;

    public GridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mPreviewImageAdapter = new InformationRecyclerAdapter.PreviewImageAdapter();

        relView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        relView.setAdapter(mPreviewImageAdapter);
    }

    public void bind(Article article) {
        mArticle = article;
        // A null article skips every view update, so the row keeps the text and previews of its
        // previous bind.
        if (mArticle != null) {
            tvTitle.setText(article.getTitle());
            nameTv.setText(mArticle.getAuthor().getNickname());
            timeTv.setText(TimeUtil.getSmartDate(mArticle.getPublishedAt()));
            tvCount.setText(Utils.getStringNumber(article.getReadCount()));

            try {
                // show at most three preview images
                List<Media> preImgs = new ArrayList<>();
                // Keeps the first three thumbnails: five images give indices 0, 1 and 2. Three or
                // fewer are copied whole, and a null list leaves preImgs empty.
                if (article.getThumbnailImages() != null && article.getThumbnailImages().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        preImgs.add(article.getThumbnailImages().get(i));
                    }
                } else if (article.getThumbnailImages() != null) {
                    preImgs.addAll(article.getThumbnailImages());
                }

                // The trimmed list and the article both go to the single adapter created in the
                // constructor.
                mPreviewImageAdapter.addData(preImgs, article);
            } catch (Exception ignore) {
                // Any exception while building or handing over the previews is logged and dropped,
                // so the text already set stays in place.
                Log.e("Infomation", "Create Item Featured List Image", ignore);
            }
        }
    }

    @OnClick(R.id.root_ll)
    public void click() {
        ArticleDetailActivity.launch(itemView.getContext(), mArticle.getArticleId());
    }
}
