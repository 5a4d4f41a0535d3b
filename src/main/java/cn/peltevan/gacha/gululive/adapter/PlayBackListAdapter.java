/*
 * Shows a user's replay videos and lets the user switch into a selection mode to pick videos for
 * deletion. Each item's isCheck flag holds its own selection, and mSelectCount mirrors how many
 * are checked; clicks, select-all and leaving selection mode keep the two in step. After each
 * change, and on every bind, the adapter reports (any selected, all selected, count) through the
 * callback so the host can update its menu buttons. getDeleteVideoIds and refreshDeleteVideos both
 * work from the checked items: the first joins their ids and the second removes them from the
 * list.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayBackActivity;
import cn.peltevan.gacha.gululive.view.activitys.LiveReplayActivity;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.bumptech.glide.Glide;
import com.peltevan.basedomain.entity.PlayBackList;

import rx.functions.Func3;

public class PlayBackListAdapter extends ComRecycleAdapter<PlayBackList.ItemsBean> implements I_Pullable {
    /**
     * Receives (any item selected, every item selected, selected count). It must be set before the
     * first bind, because setMenuBtnSelectState calls it with no null check.
     */
    private Func3<Boolean, Boolean, Integer, Void> refreshViewCallBack;
    /**
     * Selection mode. When true, each row shows its checkbox and a click toggles the row instead
     * of opening the video.
     */
    private boolean isSelect;//是否是选择状态
    /**
     * Tells getDeleteVideoIds whether the next id is the first one written, so commas go only
     * between ids; it is reset at the start of each call.
     */
    private boolean isFirst = true;
    /**
     * Running count of checked items, kept equal to the number of isCheck flags by the click
     * handler and setSelectList. Code that sets isCheck elsewhere must adjust it as well.
     */
    private int mSelectCount;//选中的个数
    private String TIME_FORMAT_WITHOUT_HOUR = "%02d:%02d";

    public PlayBackListAdapter(Context context) {
        super(context);
    }


    public void setRefreshViewCallBack(Func3<Boolean, Boolean, Integer, Void> refreshViewCallBack) {
        this.refreshViewCallBack = refreshViewCallBack;
    }

    public void addSelectCount() {
        mSelectCount++;
    }

    /**
     * Stops at zero, so an extra unselect never makes the count negative.
     */
    public void reduceSelectCount() {
        if (mSelectCount > 0) {
            mSelectCount--;
        }
    }

    public int getSelectBookCount() {
        return mSelectCount;
    }

    public boolean isSelectVideo() {
        return mSelectCount > 0;
    }

    //设置选则状态
    public void setMenuBtnSelectState() {
        // Example: with 5 items, 5 selected calls back (true, true, 5), 2 selected gives (true,
        // false, 2) and none gives (false, false, 0).
        if (mSelectCount > 0) {
            if (mSelectCount == mDatas.size()) {
                refreshViewCallBack.call(true, true, mSelectCount);
            } else {
                refreshViewCallBack.call(true, false, mSelectCount);
            }
        } else {
            refreshViewCallBack.call(false, false, mSelectCount);
        }
    }

    /**
     * 设置列表是否可以选择
     */
    public void setSelect(boolean flag) {
        isSelect = flag;
        // Leaving selection mode clears every check, so no earlier pick carries over to the next
        // session; entering it keeps the existing checks.
        if (!isSelect) {//不是选择状态，重置所有选择项
            setSelectList(false);
            mSelectCount = 0;
        }
    }

    /**
     * 设置全选动作
     */
    public void setSelectList(boolean flag) {
        // Writes the flag to every item, then sets the count to match: the list size for
        // select-all, zero for clear.
        for (PlayBackList.ItemsBean itemsBean : mDatas) {
            itemsBean.isCheck = flag;
        }
        if (flag) {
            mSelectCount = mDatas.size();
        } else {
            mSelectCount = 0;
        }
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * 是否删除视频列表
     */
    public boolean isDelVideos() {
        // Scans the item flags rather than mSelectCount and stops at the first checked item. An
        // empty list returns false.
        boolean flag = false;
        for (PlayBackList.ItemsBean itemsBean : mDatas) {
            if (itemsBean.isCheck) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 把选中的视频id连成一个字符串
     */
    public String getDeleteVideoIds() {
        StringBuilder videoIds = new StringBuilder();
        // Example: if items with ids 7, 12 and 30 are listed and 7 and 30 are checked, the result
        // is "7,30". With nothing checked it is the empty string.
        isFirst = true;
        for (PlayBackList.ItemsBean itemsBean : mDatas) {
            if (itemsBean.isCheck) {
                if (isFirst) {
                    videoIds.append(itemsBean.getVideoId());
                    isFirst = false;
                } else {
                    videoIds.append(",").append(itemsBean.getVideoId());
                }
            }
        }
        return videoIds.toString();
    }

    /**
     * 移除已选中的视频
     */
    public void refreshDeleteVideos() {
        // Walks from the end so that removing an item does not shift the positions still to be
        // visited.
        for (int s = mDatas.size() - 1; s >= 0; s--) {
            PlayBackList.ItemsBean itemsBean = mDatas.get(s);
            if (itemsBean.isCheck) {
                mDatas.remove(itemsBean);
            }
        }
    }

    @Override
    public int getLayoutRes(int ViewType) {
        return R.layout.item_live_playback;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(final ComRecycleViewHolder recycleViewHolder, final int pos) {
        final int itemPos = pos;
        final PlayBackList.ItemsBean itemsBean = getItem(pos);
        //coverImg
        ImageView imageCover = (ImageView) recycleViewHolder.findView(R.id.imagviewCover);
        //观看数
        TextView tvWatchCount = (TextView) recycleViewHolder.findView(R.id.tvWatchCount);
        //标题
        TextView tvTitle = (TextView) recycleViewHolder.findView(R.id.tvTitle);
        //创建时间
        TextView tvTimeCreated = (TextView) recycleViewHolder.findView(R.id.tvTime);
        //视频时长
        TextView tvVideoLength = (TextView) recycleViewHolder.findView(R.id.tvVideoLength);
        final CheckBox selectCb = (CheckBox) recycleViewHolder.findView(R.id.select_cb);
        final ImageView picSelectIv = (ImageView) recycleViewHolder.findView(R.id.pic_select_iv);
        LogUtil.d("Video Cover" + itemsBean.getCover());
        Glide.with(mContext).load(itemsBean.getCover()).into(imageCover);
        int totalDuration = itemsBean.getDuration();
        tvVideoLength.setText(LiveUtils.getTime(totalDuration));
        tvTitle.setText(itemsBean.getTitle());
        tvWatchCount.setText(UserUtils.getShortNumber(Long.valueOf(itemsBean.getViews())));
        long time = itemsBean.getCreateTime();
        tvTimeCreated.setText(TimeUtil.getSmarteDate(time));
        // The checkbox takes its state from the item's own flag, and the visibilities below are
        // worked out again from it, so a recycled row shows this item's selection and not the last
        // one's.
        selectCb.setChecked(itemsBean.isCheck);

        selectCb.setVisibility(isSelect() ? View.VISIBLE : View.GONE);
        picSelectIv.setVisibility((isSelect() && selectCb.isChecked()) ? View.VISIBLE : View.GONE);
        // Called on every bind, so the host callback fires each time a row is bound, not only on
        // clicks.
        setMenuBtnSelectState();
        recycleViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                      LogUtil.d("-----itemClick pos is " + itemPos);
                                                                      // In selection mode a click flips the checkbox,
                                                                      // copies the new state to the item, updates the
                                                                      // overlay and the count, then reports the new
                                                                      // totals.
                                                                      if (isSelect()) {
                                                                          selectCb.setChecked(selectCb.isChecked() ? false : true);
                                                                          itemsBean.isCheck = selectCb.isChecked();
                                                                          picSelectIv.setVisibility(isSelect() && selectCb.isChecked() ? View.VISIBLE : View.GONE);
                                                                          if (selectCb.isChecked()) {
                                                                              addSelectCount();
                                                                          } else {
                                                                              reduceSelectCount();
                                                                          }
                                                                          setMenuBtnSelectState();
                                                                      } else {
                                                                        // Source type 1 opens the playback screen and passes
                                                                        // the title as well; type 2 opens the replay screen;
                                                                        // any other type does nothing.
                                                                        if (itemsBean.getLiveSourceType() == 1) {
                                                                              LivePlayBackActivity.jumpToHisPlayBackActivity(mContext, itemsBean.getRoomId(), itemsBean.getVideoId(), itemsBean.getUserId(), itemsBean.getTitle(), itemsBean.getVideoUrl());
                                                                          } else if (itemsBean.getLiveSourceType() == 2) {
                                                                              LiveReplayActivity.jumpToReplayObsLiveActivity(mContext,itemsBean.getRoomId(),itemsBean.getVideoId(),itemsBean.getUserId(),itemsBean.getVideoUrl());
                                                                          }
                                                                      }
                                                                  }
                                                              }
        );

    }

    @Override
    public int getPageIndex() {
        // Always reports page 0.
        return 0;
    }
}
