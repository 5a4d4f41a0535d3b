/*
 * Binds one broadcast to a card with a cover, a title and a status label, and opens the matching
 * screen when the card is tapped. The status code picks both the label and what a tap does. The
 * broadcast's id array holds a type, a room id and a video id, and only type 2 leads to
 * navigation.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Broadcast;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.activitys.LiveReplayActivity;
import cn.peltevan.gacha.widget.MediaImageView;

import com.github.mzule.activityrouter.router.Routers;

public class SectionLiveHolder extends MViewHolder<Broadcast> implements View.OnClickListener {

    private final int mWidthPx;
    private final int mCornerRadius;

    @BindView(R.id.iv_cover)
    MediaImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    private Broadcast mBroadcast;

    public SectionLiveHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_live);
        // Card width in pixels is the screen width minus 32dp; for example, 1080 px at density 3
        // gives 1080 − 96 = 984.
        mWidthPx = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32.0F);
        mCornerRadius = mContext.getResources().getDimensionPixelSize(R.dimen.corner_radius_home);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(Broadcast data, int pos) {
        if (data != null) {
            mBroadcast = data;

            mIvCover.setMedia(mBroadcast.getCover());
            mTvTitle.setText(mBroadcast.getTitle());

            // status: 1 = upcoming, 2 = live now, 3 = replay
            switch (mBroadcast.getStatus()) {
                case 1:
                    mTvStatus.setBackgroundResource(R.drawable.bg_live_tag_now);
                    mTvStatus.setText("直播预告");
                    break;
                case 2:
                    mTvStatus.setBackgroundResource(R.drawable.bg_live_tag_now);
                    mTvStatus.setText("正在直播");
                    break;
                case 3:
                    mTvStatus.setBackgroundResource(R.drawable.bg_live_tag_history);
                    mTvStatus.setText("往期回顾");
                    break;
                // Any other status leaves the label's text and background unchanged, so a recycled
                // holder keeps what it showed before.
                default:
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Expects at least three ids, in the order type, room id, video id; mBroadcast must
        // already be bound.
        int[] ids = mBroadcast.getIds();
        int status = mBroadcast.getStatus();

        int type = ids[0];
        int roomId = ids[1];
        int videoId = ids[2];

        if (type == 2) {
            if (status == 3) {
                LiveReplayActivity.launchReplay(mContext, videoId);
            } else if (status == 2) {
                Routers.open(mContext, Router.appScheme + "://live/" + roomId + "/2");
            }

        }
    }
}
