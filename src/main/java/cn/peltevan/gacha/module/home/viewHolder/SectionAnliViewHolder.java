/*
 * Shows a home-screen section as a title, a "more" label and a horizontal list of at most eight
 * game comments. It also records one statistics event each time the user drags the list forward
 * more than a quarter of the screen width in a single scroll. The scroll listener keeps two fields
 * between callbacks: onScrolled adds up the distance and sets a flag, and the idle state reports
 * once and then clears both. onBind must run before the "more" label is tapped, because
 * onMoreClick reads the stored section.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.EasyAdapter;
import cn.peltevan.gacha.module.game.GameAmWayActivity;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SectionAnliViewHolder extends MViewHolder<UISection> {

    public static final int POSITION_HOME = 1;
    public static final int POSITION_GAME = 2;

    /**
     * Threshold in pixels, worked out once when the class loads; for example, a 1080-pixel-wide
     * screen gives 270.
     */
    private static final int DX_STATISTCS = DisplayUtil.getScreenWidth() / 4;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;

    private UISection mSection;

    private EasyAdapter mAdapter;

    private int mPosition;

    /**
     * Sum of horizontal dx since the last idle state; forward drags add to it and backward drags
     * subtract from it.
     */
    private int distance = 0;
    /**
     * Once this is set it stays true until idle, even if the user drags back below the threshold
     * in the same gesture.
     */
    private boolean distanceEnough = false;

    private RecyclerView.OnScrollListener statisticsListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LogUtil.i("idle", "idle");
                if (distanceEnough) {
                    Statistics.homeAnliScroll();
                    LogUtil.i("anliscroll", "触发安利墙左滑统计");
                }

                // Reset on every idle state so that each gesture is measured from zero; for
                // example, dx of 100, 100 and 100 on a 1080-pixel screen reaches 300 > 270 and
                // reports once.
                distance = 0;
                distanceEnough = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            distance += dx;
            if (distance > DX_STATISTCS) {
                distanceEnough = true;
            }
        }
    };

    public SectionAnliViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_scroll_h);
        mAdapter = new EasyAdapter<>(AnliItemViewHolder.class);
        // getAdapterPosition is not yet meaningful at construction; onBind replaces this tag with
        // the bound position.
        mAdapter.setTag(getAdapterPosition());
        mRv.setAdapter(mAdapter);
        mRv.addOnScrollListener(statisticsListener);
        // Adds a horizontal overscroll bounce to the list.
        OverScrollDecoratorHelper.setUpOverScroll(mRv, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }

    public void setBackgroundToWhite() {
        if (itemView != null) {
        }
    }

    @Override
    public void onBind(UISection data, int pos) {
        if (data != null) {
            mSection = data;
            mTvTitle.setText(data.title);
            mTvMore.setText(data.getLinkLable());
            List<GameComment> comments = data.getData();
            if (comments != null) {
                // Caps the list at eight items; subList gives a view of the first eight elements
                // of the section's list.
                if (comments.size() > 8) {
                    comments = comments.subList(0, 8);
                }
                mAdapter.setTag(pos);
                mAdapter.setDatas(comments);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_more)
    public void onMoreClick() {
        // Needs onBind to have stored a section whose links list has at least one entry.
        String url = mSection.links.get(0).url;
        mContext.startActivity(new Intent(mContext, GameAmWayActivity.class));
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
