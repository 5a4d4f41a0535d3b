/*
 * Lists tag strings in item_search_tag rows and reports taps through onItemViewClick. The last tag
 * gets special handling when it is a "创建标签" entry: it is drawn in the accent colour, and tapping
 * it reports the fixed "@创建标签@" string in place of the tag text.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import java.util.List;

import rx.functions.Func1;

public class SearchTagAdapter extends RecyclerView.Adapter {

    private List<String> tags;
    private Func1<String, Void> onItemViewClick;

    public SearchTagAdapter() {
    }

    public void setOnItemViewClick(Func1<String, Void> onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    /**
     * A null list is ignored, so the previous tags stay on screen.
     */
    public void setTags(List<String> tags) {
        if (tags != null) {
            this.tags = tags;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        String tag = tags.get(position);
        tagViewHolder.setTvTag(tag, position);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;

        private String tag;

        private int position;

        /**
         * The click listener is set once per holder and reads the tag and position saved by the
         * most recent setTvTag call.
         */
        TagViewHolder(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tv_tag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClick != null) {
                        // A tap reports "@创建标签@" only when this is the last row and the tag starts
                        // with "创建标签"; every other tap passes the tag text through.
                        if (position == tags.size() - 1 && tag.startsWith("创建标签")) {
                            onItemViewClick.call("@创建标签@");
                        } else {
                            onItemViewClick.call(tag);
                        }
                    }
                }
            });
        }

        private void setTvTag(String tag, int position) {
            this.tag = tag;
            this.position = position;
            // The accent colour is used when the last tag contains "创建标签" anywhere; all other rows
            // use the normal text colour.
            if (position == tags.size() - 1 && tag.contains("创建标签")) {
                tvTag.setTextColor(itemView.getResources().getColor(R.color.gulu_accent));
            } else {
                tvTag.setTextColor(itemView.getResources().getColor(R.color.gulu_textColor));
            }
            tvTag.setText(tag);
        }

    }

}
