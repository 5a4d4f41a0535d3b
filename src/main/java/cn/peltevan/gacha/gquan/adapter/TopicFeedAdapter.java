/*
 * Shows a paged feed of topics on top of BaseRecyclerViewAdapter, whose data list, isLast flag and
 * footer row it uses. When showUpView is on, stuck topics become compact up rows. Other topics
 * become full feed rows, which TopicFillHelper fills; the same helper also reports the click
 * position that deleteItem removes. Pinned topics given to topData are kept in topList and placed
 * back at the front by refreshMoreData, so they stay ahead of the paged topics. Any load of fewer
 * than 20 topics sets isLast.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.helper.TopicFillHelper;
import cn.peltevan.gacha.gquan.viewholders.FeedViewHolder;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import rx.Subscription;
import rx.functions.Func1;

/**
 * Topic feed. The last position is TYPE_FOOTER and goes to the base class. Stuck topics can appear as
 * compact "up" rows.
 */
public class TopicFeedAdapter extends BaseRecyclerViewAdapter<Topic> {
    protected Subscription subscription;
    protected final static int UPVIEW = 100;
    protected final static int HEADER = 99;
    protected static final int TYPE_GQUAN = 2;
    private final static int IMAGESITEM = 103;
    /**
     * Receives the topic when an up row's title is tapped; while null, taps do nothing.
     */
    private Func1<Topic, Void> onClickFunc = null;
    private boolean showGquanLabel = true;
    private Order orderEnum = Order.desc;
    private boolean myTopic;
    TopicFillHelper topicFillHelper;
    boolean fromGq;
    private Func1<Order, Void> onRefresh4Order;
    /**
     * When false, stuck topics use the regular feed row.
     */
    protected boolean showUpView = true;

    public TopicFeedAdapter(Activity activity) {
        topicFillHelper = new TopicFillHelper(activity);
    }

    public void setMyTopic(boolean myTopic) {
        this.myTopic = myTopic;
    }

    public void setOnClickFunc(Func1<Topic, Void> clickFunc) {
        onClickFunc = clickFunc;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOrder(Order orderEnum) {
        this.orderEnum = orderEnum;
    }

    public void setOnRefresh4Order(Func1<Order, Void> callback) {
        onRefresh4Order = callback;
    }

    public boolean isFromGq() {
        return fromGq;
    }

    public void setFromGq(boolean fromGq) {
        // The fill helper keeps its own copy of the flag, so both are set together.
        topicFillHelper.setFromGq(fromGq);
        this.fromGq = fromGq;
    }

    public void setShowUpView(boolean show) {
        this.showUpView = show;
    }

    protected Activity activity;

    @Override
    public void setIsLast(boolean last) {
        super.setIsLast(last);
    }

    @Override
    public void setHasFoot(boolean show) {
        super.setHasFoot(show);
        // Whether the footer is present changes the item count, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setShowGquanLabel(boolean showGquanLabel) {
        this.showGquanLabel = showGquanLabel;
    }

    public void refreshData(List<Topic> list) {
        this.data = list;
        // A null list, or one with fewer than 20 topics, marks the feed as last. For example, 15
        // topics set isLast, while exactly 20 leave it false.
        isLast = list == null || list.size() < 20;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any other type, including the footer, is built by the base class.
        if (viewType == UPVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_topic_up_row, parent, false);
            viewHolder = new UpViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_topic_row_my, parent, false);
            viewHolder = new FeedViewHolder(view);
        } else if (viewType == TYPE_GQUAN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_gq_header, parent, false);
            viewHolder = new GQHeaderViewHolder(view);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;
        // The last adapter position is always TYPE_FOOTER, whatever the data holds.
        if (position + 1 == this.getItemCount()) {
            itemType = TYPE_FOOTER;
        } else {
            // Stuck topics become up rows only while showUpView is on.
            if (showUpView && (data.get(position).getStuck() == Topic.StuckEnum.yes)) {
                //置顶
                LogUtil.d("---getItemType is UPVIEW");
                itemType = UPVIEW;
            } else {
                itemType = TYPE_ITEM;
            }
        }

