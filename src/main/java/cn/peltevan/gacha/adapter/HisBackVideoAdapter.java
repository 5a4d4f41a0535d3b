/*
 * Binds each recorded-broadcast entry to a playback card and sends a tap to one of two player
 * screens. The base adapter supplies items through getItem and holds the context in mContext. This
 * class names the single row layout, and in bindData it fills the cover, duration, creation time,
 * view count and title. The click handler checks the entry's liveSourceType: 1 opens the playback
 * screen, 2 opens the replay screen, and any other value does nothing.
 */
package cn.peltevan.gacha.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayBackActivity;
import cn.peltevan.gacha.gululive.view.activitys.LiveReplayActivity;

import com.bumptech.glide.Glide;
import com.peltevan.basedomain.entity.PlayBackList;

/**
 * 历史录播视频Adapter
 */

public class HisBackVideoAdapter extends ComRecycleAdapter<PlayBackList.ItemsBean> {

    private String TIME_FORMAT_WITHOUT_HOUR = "%02d:%02d";

    public HisBackVideoAdapter(Activity activity) {
        super(activity);
    }


    /**
     * Every row uses the same layout, so the view type passed in is ignored.
     */
    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_live_playback;
    }

    /**
     * Left empty because all view lookups and filling happen in bindData on every bind.
     */
    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {

        PlayBackList.ItemsBean itemsBean = getItem(pos);

        ImageView imageCover = recycleViewHolder.<ImageView>findView(R.id.imagviewCover);

        // Glide loads the cover asynchronously into the view, so the image can appear after the
        // text fields are set.
        Glide.with(mContext).load(itemsBean.getCover()).into(imageCover);

        TextView tvWatchCount = recycleViewHolder.<TextView>findView(R.id.tvWatchCount);

        TextView tvTitle = recycleViewHolder.<TextView>findView(R.id.tvTitle);

        TextView tvTime = recycleViewHolder.<TextView>findView(R.id.tvTime);

        TextView tvVideoLength = recycleViewHolder.<TextView>findView(R.id.tvVideoLength);

        tvVideoLength.setText(LiveUtils.getTime(itemsBean.getDuration()));
        tvTime.setText(TimeUtil.getSmarteDate(itemsBean.getCreateTime()));
        tvWatchCount.setText(LiveUtils.numFormatEnglish(itemsBean.getViews()));
        tvTitle.setText(itemsBean.getTitle());

        LogUtil.d("----imageCover mLoadUrl is " + itemsBean.getCover());

        // The listener captures this row's item, so a recycled holder gets a fresh listener on
        // each bind and never opens an earlier item.
        recycleViewHolder.getConvertView().setOnClickListener(v -> {
            LogUtil.d("----liveSourceType is " + itemsBean.getLiveSourceType());
            //liveSourceType: 1 for playback, 2 for obs replay
            if (itemsBean.getLiveSourceType() == 1) {
                // The cast of mContext holds because the constructor only accepts an Activity.
                LivePlayBackActivity.jumpToHisPlayBackActivityWithResult((Activity) mContext, itemsBean.getRoomId(), itemsBean.getVideoId(), itemsBean.getUserId(), itemsBean.getTitle(), itemsBean.getVideoUrl());
            } else if (itemsBean.getLiveSourceType() == 2) {
                LiveReplayActivity.jumpToReplayObsLiveActivityWithResult((Activity) mContext, itemsBean.getRoomId(), itemsBean.getVideoId(), itemsBean.getUserId(), itemsBean.getVideoUrl());
            }
        });
    }
}
