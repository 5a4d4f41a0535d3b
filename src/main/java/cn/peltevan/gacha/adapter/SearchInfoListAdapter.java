/*
 * Extends NewInfoListAdapter for search results by putting a forum header row at position 0, ahead
 * of the inherited article rows. When forum is set, getItemCount adds one for the header. Article
 * binding is then shifted back by one, so row n shows what the parent would show at n - 1. The
 * header row is bound here and opens GquanActivity with the forum.
 */
package cn.peltevan.gacha.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.GQHeaderViewHolder;
import cn.peltevan.gacha.module.info.adapter.NewInfoListAdapter;

public class SearchInfoListAdapter extends NewInfoListAdapter {
    private static final int TYPE_GQUAN = 103;

    /**
     * Position 0 is always the header. The row just past the last article gets type 0, but only
     * when there are at least eight articles. Every other row uses the article at position - 1,
     * mapping list image styles 1 and 2 to themselves and anything else to 3. For example, with 10
     * articles, position 11 gives 0 and position 5 reads mData.get(4).
     */
    @Override
    protected int getSelfItemType(int position) {
        if (position == 0) {
            return TYPE_GQUAN;
        } else if (mData != null && position == mData.size() + 1 && mData.size() >= 8) {
            return 0;
        } else {

            Article article=mData.get(position - 1);
            int listImageStyle = article.getListImageStyle();
            switch (listImageStyle) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                default:
                    return 3;
            }
        }
    }

    @Override
    public int getItemCount() {
        return forum != null ? super.getItemCount() + 1 : super.getItemCount();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_GQUAN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_search_info_header, parent, false);
            holder = new GQHeaderViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GQHeaderViewHolder) {
            GQHeaderViewHolder gqHeaderViewHolder = (GQHeaderViewHolder) holder;
            if (forum != null) {
                gqHeaderViewHolder.tvGQName.setText(forum.getName());
                gqHeaderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GquanActivity.class);
                        intent.putExtra("forum", forum);
                        context.startActivity(intent);
                    }
                });
            }

        } else if (forum != null) {
            super.onBindViewHolder(holder, position - 1);

        } else {
            super.onBindViewHolder(holder, position);
        }

    }


}
