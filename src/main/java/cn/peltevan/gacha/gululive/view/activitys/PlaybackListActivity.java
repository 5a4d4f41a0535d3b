/*
 * Shows one user's recorded live videos in a two-column grid with pull-to-refresh paging, and lets
 * the user select videos and delete them. loadData asks PlaybackPresenter for pages of 20, and the
 * presenter answers through the PlayBackListView callbacks, which either replace the list or
 * append to it. Edit mode is toggled by the right toolbar text, whose value "编辑" or "取消" is read
 * back on each tap, while back presses check the adapter's select flag instead. The adapter
 * reports selection changes through a Func3 callback that recolours the buttons and updates the
 * title count. Deletion runs from the confirm popup to the presenter, and a success result leaves
 * edit mode.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.popup.ComicDelPopWindow;
import cn.peltevan.gacha.gululive.adapter.PlayBackListAdapter;
import cn.peltevan.gacha.gululive.base.RefreshActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;
import cn.peltevan.gacha.gululive.view.interfaces.PlayBackListView;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.DeleteVideoResult;
import com.peltevan.basedomain.entity.PlayBackList;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func3;

/**
 * 回放列表类
 *
 */

public class PlaybackListActivity extends RefreshActivity<LiveComponent> implements PlayBackListView<PlayBackList> {
    /**
     * Views bound by PlaybackListActivity_ViewBinding. They are null before binding and after
     * unbind.
     */
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.select_del_tv)
    TextView selectDelTv;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    /**
     * Created in getListAdapter. initData, setSelect and the click handlers dereference it without
     * a null check, so getListAdapter must have run before onCreate calls initData.
     */
    PlayBackListAdapter playBackListAdapter;

    private ComicDelPopWindow mComicDelPopWindow;
    /**
     * Receives, in order, whether the delete button should look active, whether all items are
     * selected, and how many items are selected.
     */
    private Func3<Boolean, Boolean, Integer, Void> refreshViewCallBack;
    /**
     * Mirrors the label on the select-all button and is written only by setAllBtnColorSelect.
     * selectAllTv reads it to decide which way to toggle.
     */
    private boolean isAllSelect = false;
    @Inject
    PlaybackPresenter playbackPresenter;
    /**
     * Read from the launching intent, or -1 when the extra is absent. It is passed unchanged to
     * every page request.
     */
    private int userId;


    @Override
    protected I_Pullable getListAdapter() {
        playBackListAdapter = new PlayBackListAdapter(this);

        return playBackListAdapter;
    }

    /**
     * pullToRefesh and pageIndex are inherited. A refresh restarts at page 1. Load-more increments
     * before requesting, and onGetTaskFail undoes that step. Example: with pages 1 and 2 shown,
     * pageIndex is 2, so load-more requests page 3, and a failure sets it back to 2.
     */
    @Override
    protected void loadData() {
        if (pullToRefesh) {
            pageIndex = 1;
            playbackPresenter.getPlayList(userId, pageIndex, 20);
        } else {
            pageIndex++;
            playbackPresenter.getPlayList(userId, pageIndex, 20);
        }
    }


    /**
     * Injecting this activity through the live component fills playbackPresenter, which loadData
     * and delVideoList call.
     */
    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent component) {
        LiveComponent liveComponent = component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_playbacklist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // pullToRefesh is forced true so the first page is treated as a refresh. onGetTaskSuccess
        // then replaces the adapter contents rather than appending. initData runs before loadData
        // so the adapter callback is wired before any data arrives.
        super.onCreate(savedInstanceState);
        pullToRefesh = true;
        userId = getIntent().getIntExtra(Constant.KEY_USERID, -1);
        initData();
        loadData();
    }

    @Override
    public RecyclerView.LayoutManager generateLayoutManager() {
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);


        return gridLayoutManager;
    }

    @Override
    public void onBackPressed() {
        // While selecting, back leaves edit mode instead of closing the screen.
        if (isEditState()) {
            rightMenuOnClick();
        } else {

        super.onBackPressed();
    }

    }


    @OnClick(R.id.select_all_tv)
    public void selectAllTv() {
        // setAllBtnColorSelect flips isAllSelect, so the next tap takes the other branch.
        // Selecting all also makes the delete button look active, and clearing all makes it look
        // inactive.
        if (!isAllSelect) {
            setDelBtnColorSelect(true);
            setAllBtnColorSelect(true);
            playBackListAdapter.setSelectList(true);
            playBackListAdapter.notifyDataSetChanged();
        } else {
            setDelBtnColorSelect(false);
            setAllBtnColorSelect(false);
            playBackListAdapter.setSelectList(false);
            playBackListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.select_del_tv)
    public void selectDelTv() {
        // The confirm popup appears only when the adapter reports at least one selected video.
        // Otherwise the tap does nothing.
        if (playBackListAdapter.isSelectVideo()) {

        showComicDelPopWindow();
    }
    }

    private void initData() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.text_level_3));
        tvRight.setTextSize(16f);
        tvRight.setText("编辑");
        tvTitle.setText("录播视频");
        // The adapter invokes this whenever selection changes. It always returns null because
        // Func3 requires a return value.
        refreshViewCallBack = new Func3<Boolean, Boolean, Integer, Void>() {
            @Override
            public Void call(Boolean btnDelFlag, Boolean btnAllFlag, Integer mSelectCount) {
                setAllBtnColorSelect(btnAllFlag);
                setDelBtnColorSelect(btnDelFlag);


                // A right label still reading "编辑" means the screen is not in edit mode, so the
                // plain title stays. Example: in edit mode with 3 videos selected, the title
                // becomes "已选择3个录播视频".
                if ("编辑".equals(tvRight.getText().toString().trim())) {
                    tvTitle.setText("录播视频");
                } else {
                    tvTitle.setText("已选择" + mSelectCount + "个录播视频");

                }
                return null;
            }
        };
        playBackListAdapter.setRefreshViewCallBack(refreshViewCallBack);

        initComicDelPopWindow();


        // The toolbar navigation icon follows the same rule as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isEditState()) {
                    rightMenuOnClick();
                } else {

                finish();
            }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightMenuOnClick();

            }
        });
    }

    private void initComicDelPopWindow() {
        // The popup is built once and reused. Its width is the screen width minus 300 pixels.
        // Confirming starts the delete and then dismisses the popup.
        if (null == mComicDelPopWindow) {
            mComicDelPopWindow = new ComicDelPopWindow(this, DisplayUtil.getScreenWidth() - 300, new BaseOnClickListener() {
                @Override
                public void onPositiveClick(View view) {
                    delVideoList();
                    mComicDelPopWindow.dismiss();
                }

                @Override
                public void onNegativeClick(View view) {

                }
            });
            mComicDelPopWindow.setContent("你确定要删除选中的录播视频吗？");
        }

    }

    private void showComicDelPopWindow() {
        initComicDelPopWindow();
        // Centred on the root frame and shifted 100 pixels up.
        mComicDelPopWindow.showAtLocation(rootFl, Gravity.CENTER, 0, -100);
    }

    /**
     * Sends the adapter's id string to the presenter only when the adapter has videos to delete
     * and the string is non-empty. The outcome arrives in onDeleteRelayVideoSuccess or
     * onDeleteRelayVideoFail.
     */
    private void delVideoList() {
        if (playBackListAdapter.isDelVideos()) {
            String videoIds = playBackListAdapter.getDeleteVideoIds();

            Log.i("---videoIds", videoIds);

            if (!TextUtils.isEmpty(videoIds)) {
                playbackPresenter.deleteReplayVideos(videoIds);
            }

        }
    }

    /**
     * Runs after a successful delete: restores the "编辑" label, lets the adapter drop the deleted
     * videos, and leaves selection mode.
     */
    private void delVideoListRefresh() {
        tvRight.setText("编辑");

        playBackListAdapter.refreshDeleteVideos();
        setSelect(false);
    }

    /**
     * 编辑录播视频
     */
    private void rightMenuOnClick() {
        // The label's current text selects the branch. The branch then writes the opposite label,
        // so consecutive taps alternate between entering and leaving edit mode.
        String content = tvRight.getText().toString().trim();
        if ("编辑".equals(content)) {
            liveRecordEdit();
            tvRight.setText("取消");
        } else {
            liveRecordCancelEdit();
            tvRight.setText("编辑");
            tvTitle.setText("录播视频");
        }

    }

    private void liveRecordEdit() {
        setSelect(true);
    }

    private void liveRecordCancelEdit() {
        setSelect(false);
    }


    /**
     * Returns false when the adapter has not been created yet.
     */
    private boolean isEditState() {
        boolean isEdit = false;
        if (playBackListAdapter != null) {
            isEdit = playBackListAdapter.isSelect();
        }
        return isEdit;
    }


    public void setSelect(boolean flag) {

        // Shows or hides the bottom select bar, switches the adapter into or out of selection, and
        // redraws the grid. In both directions the delete button is reset to its inactive colour.
        if (selectLl != null) {
            selectLl.setVisibility(flag ? View.VISIBLE : View.GONE);
            playBackListAdapter.setSelect(flag);
            playBackListAdapter.notifyDataSetChanged();

        }
        setDelBtnColorSelect(false);
    }

    /**
     * 设定删除按钮的颜色
     *
     * @param isSelect
     */
    public void setDelBtnColorSelect(boolean isSelect) {

        // Green when a deletion is possible, otherwise the hint colour.
        selectDelTv.setBackgroundColor(mContext.getResources().getColor(isSelect ?
                R.color.gulu_green : R.color.gulu_textColorHint));
    }

    /**
     * 设定全选按钮的颜色和状态
     *
     * @param isSelect
     */
    public void setAllBtnColorSelect(boolean isSelect) {
        // Updating isAllSelect here keeps selectAllTv's toggle in step with the label the user
        // sees.
        isAllSelect = isSelect;
        selectAllTv.setText(mContext.getResources().getString(isSelect ?
                R.string.text_comic_cancel_all : R.string.text_comic_select_all));
            }

    @Override
    public void onGetTaskSuccess(PlayBackList playBackList) {

        List<PlayBackList.ItemsBean> itemList = playBackList.getItems();
        // Stops the refresh indicator. A refresh result then replaces the list, and a load-more
        // result is appended.
        feedSwipeRefreshLayout.finishRefresh();
        if (pullToRefesh) {
            playBackListAdapter.refreshAddData(itemList);
        } else {
            playBackListAdapter.addData(itemList);
        }

    }

    @Override
    public void onGetTaskFail(Throwable throwable) {
        // Undoes the increment made by loadData. The pageIndex > 1 guard keeps the index at 1 or
        // above.
        feedSwipeRefreshLayout.finishRefresh();
        if (!pullToRefesh && pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onDeleteRelayVideoSuccess(DeleteVideoResult videoIds) {

        // On success, a toast is shown and the screen leaves edit mode through
        // delVideoListRefresh.
        NewToast.show("删除成功", true);
        delVideoListRefresh();
    }

    @Override
    public void onDeleteRelayVideoFail(Throwable throwable) {
        // On failure, only a toast and a log entry are produced. Edit mode and the current
        // selection stay as they were.
        NewToast.show("删除失败", false);

        Log.i("throwable", throwable.toString());
    }
}
