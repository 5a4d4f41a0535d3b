/*
 * Lists an author's badges as icons in a RecyclerView, inflating one badge item layout per row and
 * loading each badge's icon URL into its image view. Callers hand over the whole list through
 * setData, which swaps the reference and redraws every row; a null list shows no rows.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.model.Badge;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;

import java.util.List;

public class AuthorBadgeAdapter extends RecyclerView.Adapter {

    public List<Badge> data;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_author_badge_item, parent, false);
        return new DebounceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any failure while binding, such as a badge with no icon image, is logged under the tag
        // "gquan" instead of being thrown, and that row's image is left unchanged.
        try {
            DebounceViewHolder debounceViewHolder = (DebounceViewHolder) holder;
            Badge badge = data.get(position);

            Media iconImage = badge.getIconImage();
            AliImage.load(iconImage.getUrl())
                    .into(debounceViewHolder.badgeImageIv);

        } catch (Exception e) {
            Log.e("gquan", e.toString(), e);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setData(List<Badge> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    static
    class DebounceViewHolder extends RecyclerView.ViewHolder {
        ImageView badgeImageIv;


        public DebounceViewHolder(View itemView) {
            super(itemView);
            badgeImageIv = (ImageView) itemView.findViewById(R.id.badgeImageIv);
        }
    }
}
