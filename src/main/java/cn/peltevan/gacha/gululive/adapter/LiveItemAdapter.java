/*
 * Binds each LiveRoom to a tile showing its cover, user name and title, and opens a live room
 * screen on tap. Rooms with live source type 1 open LivePlayingActivity and all others open
 * ObsLiveActivity, each given the room id under Constant.ROOMID. It also reports a fixed page
 * index through I_Pullable.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.LiveRoom;

public class LiveItemAdapter extends ComRecycleAdapter<LiveRoom> implements I_Pullable {

    public LiveItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.live_entertainment_column_item;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int viewType) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        // Captured by the click listener, so after each rebind a tap opens the room this row now
        // shows.
        final LiveRoom roomsBean = getItem(pos);
        ImageView imageView = (ImageView) recycleViewHolder.findView(R.id.coverImageLeft);
        AliImage.load(roomsBean.getCover()).into(imageView);
        TextView roomName = (TextView) recycleViewHolder.findView(R.id.liveDesTvLeft);
        // Concatenating with an empty string turns a null user name into the text null instead of
        // passing null to setText.
        roomName.setText("" + roomsBean.getUserName());
        TextView roomDes = (TextView) recycleViewHolder.findView(R.id.liveTitleTvRight);
        roomDes.setText(roomsBean.getTitle());
        recycleViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Source type 1 picks LivePlayingActivity; any other value, such as 0 or 2, falls
                // through to ObsLiveActivity.
                if (roomsBean.getLiveSourceType() == 1) {
                    Intent intent = new Intent(mContext, LivePlayingActivity.class);
                    intent.putExtra(Constant.ROOMID, roomsBean.getRoomId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ObsLiveActivity.class);
                    intent.putExtra(Constant.ROOMID, roomsBean.getRoomId());
                    mContext.startActivity(intent);
                }
                //点击进入直播间
                LogUtil.d("----columnItem onClcik");
            }
        });
    }

    @Override
    public int getPageIndex() {
        // Always 1, however many items have been loaded.
        return 1;
    }
}
