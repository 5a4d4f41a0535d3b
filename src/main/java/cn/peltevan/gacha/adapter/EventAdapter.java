/*
 * Builds rows from one event list plus a trailing footer. getItemCount adds one for the footer
 * when there are events. With no events, it shows the footer alone, and only while loading is on.
 * getItemViewType treats the last position as the footer, so onBindViewHolder reads the list only
 * for earlier positions. refreshData replaces the list, addData appends to it, and the two flags
 * change only what the footer shows.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Event;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.module.viewHolder.FooterViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.List;

/**
 * Events list with a footer as the last row; a row opens its event's page.
 */
public class EventAdapter extends RecyclerView.Adapter {

    /**
     * Any two distinct values work here; they only tell footer rows from event rows in
     * onCreateViewHolder.
     */
    private final static int FOOTER = 102;
    private final static int EVENT = 101;

    private Context context;
    private List<Event> data;
    private boolean isLast = false;
    /**
     * Starts true, so an empty list shows the loading footer before the first data arrives.
     */
    private boolean mShowLoading = true;

    public EventAdapter(Context context) {
        this.context = context;
    }

    public void setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
        notifyDataSetChanged();
    }

    public void setIsLast(boolean isLast) {
        // There is no notify call here; the footer picks up the flag the next time it is bound.
        this.isLast = isLast;
    }

    public void refreshData(List<Event> events) {
        // The list is kept as given. A later addData appends into this same object, so it must
        // support addAll, and the caller's list changes with it.
        data = events;
        notifyDataSetChanged();
    }

    public void addData(List<Event> events) {
        // A null or empty page is ignored and causes no redraw.
        if (events != null && events.size() > 0) {
            if (data == null) {
                data = events;
            } else {
                data.addAll(events);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 events the count is 4, so position 3 is the footer and positions 0 to 2 are
        // events. With no events and loading on, position 0 is the footer.
        return position + 1 == getItemCount() ? FOOTER : EVENT;
    }

    @Override
    public int getItemCount() {
        if (data == null || data.size() == 0) {
            // Returning 0 hides even the footer once loading is turned off for an empty list.
            return mShowLoading ? 1 : 0;
        }
        return data.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.recylerview_footer, parent, false));
        }
        return new EventViewHolder(inflater.inflate(R.layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).changeItemView(mShowLoading, isLast);
        } else {
            ((EventViewHolder) holder).bind(data.get(position));
        }
    }

    class EventViewHolder extends RecyclerView.ViewHolder {

        MediaImageView ivCover;
        TextView tvTitle;

        EventViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_event_cover);
            tvTitle = view.findViewById(R.id.tv_event_title);
        }

        void bind(Event event) {
            ivCover.setMedia(event.getCover());
            tvTitle.setText(event.getTitle());
            // An event without a URL makes the tap do nothing.
            itemView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(event.getUrl())) {
                    WebViewActivity.launch(context, event.getTitle(), event.getUrl(), YesNo.no);
                }
            });
        }
    }
}
