/*
 * Adapts a mutable list of forums to a RecyclerView whose first two rows are placeholder Forum
 * objects, a top row and an add row, told apart from real forums only by their names.
 * getItemViewType maps each row to one of three layouts from that name, and only ordinary forum
 * rows are bound to data. Drag and swipe callbacks from the ItemTouchHelperAdapter interface
 * reorder or remove entries of the same list and notify the view.
 */
package cn.peltevan.gacha.module.gquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.holder.AddFollowHolder;
import cn.peltevan.gacha.module.gquan.holder.FollowHolder;
import cn.peltevan.gacha.module.gquan.holder.NormalViewHolder;
import cn.peltevan.gacha.util.drag.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllAttentionAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    private static final String TAG = AllAttentionAdapter.class.getSimpleName();
    public static final int ADD_TYPE = 1000;
    public static final int TOP_TYPE = 5000;
    public static final int FOLLOW_TYPE = 2000;
    private static final int REFRESH_TYPE = 3000;
    private List<Forum> mData = new ArrayList<>();
    LayoutInflater layoutInflater;
    private ItemTouchHelper mItemTouchHelper;
    private static final String ADD_FORUM_KEY="ADD_FORUM_KEY";
    public static final String TOP_KEY="TOP_KEY";


    /**
     * Placeholder rows, built once and reused by every rebuild of mData; only their names mark
     * them.
     */
    private Forum mTopForum;
    private Forum mAddForum;

    public AllAttentionAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mTopForum=new Forum();
        mTopForum.setName(TOP_KEY);
        mAddForum=new Forum();
        mAddForum.setName(ADD_FORUM_KEY);
        // Inserting at index 0 twice leaves the top row first and the add row second, so real
        // forums start at position 2.
        mData.add(0,mAddForum);
        mData.add(0,mTopForum);
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
    }

    public List<Forum> getmData() {
        return mData;
    }

    /**
     * Appends after the rows already present, placeholders included, and does not notify the view,
     * so the caller must refresh it.
     */
    public void setmData(List<Forum> mData) {
        if (mData!=null) {
            this.mData.addAll(mData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Forum forum=	mData.get(position);

        // Any forum whose name equals one of the two keys is shown as that placeholder; every
        // other row is an ordinary follow row.
        return ADD_FORUM_KEY.equals(forum.getName())?ADD_TYPE:TOP_KEY.equals(forum.getName())?TOP_TYPE:FOLLOW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (ADD_TYPE == viewType) {
            holder = new AddFollowHolder(layoutInflater.inflate(R.layout.item_gquan_add_follow, parent, false));
        } else if (FOLLOW_TYPE == viewType) {
            holder = new FollowHolder(layoutInflater.inflate(R.layout.item_gquan_follow, parent, false), mItemTouchHelper);
        }else if(TOP_TYPE==viewType) {
            holder = new NormalViewHolder(layoutInflater.inflate(R.layout.item_gquan_top_view, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The top and add rows are static layouts, so only follow rows receive their forum and
        // position.
        int type = getItemViewType(position);
        Forum forum = mData.get(position);
        switch (type) {
            case FOLLOW_TYPE:
                ((FollowHolder) holder).bind(forum,position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Remove then insert shifts the rows in between; for [T, A, x, y, z] moving 2 to 4 gives
        // [T, A, y, z, x].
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
     * Clears the list, restores the two placeholders in front and appends the new forums; the
     * argument must be non-null, since addAll throws on null.
     */
    public void refreshForumList(List<Forum> allForumList) {
       mData.clear();
        mData.add(0,mAddForum);
        mData.add(0,mTopForum);
        mData.addAll(allForumList);
        notifyDataSetChanged();
    }
}
