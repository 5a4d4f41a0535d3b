/*
 * Adapter for a feed of HomeRecommend topics followed by one trailing footer. The item count is
 * always the data size plus one, so the last position is the footer. HomeTopicFillHelper fills
 * topic rows and records the clicked position, which deleteItem and getIntoPos read.
 */
package cn.peltevan.gacha.module.gquan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.HomeRecommend;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.viewHolders.HomeFeedViewHolder;
import cn.peltevan.gacha.gquan.viewholders.FeedViewHolder;
import cn.peltevan.gacha.helper.HomeTopicFillHelper;
import cn.peltevan.gacha.module.viewHolder.FooterViewHolder;

import java.util.List;

import rx.functions.Func1;

public class HotTopicAdapter extends RecyclerView.Adapter {
    protected static final int FOOTER = 101;
    private static final int NORMAL_TOPIC = 102;
    private static final int RECOMMEND_TOPIC = 103;
    HomeTopicFillHelper topicFillHelper;
    int clickPos;
    private boolean isLast = false;
    /**
     * Passed to the footer together with isLast to choose what the footer displays.
     */
    private boolean mShowLoading = true;
    private List<HomeRecommend> feedData;

    public HotTopicAdapter(Activity activity) {
        topicFillHelper = new HomeTopicFillHelper(activity);
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
        // Notifies the whole set so the footer redraws with the new state.
        notifyDataSetChanged();
    }

    public void setIsShowLoading(boolean isShowLoading) {
        mShowLoading = isShowLoading;
    }

    public void setData(List<HomeRecommend> data) {
        if (data != null) {
            feedData = data;
            topicFillHelper.setHomeTopicData(data);
            notifyDataSetChanged();
        }
    }

    public void addData(List<HomeRecommend> data) {
        if (data != null && data.size() > 0) {
            if (feedData == null) {
                // When the feed is empty, the given list itself becomes the feed, and later pages
                // are appended to it.
                feedData = data;
            } else {
                feedData.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    public void removeData(HomeRecommend mdata) {
        // Unknown items are ignored. Rebinding from index onward refreshes rows whose positions
        // shifted. For example, removing index 2 from 5 items rebinds positions 2 to 4 of the new
        // count of 5.
        int index = feedData.indexOf(mdata);
        if (index >= 0) {
            feedData.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, getItemCount() - index);
        }
    }

    public void refreshTopic(Topic topic, int pos) {

        // pos must be a valid data index. The same object gets the new topic and goes back into
        // the same slot.
        HomeRecommend homeRecommend = feedData.get(pos);
        feedData.remove(pos);
        homeRecommend.setTopic(topic);

        feedData.add(pos, homeRecommend);

        notifyItemChanged(pos);
    }

    public int getIntoPos() {
        return topicFillHelper != null ? topicFillHelper.getClickPos() : 0;
    }

    public void deleteItem() {
        clickPos = topicFillHelper.getClickPos();
        // Removes the row at the helper's recorded click position.
        feedData.remove(clickPos);
        notifyItemRemoved(clickPos);
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 is the footer. Other types map to the two
        // topic types, or to the default type.
        return position + 1 == getItemCount() ? FOOTER
                : feedData.get(position).getType() == HomeRecommend.HomeType.normal_topic ? NORMAL_TOPIC
                : feedData.get(position).getType() == HomeRecommend.HomeType.recommend_topic ? RECOMMEND_TOPIC
                : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;

        if (viewType == FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else if (viewType == NORMAL_TOPIC || viewType == RECOMMEND_TOPIC) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_gquan_feed_n, parent, false);
            holder = new HomeFeedViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.changeItemView(mShowLoading, isLast);
        } else if (holder instanceof FeedViewHolder) {
            HomeFeedViewHolder feedViewHolder = (HomeFeedViewHolder) holder;
            HomeRecommend homeRecommend = feedData.get(position);
            Topic topic = homeRecommend.getTopic();

            feedViewHolder.setTopic(topic);
            feedViewHolder.setAdmireFunc(new Func1<Topic, Void>() {
                @Override
                public Void call(Topic topic) {
                    // Writes the updated topic back at the holder's current position, so the row
                    // rebinds with the new data.
                    refreshTopic(topic, feedViewHolder.getItemPosition());
                    return null;
                }
            });

            topicFillHelper.fillHomeTopic((HomeFeedViewHolder) holder, holder.getAdapterPosition());

        }
    }

    @Override
    public int getItemCount() {
        // An empty list still shows the footer, because the count is size + 1; only a null list
        // gives 0.
        return feedData == null ? 0 : feedData.size() + 1;
    }

    public void release() {
        topicFillHelper.release();
    }
}
