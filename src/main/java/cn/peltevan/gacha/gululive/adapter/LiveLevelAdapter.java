/*
 * Lists the playback quality choices of a stream line, one row per UrlsBean, and lets the user
 * pick one. Each row's label comes from a map of rate levels 1 to 5, and the row whose level
 * equals defaultRateLevel is shown as selected. Tapping an unselected row calls the listener with
 * the label and URL, highlights that row and unmarks the previous one. Its level then becomes the
 * new default, so later rebinds keep the choice.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

import com.peltevan.basedomain.entity.PlayUrl;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func2;

public class LiveLevelAdapter extends ComRecycleAdapter<PlayUrl.PlayLinesBean.UrlsBean> {
    /**
     * Rate levels outside 1 to 5 have no entry, so their label is null.
     */
    Map<Integer, String> rateLevelMap = new HashMap<>();

    Func2<String, String, Void> videoLevelChangeListener;

    /**
     * Zero until set, which matches no row unless some UrlsBean has rate level 0.
     */
    int defaultRateLevel;


    public LiveLevelAdapter(Context context) {
        super(context);
        rateLevelMap.put(1, "流畅");
        rateLevelMap.put(2, "高清");
        rateLevelMap.put(3, "超清");
        rateLevelMap.put(4, "蓝光");
        rateLevelMap.put(5, "原画");
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.live_item_videolevel;
    }

    public void setDefaultRateLevel(int defaultRateLevel) {
        this.defaultRateLevel = defaultRateLevel;
    }

    public void setVideoLevelChangeListener(Func2<String, String, Void> videoLevelChangeListener) {
        this.videoLevelChangeListener = videoLevelChangeListener;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int viewType) {
    }

    /**
     * TextView of the row shown as selected, kept so a new pick can unmark it without a rebind.
     */
    private TextView lastSelected;

    @Override
    public void bindData(final ComRecycleViewHolder recycleViewHolder, int pos) {

        final PlayUrl.PlayLinesBean.UrlsBean urlsBeanr = getItem(pos);

        final TextView tvLevel = (TextView) recycleViewHolder.findView(R.id.tvVideoLevel);
        int rateLevel = urlsBeanr.getRateLevel();
        if (defaultRateLevel == rateLevel) {
            lastSelected = tvLevel;
            showSelected(tvLevel);
        } else {
            unSelected(tvLevel);
        }
        String levelDes = rateLevelMap.get(urlsBeanr.getRateLevel());
        tvLevel.setText(levelDes);
        tvLevel.setOnClickListener(v -> {
            // The activated flag marks the current choice, so tapping it again does nothing.
            if (!tvLevel.isActivated()) {
                if (videoLevelChangeListener != null) {
                    // The listener runs before the highlight moves and gets the label and URL of
                    // the new choice.
                    videoLevelChangeListener.call(levelDes, urlsBeanr.getUrl());
                }
                showSelected(tvLevel);
                if (lastSelected != null && lastSelected != tvLevel) {
                    unSelected(lastSelected);
                }
                lastSelected = tvLevel;
                defaultRateLevel = rateLevel;
            }


        });
    }

    /**
     * The activated flag set here is what the click handler in bindData checks.
     */
    public void showSelected(TextView textView) {
        textView.setActivated(true);
        textView.setTextColor(Color.parseColor("#60cd4c"));
        textView.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_greenline));
    }

    public void unSelected(TextView textView) {
        textView.setActivated(false);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_white_line));
    }


}
