/*
 * Renders the top of an article detail list: an optional special header, the title, publish time,
 * read count, author, a row of tappable keyword tags and the article body in a web view. onBind
 * fills these views only on its first call for this holder. Later calls only replace the stored
 * article, so the views keep showing the first article's data. Tapping a tag opens search with the
 * tag's text. Tapping the special header opens that special and records a statistics event with
 * the current article id and the special captured at first bind.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.ContentWebView;
import cn.peltevan.gacha.module.article.special.ArticleSpecialDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.search.SearchActivity;

import com.google.android.flexbox.FlexboxLayout;
import com.peltevan.gulutool.statistics.Statistics;

public class ContentHolder extends MViewHolder<Article> {

    private Article article;
    /**
     * Guards onBind so the views are filled once; without it each rebind would append another full
     * set of keyword tags to the flex layout.
     */
    private boolean hasBinded = false;
    private String content;

    @BindView(R.id.ll_special_head)
    View mLlHead;
    @BindView(R.id.tv_special_name)
    TextView mTvSpecialName;
    @BindView(R.id.tv_special_summary)
    TextView mTvSpecialSum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_views)
    TextView mTvViews;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.web)
    ContentWebView mWeb;
    @BindView(R.id.article_detail_flex_tag)
    FlexboxLayout mFlowLayout;

    /**
     * Special captured at first bind. It may be null, in which case the header is hidden and
     * cannot be tapped.
     */
    private ArticleSpecial mSpecial;


    public ContentHolder(ViewGroup parent) {
        super(parent, R.layout.item_content_article);
    }

    @Override
    public void onBind(Article data, int position) {
        // Assigned before the guard, so the click handler logs the id of the most recently bound
        // article even though the views show the first one.
        article = data;
        if (!hasBinded) {

            mSpecial = data.getSpecial();
            if (mSpecial == null) {
                // Only hides the header; the name and summary views keep whatever the layout gives
                // them.
                mLlHead.setVisibility(View.GONE);
            } else {
                mTvSpecialName.setText(mSpecial.getName());
                mTvSpecialSum.setText(mSpecial.getSummary());
            }

            mTvTitle.setText(data.getTitle());
            mTvTime.setText(data.getDisplayPublishAt());

            String count = NumberUtil.getDisplayCount(data.getReadCount());
            mTvViews.setText(String.format("%s浏览", count));

            // getAuthor() is dereferenced without a check, so a bound article must carry an
            // author.
            mTvAuthor.setText(data.getAuthor().getNickname());


            // labels
            if (data.getKeywords() != null && data.getKeywords().size() > 0) {
                // One TextView per keyword, sized to its text and wrapped by the flexbox. Margins
                // and padding go through dp2px, so spacing scales with screen density.
                int size = data.getKeywords().size();
                for (int i = 0; i < size; i++) {
                    TextView textView = new TextView(mContext);
                    textView.setBackgroundResource(R.drawable.solid_efefef_corner_3dp);
                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.rightMargin = DisplayUtil.dp2px(10);
                    lp.topMargin = DisplayUtil.dp2px(4);
                    lp.bottomMargin = DisplayUtil.dp2px(4);

                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    textView.setLayoutParams(lp);
                    textView.setPadding(DisplayUtil.dp2px(8), DisplayUtil.dp2px(7), DisplayUtil.dp2px(8), DisplayUtil.dp2px(7));
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(data.getKeywords().get(i));
                    // The single-argument setTextSize uses the platform default unit, scaled
                    // pixels.
                    textView.setTextSize(14);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text_color));
                    textView.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, SearchActivity.class);
                        intent.putExtra("search_type", 1);
                        // Reads the text back from the view at click time, which is the keyword
                        // set above.
                        intent.putExtra("search_tag", textView.getText().toString());
                        mContext.startActivity(intent);
                    });
                    mFlowLayout.addView(textView);
                }
            } else {
                // With null or empty keywords the tag area is hidden rather than left as empty
                // space.
                mFlowLayout.setVisibility(View.GONE);
            }

            content = data.getContent();
            mWeb.loadContent(content);


            hasBinded = true;
        }

    }


    @OnClick(R.id.ll_special_head)
    public void onSpecialClicked() {
        // mSpecial is non-null whenever this runs, because the header that triggers it is hidden
        // when the special is null.
        ArticleSpecialDetailActivity.launch(mContext, mSpecial);
        Statistics.articleSpecialClick(String.valueOf(article.getArticleId()), mSpecial.getSpecialId());

    }
}
