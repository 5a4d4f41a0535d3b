/*
 * Feeds a RecyclerView with one vertical list built from three sources: a follow section of forum
 * rows, an optional block of recommended forums, and a list of topics followed by a footer. Forum
 * rows live in mData, which the setters rebuild so that its leading rows equal mFollowData; topic
 * rows are not stored in mData but come after it and are mapped into topicList by subtracting
 * topicBeforeCount, which only getItemCount updates. Most setters strip or clear the follow rows,
 * rebuild mFollowData through resetFollowData or addFollowData, put it back at the front and call
 * showRecommendForum. Placeholder rows are Forum objects recognised by reserved names.
 */
package cn.peltevan.gacha.module.gquan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.helper.TopicFillHelper;
import cn.peltevan.gacha.gquan.viewholders.TopicViewHolder;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.view.TopicItemView;
import cn.peltevan.gacha.module.gquan.holder.AddFollowHolder;
import cn.peltevan.gacha.module.gquan.holder.FollowHolder;
import cn.peltevan.gacha.module.gquan.holder.HomeRecomendCommunityHolder;
import cn.peltevan.gacha.module.gquan.holder.NormalViewHolder;
import cn.peltevan.gacha.module.gquan.holder.RefreshHolder;
import cn.peltevan.gacha.module.gquan.presenter.MyGquanListPresenter;
import cn.peltevan.gacha.module.viewHolder.FooterViewHolder;
import cn.peltevan.gacha.util.drag.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class MyGquanAdapter extends RecyclerView.Adapter
        implements ItemTouchHelperAdapter {
    private static final String TAG = MyGquanAdapter.class.getSimpleName();

    /**
     * Row types; positions past the end of mData are typed as topics or footer by position alone.
     */
    public static final int ADD_TYPE = 1000;
    public static final int TOP_TYPE = 5000;
    public static final int FOLLOW_TYPE = 2000;
    public static final int NORMAL_TYPE = 4000;
    public static final int EXPANDALL_TYPE = 6000;
    public static final int TYPE_TOPIC = 7000;
    public static final int TYPE_FOOTER = 8000;
    public static final int TYPE_EMPTY_GAME = 9000;

    private static final int REFRESH_TYPE = 3000;
    /**
     * Every forum row in display order: the follow section first, then, when shown, the refresh
     * row, the recommended forums and a closing top row.
     */
    private List<Forum> mData = new ArrayList<>();
    /**
     * Either a single EMPTY_GAME_KEY placeholder or the top row, the add row, some followed forums
     * and possibly an expand row.
     */
    private List<Forum> mFollowData = new ArrayList<>();
    LayoutInflater layoutInflater;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Reserved names that mark placeholder rows; getItemViewType compares names, not references.
     */
    private static final String REFRESH_FORUM_KEY = "REFRESH_FORUM_KEY";
    private static final String ADD_FORUM_KEY = "ADD_FORUM_KEY";
    public static final String TOP_KEY = "TOP_KEY";
    public static final String RECOMMEND_COMMUNITY_KEY = "RECOMMEND_COMMUNITY_KEY";
    public static final String EXPANDALL_KEY = "EXPAND_FORUM_KEY";
    public static final String EMPTY_GAME_KEY = "EMPTY_GAME_KEY";

    private Forum mTopForum;
    private Forum mAddForum;
    private Forum mRefreshForum;
    /**
     * The full followed list; the follow section shows only a few of its first entries.
     */
    private List<Forum> allAttentionForums;

    private MyGquanListPresenter mMyGquanListPresenter;
    /**
     * The recommended forums last passed to setListData, each tagged with RECOMMEND_COMMUNITY_KEY.
     */
    private List<Forum> mListData;
    /**
     * Count of forum rows before the first topic, so topic index = adapter position -
     * topicBeforeCount.
     */
    private int topicBeforeCount;
    /**
     * Passed to the footer so it can show whether more topics remain.
     */
    private boolean isLast;
    private long sinceId;
    TopicFillHelper topicFillHelper;
    List<Topic> topicList;
    Activity context;
    private Forum expandAllForum;

    public MyGquanAdapter(MyGquanListPresenter myGquanListPresenter, Activity context) {
        this.context = context;
        mMyGquanListPresenter = myGquanListPresenter;
        layoutInflater = LayoutInflater.from(context);
        // The top, add and refresh placeholders are created once and reused as the same objects in
        // every rebuild.
        mTopForum = new Forum();
        mTopForum.setName(TOP_KEY);
        mAddForum = new Forum();
        mAddForum.setName(ADD_FORUM_KEY);

        mRefreshForum = new Forum();
        mRefreshForum.setName(REFRESH_FORUM_KEY);
        topicFillHelper = new TopicFillHelper(context);
        topicFillHelper.setFromGq(false);

        expandAllForum = new Forum();
        expandAllForum.setName(EXPANDALL_KEY);
    }


    public void setLast(boolean last) {
        isLast = last;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
    }

    public List<Forum> getFollowData() {
        return mFollowData;
    }


    public List<Forum> getRefreshData() {
        return mListData;
    }

    /**
     * With isRefresh the new topics replace the old ones; otherwise they are appended.
     */
    public void setTopicList(List<Topic> topicList, boolean isRefresh) {
        if (isRefresh) {
            resetTopicList(topicList, true);
        } else {
            resetTopicList(topicList, false);

        }
        notifyDataSetChanged();
    }

    /**
     * Passing an empty list leaves only the EMPTY_GAME_KEY placeholder and clears the topics, so
     * showRecommendForum then adds the recommended block below it.
     */
    public void setNoLoginFollowData() {
        mData.clear();
        resetFollowData(new ArrayList<Forum>());
        mData.addAll(mFollowData);
        if (mListData != null && !mListData.isEmpty()) {

            showRecommendForum(mListData, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds mData the same way as setNoLoginFollowData: placeholder follow section, then
     * recommendations if any.
     */
    public void setFollowData() {
        mData.clear();
        resetFollowData(new ArrayList<Forum>());
        mData.addAll(mFollowData);
        if (mListData != null && !mListData.isEmpty()) {

            showRecommendForum(mListData, false);
        }
        notifyDataSetChanged();
    }

    public List<Forum> getAllAttentionForums() {
        return allAttentionForums;
    }

    public void setFollowData(List<Forum> followData) {
        if (followData != null) {
            // Stores the caller's list itself, so later changes through allAttentionForums also
            // reach the caller's list.
            allAttentionForums = followData;

            mData.clear();

            // Beyond three followed forums only the first three are shown plus an expand row; for
            // five forums mFollowData becomes [top, add, f0, f1, f2, expand].
            if (followData.size() > 3) {
                resetFollowData(followData.subList(0, 3));
                addFollowData(-1, expandAllForum);
            } else {
                resetFollowData(followData);
            }


            mData.addAll(mFollowData);
            // With a full follow section mFollowData has more than one row, so this call adds no
            // recommended rows.
            if (mListData != null && !mListData.isEmpty()) {

                showRecommendForum(mListData, false);
            }

            notifyDataSetChanged();
        }
    }

    public void notifyFollowForum(ArrayList<Forum> allAttentionForumsP) {
        allAttentionForums = allAttentionForumsP;
        // Keeps only the rows after the current follow section, so the recommended and
        // topic-related rows survive the rebuild.
        mData = mData.subList(mFollowData.size(), mData.size());
        // Size 3 takes the whole list; for 0 forums resetFollowData puts back the placeholder and
        // clears the topics.
        if (allAttentionForumsP.size() > 2) {
            resetFollowData(allAttentionForumsP.subList(0, 3));
        } else {
            resetFollowData(allAttentionForumsP);
        }

        // A new expand row is made here and also replaces the one referenced by expandAllForum.
        if (allAttentionForumsP.size() > 3) {
            expandAllForum = new Forum();
            expandAllForum.setName(EXPANDALL_KEY);
            addFollowData(-1, expandAllForum);
        }

        mData.addAll(0, mFollowData);
        notifyDataSetChanged();
    }


    public void setListData(List<Forum> listData) {
        if (listData != null) {
            mListData = listData;
            for (Forum forum : mListData) {
                // The tag marks these forums as recommendations for any code that reads it later.
                forum.setSignTag(RECOMMEND_COMMUNITY_KEY);
            }

            mData.clear();
            // The follow section is kept and the recommended block is added after it, only when
            // that section is at most the placeholder.
            if (mFollowData != null && !mFollowData.isEmpty()) {
                mData.addAll(mFollowData);
            }
            showRecommendForum(listData, false);
            notifyDataSetChanged();
        }
    }

    public void refreshRandomList(List<Forum> listData) {
        if (listData != null && mListData != null && !mListData.isEmpty()) {
            // Removes the closing TOP_KEY row if present, then mListData.size() + 1 rows from the
            // end of mData: the previous recommended list and its refresh row.
            if (TOP_KEY.equals(mData.get(mData.size() - 1).getName())) {
                mData.remove(mData.size() - 1);
            }
            for (int x = 0; x <= mListData.size(); x++) {
                mData.remove(mData.size() - 1);
            }
            // With refresh true no closing TOP_KEY row is appended, so the list now ends with the
            // new recommendations.
            showRecommendForum(listData, true);
            // mListData is replaced only after the removal loop, which relies on the old size to
            // know how many rows to drop.
            mListData.clear();
            mListData.addAll(listData);
            notifyDataSetChanged();
        }
    }

    public void addFollowItem(Forum forum) {
        if (mFollowData != null && forum != null) {
            // Drops the follow rows from the front of mData; they are put back after mFollowData
            // is rebuilt.
            mData = mData.subList(mFollowData.size(), mData.size());
            // Index 2 puts the new forum right after the top and add rows; if only the placeholder
            // is present, addFollowData replaces it with [top, add, forum].
            addFollowData(2, forum);
            allAttentionForums.add(0, forum);
            // More than five rows means more than three forums: [top, add, x, a, b, c, expand] is
            // cut to [top, add, x, a, b] and a fresh expand row is appended.
            if (mFollowData.size() > 5) {
                mFollowData = mFollowData.subList(0, 5);
                addFollowData(-1, expandAllForum);

                mData.addAll(0, mFollowData);
            } else {
                mData.addAll(0, mFollowData);
            }

          // Debug logging of the rebuilt follow section and of mData.
          LogUtil.d("-------addForum mFollowForum size is "+mFollowData.size()+"  is "+mFollowData);
            LogUtil.d("----mData size is "+mData.size()+"   mData is "+mData);
            notifyDataSetChanged();

        }
    }

    public void removeFollowItem(Forum forum) {
        if (mFollowData != null && forum != null) {
            int index = -1;

            // Matches by name; because the follow section leads mData, the same index x addresses
            // the forum's row in mData.
            for (int x = 0; x < mFollowData.size(); x++) {
                Forum tag = mFollowData.get(x);
                if (tag.getName().equals(forum.getName())) {
                    index = x;
                    mData.get(x).setFollowed(forum.getFollowed());
                    break;
                }
            }

            // Index 0 is the top row, so only a match past it removes anything.
            if (index > 0) {
                Forum appendForum = null;
                // The fourth followed forum is read before the removal so it can be shown in the
                // freed slot.
                if (allAttentionForums.size() > 3) {
                    appendForum = allAttentionForums.get(3);
                }


                mData.remove(index);
                mFollowData.remove(index);

                if (appendForum != null) {
                    // Position 4 is added to mFollowData and to mData in step, keeping the two
                    // lists aligned at the front.
                    addFollowData(4, appendForum);
                    mData.add(4, appendForum);
                }
                allAttentionForums.remove(forum);
                notifyDataSetChanged();

            }
        }
    }


    public void updateForumItem(Forum forum) {
        if (forum != null) {
            int index = -1;
            boolean isFollowFlag = false;
            if (mFollowData != null) {

                for (int x = 0; x < mFollowData.size(); x++) {
                    Forum tag = mFollowData.get(x);
                    // Only a forum that is now unfollowed is removed from the follow section;
                    // any match sets isFollowFlag, which skips the re-add below.
                    if (tag.getName().equals(forum.getName())) {
                        if (!forum.getIsFollowed()) {
                            mData.remove(x);
                            mFollowData.remove(x);
                            allAttentionForums.remove(forum);
                        }
                        isFollowFlag = true;
                        break;
                    }
                }
            }
            // A forum not found in the follow section and now followed is appended to it: the
            // follow rows are cleared from mData, mFollowData grows by one and is reinserted at
            // the front.
            if (!isFollowFlag) {
                if (mFollowData != null && forum.getIsFollowed()) {
                    mData.subList(0, mFollowData.size()).clear();
                    addFollowData(-1, forum);
                    mData.addAll(0, mFollowData);
                }
            }


            // Requires setListData to have run, since mListData is read without a null check; the
            // matching recommendation gets the new followed state.
            for (int x = 0; x < mListData.size(); x++) {
                Forum tag = mListData.get(x);
                if (tag.getName().equals(forum.getName())) {
                    index = x;
                    tag.setFollowed(forum.getFollowed());
                    break;
                }
            }

            // Converts the index in mListData to an adapter position by offsetting it by the
            // number of follow rows plus the refresh row.
            if (index >= 0) {

                if (mFollowData != null) {
                    // The bounds check skips the update when the computed position falls outside
                    // mData.
                    if (mFollowData.size() + 1 + index < mData.size()) {
                        mData.get(mFollowData.size() + 1 + index).setFollowed(forum.getFollowed());
                    }
                } else {
                    mData.get(index + 1).setFollowed(forum.getFollowed());
                }
            }


            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        // Rows before mData.size() are forum rows; later rows are topics and the footer.
        int beforeTopicCount = mData.size();
        if (position < (beforeTopicCount)) {
            Forum forum = mData.get(position);

            // Inside the follow section names choose among add, top, expand, empty placeholder and
            // follow rows; outside it only refresh, top and normal recommendation rows are
            // possible.
            if (mFollowData != null && !mFollowData.isEmpty() && position < mFollowData.size()) {
                type = ADD_FORUM_KEY.equals(forum.getName()) ? ADD_TYPE : TOP_KEY.equals(forum.getName()) ? TOP_TYPE : EXPANDALL_KEY.equals(forum.getName()) ? EXPANDALL_TYPE : EMPTY_GAME_KEY.equals(forum.getName()) ? TYPE_EMPTY_GAME : FOLLOW_TYPE;
            } else {

                type = REFRESH_FORUM_KEY.equals(forum.getName()) ? REFRESH_TYPE : TOP_KEY.equals(forum.getName()) ? TOP_TYPE : NORMAL_TYPE;
            }

        } else {
            // With 6 forum rows and 3 topics the count is 10: positions 6 to 8 are topics and 9 is
            // the footer.
            if (position == (getItemCount() - 1)) {
                type = TYPE_FOOTER;
            } else {

                type = TYPE_TOPIC;
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (ADD_TYPE == viewType) {
            holder = new AddFollowHolder(layoutInflater.inflate(R.layout.item_gquan_add_follow, parent, false));
        } else if (FOLLOW_TYPE == viewType) {
            holder = new FollowHolder(layoutInflater.inflate(R.layout.item_gquan_follow, parent, false), mItemTouchHelper);
        } else if (EXPANDALL_TYPE == viewType) {
            holder = new ExpandViewHolder(layoutInflater.inflate(R.layout.item_gquan_all_expand, parent, false));
        } else if (REFRESH_TYPE == viewType) {
            holder = new RefreshHolder(layoutInflater.inflate(R.layout.item_gquan_refresh, parent, false), this);
        } else if (TOP_TYPE == viewType) {
            holder = new NormalViewHolder(layoutInflater.inflate(R.layout.item_gquan_top_view, parent, false));
        } else if (NORMAL_TYPE == viewType) {
            holder = new HomeRecomendCommunityHolder(layoutInflater.inflate(R.layout.item_gquan_recommend_community, parent, false), this);
        } else if (viewType == TYPE_TOPIC) {
            TopicItemView topicItemView = new TopicItemView(context);
            holder = new TopicViewHolder(topicItemView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterViewHolder(layoutInflater.inflate(R.layout.recylerview_footer, parent, false));
        } else if (TYPE_EMPTY_GAME == viewType) {
            holder = new NormalViewHolder(layoutInflater.inflate(R.layout.item_gquan_attention_null, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_TOPIC:
                final TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
                // Uses the holder's adapter position minus topicBeforeCount to index topicList.
                final Topic topic = topicList.get((topicViewHolder.getAdapterPosition() - topicBeforeCount));
                topic.setShowGquanTag(true);
                // The callback replaces the topic at the holder's position at the time of the
                // call, not at bind time.
                topicViewHolder.setAdmireFunc(new Func1<Topic, Void>() {
                    @Override
                    public Void call(Topic topic) {
                        refreshTopicContent(topic, topicViewHolder.getAdapterPosition());
                        return null;
                    }
                });
                topicViewHolder.bindViewAndData(topic, position);
                break;
            case TYPE_FOOTER:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // The footer is told which state to show through isLast.
                footerViewHolder.changeItemView(true, isLast);
                break;
            case FOLLOW_TYPE:
                Forum forum = mData.get(position);
                ((FollowHolder) holder).bind(forum, position);
                break;
            case NORMAL_TYPE:
                forum = mData.get(position);
                ((HomeRecomendCommunityHolder) holder).bind(forum);
                break;
        }
    }


    @Override
    public int getItemCount() {

        // Recomputed on every call; bind and the topic methods use the value from the latest call.
        topicBeforeCount = mData == null ? 0 : mData.size();
        int topicSize = topicList == null ? 0 : topicList.size();
        // The footer row exists only when at least one topic is loaded.
        int footer = topicSize == 0 ? 0 : 1;

        return topicBeforeCount + topicSize + footer;
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Forum fromForum = mData.get(fromPosition);
        mData.remove(fromPosition);
        mData.add(toPosition, fromForum);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        mData.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * Called by refresh rows, which receive this adapter, to ask the presenter for new
     * recommendations.
     */
    public void refreshGquanList() {
        mMyGquanListPresenter.refreshRandomForums();
    }

    /**
     * Returns the id of the last loaded topic, or 0 when none is loaded.
     */
    public long getSinceId() {
        if (topicList != null && topicList.size() != 0) {
            sinceId = topicList.get(topicList.size() - 1).getTopicId();
        } else {
            sinceId = 0;
        }

        return sinceId;
    }

    public int getCurrentIntoPos() {
        // The position the helper stores for the last clicked topic, or 0 without a helper.
        return topicFillHelper != null ? topicFillHelper.getClickPos() : 0;
    }

    public void deleteTopic() {
        if (topicList != null) {
            // Turns the clicked adapter position into a topicList index; the range update then
            // rebinds every later row so their positions stay correct.
            topicList.remove(getCurrentIntoPos() - topicBeforeCount);
            notifyItemRemoved(getCurrentIntoPos());
            notifyItemRangeChanged(getCurrentIntoPos(), getItemCount() - getCurrentIntoPos());
        }
    }

    public void refreshTopicContent(Topic topic, int pos) {
        // Replaces the topic in place at pos - topicBeforeCount and redraws only that row.
        topicList.remove(pos - topicBeforeCount);
        topicList.add(pos - topicBeforeCount, topic);
        notifyItemChanged(pos);
    }

    public void addDatasAndNotify(List<Topic> list) {
        // Taken before the append, this is the old footer position; with 10 rows and 2 new topics
        // they are inserted at 9 and 10 and the footer moves to 11.
        int lastCount = getItemCount() - 1;

        resetTopicList(list, false);
        notifyItemRangeInserted(lastCount, list.size());
    }


    /**
     * Receives allAttentionForums when the expand row is tapped.
     */
    Func1<List<Forum>, Void> expandAllAttentionListener;

    public void setExpandAllAttentionListener(Func1<List<Forum>, Void> expandAllAttentionListener) {
        this.expandAllAttentionListener = expandAllAttentionListener;
    }


    /**
     * Reads the adapter's fields at click time, so the listener gets the list current at that
     * moment.
     */
    class ExpandViewHolder extends RecyclerView.ViewHolder {

        TextView tvExpand;

        public ExpandViewHolder(View itemView) {
            super(itemView);
            tvExpand = (TextView) itemView.findViewById(R.id.tvExpandAll);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandAllAttentionListener != null) {
                        expandAllAttentionListener.call(allAttentionForums);
                    }
                }
            });
        }
    }


    /**
     * Passes release on to the topic fill helper.
     */
    public void release() {

        topicFillHelper.release();
    }

    private void resetFollowData(List<Forum> followForms) {
        mFollowData.clear();
        // An empty list gives the single placeholder row; it is added before resetTopicList so
        // that call's size-one check clears the topics.
        if (followForms.size() <= 0) {
            Forum empty = new Forum();
            empty.setName(EMPTY_GAME_KEY);
            mFollowData.add(empty);
            resetTopicList(null, false);
        } else {
            // Inserting at 0 twice puts the top row first and the add row second, ahead of the
            // forums.
            mFollowData.add(0, mAddForum);
            mFollowData.add(0, mTopForum);
            mFollowData.addAll(followForms);
        }

    }

    private void resetTopicList(List<Topic> list, boolean refresh) {

        if (topicList == null) {
            topicList = new ArrayList<>();
        }
        // A follow section of one row (the empty placeholder) means no topics are shown; before
        // the followed forums are answered it has none, and the topics are kept.
        if (mFollowData.size() == 1) {
            if (topicList != null) {
                topicList.clear();
            }
        } else {
            if (list != null) {
                // An empty list without refresh leaves the topics as they are; refresh with an
                // empty list clears them.
                if (list.size() > 0 || refresh) {
                    if (refresh) {
                        topicList.clear();
                        topicList.addAll(list);
                    } else {

                        topicList.addAll(list);
                    }
                }
            }
        }

    }

    private void addFollowData( int position, Forum forum) {
        if (forum!=null) {
            // A placeholder-only section is replaced by [top, add, forum] whatever the position;
            // otherwise -1 appends and any other value inserts at that index.
            if (mFollowData.size() == 1 && mFollowData.get(0).getName().equals(EMPTY_GAME_KEY)) {
                mFollowData.clear();
                mFollowData.add(0, mAddForum);
                mFollowData.add(0, mTopForum);
                mFollowData.add(forum);
            }else if (-1 == position) {
                mFollowData.add(forum);
            } else {
                mFollowData.add(position, forum);
            }
        }
    }

    public void showRecommendForum(List<Forum> recommendForums, boolean refresh) {

        // The recommended block is added only when the follow section is the placeholder or empty.
        if (mFollowData.size() <= 1) {
            if (recommendForums != null && recommendForums.size() > 0) {
                // Recreates the refresh row if it has been cleared.
                if (mRefreshForum == null) {
                    mRefreshForum = new Forum();
                    mRefreshForum.setName(REFRESH_FORUM_KEY);
                }

                if (!recommendForums.isEmpty()) {
                    mData.add(mRefreshForum);
                }

                mData.addAll(recommendForums);

                // The closing top row is a new Forum each time; refreshRandomList removes it and
                // passes refresh true so it is not added again.
                if (!recommendForums.isEmpty() && !refresh) {
                    Forum topForum = new Forum();
                    topForum.setName(TOP_KEY);
                    mData.add(topForum);
                }
            }
        }

    }
}
