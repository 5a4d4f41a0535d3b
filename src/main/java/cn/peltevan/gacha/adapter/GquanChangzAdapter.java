/*
 * Shows a list of Forum entries, each with a rounded icon, a name and a badge that is visible only
 * for RECOMMEND-labelled forums. Header-icon taps are reported to a caller-supplied Func1 with
 * that row's Forum. setData replaces the list and refreshes every row. At bind time the adapter
 * hands its current callback and the row's forum to the holder, and the holder's click handler
 * calls that callback.
 */
package cn.peltevan.gacha.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;

import java.util.List;

import rx.functions.Func1;

/**
 * 专区 Adapter
 */

public class GquanChangzAdapter extends RecyclerView.Adapter {

    private List<Forum> data;


    /**
     * Null means taps are ignored. Holders pick up this value only in onBindViewHolder, so a
     * change reaches a row when it is next bound.
     */
    private Func1<Forum, Void> onClickFunc = null;

    public void setOnClickFunc(Func1<Forum, Void> onClickFunc) {
        this.onClickFunc = onClickFunc;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_gquan_changz_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception, such as a null label enum reaching the switch, is logged and leaves the
        // row partly filled.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            Forum forum = data.get(position);
            if (forum.getIconImage() != null) {
                Images.loadRoundCornerImageByDp(holder.itemView.getContext(), forum.getIconImage().getUrl(), viewHolder.imgGqCzHeader,90, 90, 10);
            } else {
                // Clears an icon left behind by a recycled holder.
                viewHolder.imgGqCzHeader.setImageDrawable(null);
            }
            viewHolder.textGqCzTitle.setText(forum.getName());
            // Reset to hidden on every bind so that a recycled row does not keep the badge of a
            // recommended forum.
            viewHolder.imgTuijian.setVisibility(View.INVISIBLE);
            // Callback and forum are refreshed on every bind because holders are reused for
            // different positions.
            viewHolder.setOnClickFunc(onClickFunc);
            viewHolder.setForumId(forum);

            switch (forum.getLabelEnum()) {
                case RECOMMEND:
                    viewHolder.imgTuijian.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            Log.e("Gquan", e.toString(), e);
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The list is stored as given, and every row is redrawn.
     */
    public void setData(List<Forum> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the list last passed to setData, or null before any call.
     */
    public List<Forum> getDate() {
        return data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgGqCzHeader)
        ImageView imgGqCzHeader;
        @BindView(R.id.imgTuijian)
        ImageView imgTuijian;
        @BindView(R.id.textGqCzTitle)
        TextView textGqCzTitle;

        /**
         * The Forum bound to this row, handed to the callback on tap.
         */
        private Forum forumId;

        private Func1<Forum, Void> onClickFunc = null;

        public void setOnClickFunc(Func1<Forum, Void> onClickFunc) {
            this.onClickFunc = onClickFunc;
        }

        public Forum getForumId() {
            return forumId;
        }

        public void setForumId(Forum forumId) {
            this.forumId = forumId;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The generated binding also attaches the header-image click to onClick below.
            ButterKnife.bind(ViewHolder.this, itemView);
        }

        @OnClick(R.id.imgGqCzHeader)
        public void onClick(View view) {
            // Taps do nothing until a callback is bound, and the forum passed is the one from the
            // latest bind.
            if (onClickFunc != null) {
                onClickFunc.call(forumId);
            }
        }

    }
}
