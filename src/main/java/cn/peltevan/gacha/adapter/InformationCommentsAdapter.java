/*
 * Lists article comments in a RecyclerView on top of a base adapter that holds the data list and
 * builds rows for view types other than 0. Type 0 rows inflate the comment layout. Binding first
 * lets the base class run, then fills the comment holder from data at the same position. Comments
 * arrive in pages through addData, refreshData replaces them, and getLastSinceId gives the id to
 * continue paging from.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;

import java.util.List;

public class InformationCommentsAdapter extends BaseRecyclerViewAdapter<ArticleComment> {

    private Context context;

    public InformationCommentsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null or empty pages are ignored; the first page becomes the list itself and later pages are
     * appended to it, so the caller's first list is changed by later calls.
     */
    @Override
    public void addData(List<ArticleComment> datas) {
        if (datas == null || datas.size() <= 0)
            return;
        if (data == null) {
            data = datas;
        } else {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, an empty one included, while a null list leaves the current one in
     * place and skips the notify.
     */
    public void refreshData(List<ArticleComment> datas) {
        if (datas != null) {
            data = datas;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the id of the last comment held, or 0 when there are none; with comments whose ids
     * are 9, 7 and 5 in that order it returns 5.
     */
    public long getLastSinceId() {
        return data == null || data.size() == 0 ? 0 : data.get(data.size() - 1).getArticleCommentId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 0 is the comment row; every other type is built by the base adapter.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_comment, parent, false);
            viewHolder = new InformationCommentViewHolder(v);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs for every holder before the comment-specific part, and position
        // indexes data directly.
        super.onBindViewHolder(holder, position);
        try {
            if (holder instanceof InformationCommentViewHolder) {
                InformationCommentViewHolder viewHolder = (InformationCommentViewHolder) holder;
                ArticleComment articleComment = data.get(position);
                viewHolder.initItemView(articleComment);
            }
        } catch (Exception e) {
            // A failure while binding a comment, such as a position beyond the list, is printed
            // and the row is left as it was.
            e.printStackTrace();
        }
    }

    class InformationCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.actor_avator)
        ImageView actorAvator;
        @BindView(R.id.v)
        ImageView v;
        @BindView(R.id.actor_title)
        TextView actorTitle;
        @BindView(R.id.img_level)
        ImageView imgLevel;
        @BindView(R.id.author_badge_gridRv)
        RecyclerView authorBadgeGridRv;
        @BindView(R.id.post_date)
        TextView postDate;
        @BindView(R.id.author_title_linearLayout)
        LinearLayout authorTitleLinearLayout;
        @BindView(R.id.linear_author)
        LinearLayout linearAuthor;
        @BindView(R.id.tv_information_comment_praise)
        TextView tvInformationCommentPraise;
        @BindView(R.id.tv_information_comment_content)
        TextView tvInformationCommentContent;

        private User user;

        InformationCommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void initItemView(ArticleComment articleComment) {
            // A comment with no author gets no header, and the header fields of its recycled row
            // are cleared.
            user = articleComment.getAuthor();
            if (user != null) {
                // The header helper receives the row view, the author and the update time
                // formatted by TimeUtil.getSmartDate; the created object is not kept.
                new UserHeader(itemView, user, TimeUtil.getSmartDate(articleComment.getUpdatedAt()));
            } else {
                actorTitle.setText("");
                postDate.setText("");
                actorAvator.setImageDrawable(null);
                v.setImageDrawable(null);
                imgLevel.setImageDrawable(null);
            }
            tvInformationCommentContent.setText(articleComment.getTextContent());
        }
    }
}
