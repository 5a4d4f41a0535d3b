/*
 * Generic RecyclerView adapter that holds a list of T and can add one trailing footer row to show
 * a loading state. The loadingLayout flag controls whether getItemCount counts that footer and
 * whether getItemViewType marks the last position as TYPE_FOOTER. refreshAddData and addData both
 * end in setData, which hides the footer when the list is empty and then refreshes the whole view.
 * Only the footer view type gets a holder from onCreateViewHolder here.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.viewHolder.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    protected Context context;

    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;

    /**
     * setData and the null branches of the add methods store the caller's list object itself
     * rather than a copy, so the adapter and the caller share one list.
     */
    protected List<T> data = new ArrayList<>();
    protected LayoutInflater inflater;

    /**
     * When true, one extra footer row is counted after the data. It starts true, so an adapter
     * with no data yet shows only the footer.
     */
    protected boolean loadingLayout = true;
    /**
     * Within this class the flag is only stored, returned and written to the log.
     */
    protected boolean isLast = false;


    public BaseRecyclerViewAdapter(Context mContext) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置是否是最后一次请求
     */
    public void setIsLast(boolean isLast){
        this.isLast = isLast;
    }

    public boolean getIsLast(){
        return this.isLast;
    }

    /**
     * notify Adapter update data from listView
     */
    public void setData(List<T> newsList) {
        this.data = newsList;
        // This only ever turns the footer off. Non-empty data does not turn it back on;
        // showLoading or setLoadingLayout must do that.
        if (loadingLayout && (data == null || data.size() == 0)) {
            loadingLayout = false;   //数据为空时隐藏Footer
        }
        notifyDataSetChanged();
        LogUtil.d("----setData isLast is "+isLast);
    }

    public int getPageIndex() {
        // Always 1 in this class.
        return 1;
    }

    /**
     * show loading layout
     */
    public void showLoading() {
        loadingLayout = true;
        // A full refresh is needed because getItemCount grows by one once the footer is counted.
        notifyDataSetChanged();
    }

    /**
     * 直接向Adapter的数据集中添加集合数据，一般用于下拉刷新
     */
    public void refreshAddData(List<T> newsList) {
        if (this.data != null) {
            data.clear();
            if (newsList != null)
                data.addAll(newsList);
        } else {
            // With no backing list, the passed list becomes the backing list. If it is null,
            // setData treats it as empty and hides the footer.
            data = newsList;
        }
        setData(data);
    }

    /**
     * 直接向Adapter的数据集中添加集合数据，一般用于上拉加载更多
     */
    public void addData(List<T> newsList) {
        if (data == null) {
            data = newsList;
        } else {
            data.addAll(newsList);
        }
        setData(data);
    }

    /**
     * 向已存在数据集合中插入一些数据 （默认插入在原集合的头部）
     *
     * @param oldData
     */
    public void insertHeadData(List<T> oldData) {
        if (data != null && oldData != null) {
            // Only the inserted range is notified, so the footer flag is not re-checked here.
            // Nothing happens if either list is null.
            data.addAll(0, oldData);
            notifyItemRangeInserted(0, oldData.size());
        }
    }

    /**
     * 移除单个数据
     *
     * @param t
     */
    public void removeData(T t) {
        int position = data.indexOf(t);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rows after position moved up by one, so they are rebound through to the footer.
            // Example: 5 items plus the footer is 6; removing position 2 rebinds 4 positions, 2 to 5.
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * 移除单个数据
     *
     * @param pos
     */
    public void removeItem(int pos) {
        // data.get(pos) in the log runs before the removal, so an out-of-range pos fails here
        // before anything changes.
        LogUtil.d("--1111-removeItem pos is " + pos+ "  data pos data is "+data.get(pos));
        data.remove(pos);
        notifyDataSetChanged();
    }

    public void cleanData() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // 只为Footer类型创建ViewHolder，其他类型返回null
        RecyclerView.ViewHolder recycleViewHolder=null;
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            FooterViewHolder headViewHolder = new FooterViewHolder(view);
            recycleViewHolder = headViewHolder;
        }
        return recycleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LogUtil.d("------mHasFoot is " + loadingLayout+ "  isLast is " + isLast);
        // 不显示加载中时隐藏底部
        if (holder instanceof FooterViewHolder) {
            // The holder is only set to GONE when loading is off. This method never sets a footer
            // back to VISIBLE.
            footerViewHolder = (FooterViewHolder) holder;
            if (!loadingLayout){
                footerViewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }


    private FooterViewHolder footerViewHolder;

    public void setLoadingLayout(boolean value){
        loadingLayout=value;
    }

    public boolean isDataEmpty() {
        // Counts only data items and ignores the footer row; isEmpty below does the same check.
        return data == null || data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with loadingLayout true gives 1 + 3 = 4 rows, and position 3 is the
        // footer.
        int ft=loadingLayout?1:0;
        return ft + (data == null ? 0 : data.size());
    }

    public boolean isEmpty(){
        return data==null||data.size()==0;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一个位置在显示加载中时为Footer
        if (loadingLayout){
            int result=getItemCount();
            // Example: with 4 rows, position 3 gives 3 + 1 == 4, so it is the footer. Positions 0
            // to 2 fall through to TYPE_ITEM.
            if (position + 1  ==result) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_ITEM;
    }

}
