/*
 * RecyclerView adapter for a list of mixed item types. A ViewHolderCreator maps each item to a
 * view type and builds the holder for it. The adapter itself keeps the untyped data list, an
 * optional trailing loading footer and an optional click listener. Data methods come in pairs: the
 * plain ones change only the list, and the AndNotify ones also report the changed positions to
 * RecyclerView. Both the creator and the list must be set before RecyclerView asks for view types.
 */
package cn.peltevan.gacha.module.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.module.game.explore.ErrorViewHolderRelease;
import cn.peltevan.gacha.module.home.viewHolder.LoadingMoreViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultipleAdapter extends RecyclerView.Adapter<MViewHolder> {
    private static final String TAG = "MultipleAdapter";
    /**
     * Creator view types must differ from this value, because onCreateViewHolder sends it to the
     * footer holder.
     */
    private static final int TYPE_FOOT = 10086;
    private boolean hasFoot = false;
    private List mDatas;
    private ViewHolderCreator mCreator;
    private boolean mFootLoading = true;
    private OnItemClickListener mItemClickListener;

    public MultipleAdapter() {
    }

    public MultipleAdapter(ViewHolderCreator creator) {
        mCreator = creator;
    }

    @Override
    public int getItemViewType(int position) {
        if (mCreator == null || mDatas == null) {
            throw new RuntimeException("没有给MultipleAdapter设置ViewHolderCreator或datas");
        }
        // With 5 items and hasFoot set, the count is 6: position 5 gets TYPE_FOOT and positions 0
        // to 4 ask the creator.
        return position == getItemCount() - 1 && hasFoot ? TYPE_FOOT : mCreator.getItemViewType(mDatas.get(position), position);
    }

    @Override
    public MViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        MViewHolder holder = null;
        if (viewType == TYPE_FOOT) {
            holder = new LoadingMoreViewHolder(parent);
        } else {
            holder = mCreator.onCreateViewHolder(parent, viewType);
            // A null from the creator falls back to an error holder, so this branch never returns
            // null.
            if (holder == null) {
                holder = new ErrorViewHolderRelease(parent);
            }
            holder.setAdapter(this);
            // The listener is read when the holder is created, so holders built before
            // setOnItemClickListener get no click handler.
            if (mItemClickListener != null) {
                final MViewHolder finalHolder = holder;
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time because recycled holders move and items
                    // shift. NO_POSITION means the holder has no current adapter position.
                    int position = finalHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Object clickedItem = mDatas.get(position);
                    mItemClickListener.onItemClick(clickedItem, position);
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (holder instanceof LoadingMoreViewHolder) {
            ((LoadingMoreViewHolder) holder).onBind(mFootLoading, position);
        } else {
            // Skips binding for a position past the list, so the holder keeps whatever it showed
            // before.
            if (position < mDatas.size())
                holder.onBindItem(mDatas.get(position), position);
        }
    }

    @Override
    public void onViewAttachedToWindow(MViewHolder holder) {
        holder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(MViewHolder holder) {
        holder.onDetachedFromWindow();
    }

    /**
     * 设置Foot样式为loading或者loadcomplete
     *
     * @param hasNextPage true为loading false为loadcomplete
     */
    public void setFootLoading(boolean hasNextPage) {
        mFootLoading = hasNextPage;
        // This refreshes the last position, which is the footer only when hasFoot is true.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 even when a footer is enabled.
        return mDatas != null ? mDatas.size() + (hasFoot ? 1 : 0) : 0;
    }
    /**
     * 直接设置数据源，不触发notify
     *
     * @param datas 数据源
     */
    public void setDatas(List datas) {
        // The passed list is kept by reference, so later additions through this adapter also
        // change the caller's list.
        this.mDatas = datas;
    }

    public ViewHolderCreator getCreator() {
        return mCreator;
    }

    public void setViewHolderCreator(ViewHolderCreator creator) {
        mCreator = creator;
    }

    /**
     * 添加更多数据到源数据尾部
     *
     * @param datas 数据源
     */
    public void addDatas(List datas) {
        if (mDatas == null) {
            // The passed list itself is adopted, and later addAll calls write into it.
            mDatas = datas;
        } else {
            mDatas.addAll(datas);
        }
    }

    /**
     * 添加更多到源集合的尾部并调用notify
     *
     * @param datas 数据
     */
    public void addDatasAndNotify(List datas) {
        // Empty or null input returns without any change or notify.
        if (ListUtils.isEmpty(datas))
            return;
        if (mDatas == null) {
            setDatasAndNotify(datas);
        } else {
            // The old size is taken before adding: with 4 items, adding 3 reports inserts at
            // positions 4 to 6.
            int lastSize=mDatas.size();
            addDatas(datas);
            notifyItemRangeInserted(lastSize,datas.size());
        }
    }
    /**
     * 在数据源任意位置置入一个数据
     *
     * @param position 位置
     * @param data     数据
     */
    public void addItem(int position, Object data) {
        if (mDatas == null) {
            mDatas = new ArrayList();
        }
        if(mDatas.size()==0&&position==0){
            mDatas.add(data);
        }else {
            // List.add with an index rejects any position beyond the current size.
            mDatas.add(position, data);
        }
    }

    /**
     * 在数据源尾部添加一个数据
     *
     * @param data 数据
     */
    public void addItem(Object data) {
        if (mDatas == null) {
            mDatas = new ArrayList();
        }
        mDatas.add(data);
    }
    /**
     * 在数据源尾部添加一个数据并调用notify
     *
     * @param data 数据
     */
    public void addItemAndNotify(Object data) {
        // The index is captured before the add so that the notify points at the new last item.
        int position = mDatas == null ? 0 : mDatas.size();
        addItem(data);
        notifyItemInserted(position);
    }

    /**
     * 在数据源任意位置添加一个数据并调用notify
     *
     * @param position 位置
     * @param data     数据
     */
    public void addItemAndNotify(int position, Object data) {
        addItem(position, data);
        notifyItemInserted(position);
    }

    public void setHasFoot(boolean hasFoot) {
        this.hasFoot = hasFoot;
    }

    /**
     * 设置源数据并调用notify
     *
     * @param datas 数据源
     */
    public void setDatasAndNotify(List datas) {
        setDatas(datas);
        notifyDataSetChanged();
    }
    public Object getItem(int position) {
        // Returns null past the end or with no list, instead of throwing.
        return mDatas != null && mDatas.size() > position ? mDatas.get(position) : null;
    }

    public List getDatas() {
        return mDatas;
    }

    public void clear() {
        // Empties the shared list without notifying RecyclerView.
        if (mDatas != null)
            mDatas.clear();
    }

    public void clearAndNotify() {
        if (mDatas != null) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * The defaults give every item type -1 and an error holder, so real creators override both
     * methods.
     */
    public static abstract class ViewHolderCreator {
        /**
         * 将 viewType 转为一个 ViewHolder,如果需要使用 viewType 区分 holder ,
         * 请先在重写 getItemViewType
         * <p>
         * <p>注：请在该方法中尽量少的 instance 对象，那样性能差。
         * 请在该方法里新建 ViewHolder (layoutInflater.inflate() ).
         *
         * @param parent   div holder container
         * @param viewType holder Type
         * @return instance of that holder
         */
      public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ErrorViewHolderRelease(parent);
        }

        /**
         * 根据 data#position  对数据进行分割
         *
         * @param data     源数据
         * @param position data position
         * @return to give source data a type
         */
       public int getItemViewType(Object data, int position) {
            return -1;
        }
    }


    /**
     * T receives the raw element from the data list, so it must match what that list holds.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }
}
