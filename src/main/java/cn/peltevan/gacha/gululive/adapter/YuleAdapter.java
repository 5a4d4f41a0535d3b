/*
 * Binds LiveRoom items into a two-column grid of cover cards and opens the matching player screen
 * on tap. When a cell is inflated, fillInflateView sizes its cover from the screen width. bindData
 * fills in the cover image, viewer count, user name and title. The click handler then picks the
 * activity from the room's liveSourceType.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NetworkUtils;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.LiveRoom;

public class YuleAdapter extends ComRecycleAdapter<LiveRoom> implements I_Pullable {
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    boolean canloadMore;
    /**
     * Filled only by setGuluYule, so that call must come before any cell is inflated; otherwise
     * the cover width is computed from 0.
     */
    int screenWidth;

    public void setGuluYule(boolean guluYule) {
        isGuluYule = guluYule;
        screenWidth = UserUtils.getScreenWidth(mContext);
    }

    boolean isGuluYule;
    public void setCanloadMore(boolean canloadMore) {
        this.canloadMore = canloadMore;
    }

    public YuleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.live_home_column_item;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

        if (isGuluYule) {
            // Two covers share the width left after 48dp. For example, a 1080 px screen at density
            // 3 gives (1080 - 144) / 2 = 468 px. In this mode the cover is square.
            int width = (screenWidth - DisplayUtil.dp2px(48f))/2;
            recycleViewHolder.setLayoutParem(R.id.coverRelaLeft,width,width);
        }
        else {
            int width = (screenWidth - DisplayUtil.dp2px(48f))/2;
            recycleViewHolder.setLayoutParem(R.id.coverRelaLeft,width,DisplayUtil.dp2px(118f));
        }
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        final LiveRoom roomsBean = getItem(pos);

        // A null item is skipped, which leaves the cell's views and click listener as they were.
        if (roomsBean != null) {
            ImageView imageView = (ImageView) recycleViewHolder.findView(R.id.coverImageLeft);

            TextView tvWatchCount = (TextView) recycleViewHolder.findView(R.id.watchcountTvLeft);
            tvWatchCount.setText(LiveUtils.numFormatEnglish(roomsBean.getViewers()));
            AliImage.load(roomsBean.getCover()).into(imageView);
            TextView roomName = (TextView) recycleViewHolder.findView(R.id.liveDesTvLeft);
            roomName.setText(roomsBean.getUserName() + "");
            TextView roomDes = (TextView) recycleViewHolder.findView(R.id.liveTitleTvRight);
            roomDes.setText(roomsBean.getTitle());

            recycleViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a connection, only a toast is shown and no screen opens.
                    if (!NetworkUtils.isNetworkConnected(mContext)) {
                        ToastUtil.show("您没有连网");
                        return;
                    }

                    // Source type 1 opens LivePlayingActivity and type 2 opens ObsLiveActivity,
                    // both given the room id under Constant.ROOMID. Any other type opens nothing.
                    if (roomsBean.getLiveSourceType() == 1) {
                        Intent intent = new Intent(mContext, LivePlayingActivity.class);
                        intent.putExtra(Constant.ROOMID, roomsBean.getRoomId());
                        mContext.startActivity(intent);
                    } else if (roomsBean.getLiveSourceType() == 2) {
                        Intent intent = new Intent(mContext, ObsLiveActivity.class);
                        intent.putExtra(Constant.ROOMID, roomsBean.getRoomId());
                        mContext.startActivity(intent);
                    }

                    LogUtil.d("----columnItem onClcik");
                }
            });
        }
    }

    /**
     * Always reports page 1 to the I_Pullable caller, whatever has been loaded.
     */
    @Override
    public int getPageIndex() {
        return 1;
    }
}