        return itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.d("---onBindViewHolder TopicFeedAdapter position is " + position);
        if (holder instanceof UpViewHolder) {
            // Any exception while binding an up row is logged rather than thrown.
            try {
                Topic topic = data.get(position);
                UpViewHolder upViewHolder = (UpViewHolder) holder;
                upViewHolder.upTitle.setText(topic.getTitle());
                upViewHolder.setTopic(topic);
            } catch (Exception e) {
                Log.e("daily", e.toString(), e);
            }
        } else if (holder instanceof FeedViewHolder) {
            int tempPos = position;
            Topic topic = data.get(tempPos);
            LogUtil.d("----------------------------------onBindViewHolder position is " + position + "  topic is " + topic);
            FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
            // The holder stores its adapter position, which the admire callback below reads back
            // to replace the right list entry.
            feedViewHolder.setPosition(feedViewHolder.getAdapterPosition());
            feedViewHolder.setTopic(topic);

            // When the holder reports an updated topic, that topic replaces the entry at the
            // holder's position and the row is rebound.
            feedViewHolder.setAdmireFunc(new Func1<Topic, Void>() {
                @Override
                public Void call(Topic topic) {
                    updateItem(topic, feedViewHolder.getItemPosition());
                    return null;
                }
            });

            if (showGquanLabel) {
                ((FeedViewHolder) holder).llGquanName.setVisibility(View.VISIBLE);
            } else {
                ((FeedViewHolder) holder).llGquanName.setVisibility(View.GONE);
            }

            // The fill helper receives the adapter position; getClickIntoPos later reads a click
            // position back from the same helper.
            topicFillHelper.fillTopic((FeedViewHolder) holder, topic, holder.getAdapterPosition());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void addData(List<Topic> list) {
        // Uses the same under-20 rule as refreshData before the base class appends the list.
        isLast = list == null || list.size() < 20;
        LogUtil.d("---topicFeedAdapter isLast is " + isLast);
        super.addData(list);
    }

    /**
     * Replaces the list without notifying and without touching isLast, so the caller must trigger
     * a redraw.
     */
    public void setDataOnly(List<Topic> list) {
        data = list;
    }

    List<Topic> topList;

    /**
     * Entries from the previous topData call are removed (matched by equals) before the new list
     * goes to the front, so repeated calls do not stack copies. A null list is ignored, and data
     * must be non-null.
     */
    public void topData(List<Topic> list) {
        if (list != null) {

            if (topList != null) {
                data.removeAll(topList);
            }
            topList = list;
            data.addAll(0, list);
            Log.d("test", "topData: " + list.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Given a new list, it replaces data and puts the pinned topList back in front. Given null,
     * pinned entries are removed and re-added at the front, which moves them ahead of the other
     * topics. isLast follows the under-20 rule, so null also ends paging.
     */
    public void refreshMoreData(List<Topic> list) {
        if (list != null) {
            data = list;
        } else if (data != null && topList != null) {
            data.removeAll(topList);
        }
        if (data != null && topList != null)
            data.addAll(0, topList);

        Log.d("test", "refreshMoreData: " + (list == null ? 0 : list.size()));
        isLast = (list == null || list.size() < 20);

        notifyDataSetChanged();
    }

    @Override
    public void cleanData() {
        // Empties the current list in place; data must be non-null.
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeData(Topic topic) {
        int position = data.indexOf(topic);

        if (position >= 0) {
            data.remove(position);
            // Removing a row shifts every later row, so rows from the removed position to the end
            // are rebound to refresh their stored positions.
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * Finds the first row whose topic id equals the given one, compared with Objects.equals, and
     * rebinds that row.
     */
    public void refreshData(Topic toptic) {
        int index = 0;
        for (Topic t : data) {
            if (Objects.equals(t.getTopicId(), toptic.getTopicId())) {
                break;
            }
            index++;
        }
        notifyItemChanged(index);
    }

    @Override
    public long getSinceId() {
        // Returns the id of the last loaded topic, or 0 when nothing is loaded.
        if (data == null || data.size() == 0) {
            return 0;
        }

        return data.get(data.size() - 1).getTopicId();
    }

    public boolean isMyTopic() {
        return this.myTopic;
    }

    /**
     * The held topic is replaced on every bind, so a tap reports the topic currently shown. Its
     * getter and setter are synchronized on the holder.
     */
    class UpViewHolder extends RecyclerView.ViewHolder {
        private Topic topic;
        TextView upTitle;

        public synchronized long getTopicId() {
            return topic.getTopicId();
        }

        public synchronized void setTopic(Topic topic) {
            this.topic = topic;
        }

        public UpViewHolder(final View itemView) {
            super(itemView);

            upTitle = (TextView) itemView.findViewById(R.id.up_title);
            upTitle.setOnClickListener(v -> {
                if (onClickFunc != null) {
                    onClickFunc.call(topic);
                }
            });
        }
    }

    public void deleteItem() {
        LogUtil.d("--deleteItem--currentIntPos is " + this.getClickIntoPos());
        // Removes the row the fill helper last reported as clicked; with no helper, that is
        // position 0.
        removeItem(this.getClickIntoPos());
    }

    public int getClickIntoPos() {
        return topicFillHelper != null ? topicFillHelper.getClickPos() : 0;
    }

    /**
     * Replaces the topic at pos and rebinds that row; a null topic is ignored, and pos must lie
     * within data.
     */
    public void updateItem(Topic topic, int pos) {
        if (topic != null) {
            data.remove(pos);
            data.add(pos, topic);
            notifyItemChanged(pos);
        }
    }

    /**
     * Builds a vote deadline string from TimeUtil.getDateLimitInfo. A negative first element gives
     * vote_finish. A zero first element gives vote_finish_limit plus lTime[1] and vote_hour when
     * lTime[1] is positive, otherwise plus lTime[2] and vote_minute. A positive first element
     * gives lTime[0] and vote_day. For example, {0, 3, 20} yields the limit text, 3, and the hour
     * text.
     */
    public static String backDateLimitInfo(Context context, Date lDate) {
        long[] lTime = TimeUtil.getDateLimitInfo(lDate);
        return lTime[0] < 0 ? context.getResources().getString(R.string.vote_finish) : (lTime[0] == 0 ? (lTime[1] > 0 ? context.getResources().getString(R.string.vote_finish_limit) + lTime[1] + context.getResources().getString(R.string.vote_hour) : context.getResources().getString(R.string.vote_finish_limit) + lTime[2] + context.getResources().getString(R.string.vote_minute)) : (context.getResources().getString(R.string.vote_finish_limit) + lTime[0] + context.getResources().getString(R.string.vote_day)));
    }

    /**
     * Does nothing when there is no subscription or it has already ended.
     */
    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Forwards to the fill helper when one exists.
     */
    public void release() {
        if (topicFillHelper != null) {
            topicFillHelper.release();
        }
    }
}
