/*
 * Generic RecyclerView adapter that builds item holders by reflection from a SViewHolder subclass
 * and can append a footer row for load-more status. The holder class needs a public constructor
 * taking the parent ViewGroup, and each new item holder also receives the data list. mHasFoot adds
 * one row after the items, and setHasMore rebinds that last row so the footer switches between its
 * loading and no-more states.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import java.lang.reflect.Constructor;
import java.util.List;

public class EasyAdapter<T> extends RecyclerView.Adapter<SViewHolder> {

  private static final int TYPE_TIEM = 1;
  private static final int TYPE_FOOT = 2;

  private Constructor<? extends SViewHolder> mConstructor;
  private List<T> mDatas;
  private boolean mHasFoot = false;
  private boolean mHasMore = false;
  private Object tag;
  private OnItemClickListener mListener;

  public EasyAdapter() {
  }

  public EasyAdapter(Class<? extends SViewHolder> clazz) {
    setViewHolder(clazz);
  }

  public void setViewHolder(Class<? extends SViewHolder> clazz) {
    try {
      // getConstructor finds only public constructors; if none takes a ViewGroup, the error is
      // printed and mConstructor stays null, so item holders cannot be built.
      mConstructor = clazz.getConstructor(ViewGroup.class);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
  }

  /**
   * The list is held by reference, and neither setDatas nor addDatas notifies the RecyclerView of
   * the change.
   */
  public void setDatas(List<T> list) {
    mDatas = list;
  }

  public void addDatas(List<T> datas) {
    mDatas.addAll(datas);
  }

  @Override
  public int getItemViewType(int position) {
    return mHasFoot && position == getItemCount() - 1 ? TYPE_FOOT : TYPE_TIEM;
  }

  @Override
  public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SViewHolder vh = null;
    if (viewType == TYPE_FOOT) {
      vh = new FootViewHolder(parent);
    } else try {
      vh = mConstructor.newInstance(parent);
      // Every item holder gets the same list the adapter holds.
      vh.setDatas(mDatas);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return vh;
  }

  @Override
  public void onBindViewHolder(SViewHolder holder, int position) {
    if (holder instanceof FootViewHolder) {
      ((FootViewHolder) holder).onBind(mHasMore);
    } else {
      holder.onBind(mDatas.get(position));
    }
  }

  @Override
  public int getItemCount() {
    // A null list gives 0 rows even with the footer on; otherwise 4 items with the footer give 5
    // rows, the footer being position 4.
    return mDatas == null ? 0 : (mHasFoot ? mDatas.size() + 1 : mDatas.size());
  }

  public void addItem(int index , T item){
    mDatas.add(index , item);
  }

  public void setHasFoot(boolean hasFoot) {
    mHasFoot = hasFoot;
  }

  public void setHasMore(boolean hasMore) {
    mHasMore = hasMore;
    // Rebinds only the last row, which is the footer while mHasFoot is set.
    notifyItemChanged(getItemCount() - 1);
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public Object getTag() {
    return tag;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mListener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick();
  }


  static class FootViewHolder extends SViewHolder<Boolean>{

    private static final int LAYOUT = R.layout.recylerview_footer;

    private ProgressBar mPb;
    private TextView mTvTip;

    public FootViewHolder(ViewGroup parent) {
      super(parent, LAYOUT);

      mPb = (ProgressBar) itemView.findViewById(R.id.pb_loading);
      mTvTip = (TextView) itemView.findViewById(R.id.tv_load_more);

    }

    @Override
    public void onBind(Boolean hasMore) {
      int tip = hasMore ? R.string.loading_more : R.string.loading_no_more;
      // INVISIBLE rather than GONE keeps the progress bar's space in the layout in both states.
      int visibility = hasMore ? View.VISIBLE : View.INVISIBLE;
      mTvTip.setText(tip);
      mPb.setVisibility(visibility);
    }


  }
}
