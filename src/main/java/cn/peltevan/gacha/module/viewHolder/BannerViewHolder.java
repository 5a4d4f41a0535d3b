/*
 * Wraps a looping banner pager in a RecyclerView item. Binding fills an adapter that the holder
 * keeps, and attaching to or detaching from the window starts or stops the pager's loop.
 */
package cn.peltevan.gacha.module.viewHolder;

import android.view.ViewGroup;

import cn.peltevan.common.model.Banner;
import cn.peltevan.common.ui.widget.BannerViewPager;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.adapter.NewBannerAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

public class BannerViewHolder extends MViewHolder<List<Banner>> {
    private BannerViewPager mVp;
    private NewBannerAdapter mAdapter;

    public BannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_banner);
        mVp = (BannerViewPager)itemView;
        mAdapter = new NewBannerAdapter();
    }

    @Override
    public void onBind(List<Banner> data, int position) {
        mAdapter.setDatas(data);
        // The adapter is set only on the first bind; later binds just refresh it, so the pager
        // stays on its current page. On the first bind the pager opens at item size times 1000;
        // for example, 3 banners start at item 3000.
        if(mVp.getAdapter() == null) {
            mVp.setAdapter(mAdapter);
            mVp.setCurrentItem(data.size()*1000);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        mVp.stopLoop();
    }

    @Override
    public void onAttachedToWindow() {
        mVp.startLoop();
    }

    public void startLoop() {
        mVp.startLoop();
    }

    public void stopLoop(){
        mVp.stopLoop();
    }

    public void setPosition(int pos){
        if(mAdapter != null){
            mAdapter.setPosition(pos);
        }
    }
}
