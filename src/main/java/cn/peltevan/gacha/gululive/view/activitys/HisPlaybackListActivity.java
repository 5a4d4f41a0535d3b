/*
 * Shows one user's recorded live videos in a two-column grid, with pull-to-refresh, load-more
 * paging and an edit mode for selecting and deleting videos. The paging state, pullToRefesh and
 * pageIndex, comes from RefreshActivity. loadData asks PlaybackPresenter for a page of 20, and the
 * result comes back through onGetTaskSuccess or onGetTaskFail. Edit mode is tracked by the
 * adapter's select flag and by the right toolbar label. The delete button opens a confirmation
 * popup whose positive button sends the selected ids to the presenter.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.content.Context;
import android.content.Intent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class HisPlaybackListActivity extends RefreshActivity<LiveComponent>
    implements PlayBackListView<PlayBackList> {
  /**
   * Supplied by LiveComponent.inject, which initComponent calls.
   */
  @Inject PlaybackPresenter playbackPresenter;
  @BindView(R.id.root_fl) FrameLayout rootFl;
  @BindView(R.id.select_all_tv) TextView selectAllTv;
  @BindView(R.id.select_del_tv) TextView selectDelTv;
  @BindView(R.id.select_ll) LinearLayout selectLl;

  /**
   * Mirrors the state of the select-all button; it is set only in setAllBtnColorSelect, so
   * selectAllTv knows which way to toggle.
   */
  private boolean isAllSelect = false;
  PlayBackListAdapter playBackListAdapter;
  private ComicDelPopWindow mComicDelPopWindow;
  /**
   * The adapter calls this with three values (delete button active, all selected, selected count)
   * to refresh the bottom buttons and the title.
   */
  private Func3<Boolean, Boolean, Integer, Void> refreshViewCallBack;

  /**
   * The user whose videos are listed; read from the launching Intent, and -1 when the extra is
   * absent.
   */
  private int userId;

  /**
   * Creates the adapter and keeps it in playBackListAdapter, which every selection, paging and
   * deletion method here relies on.
   */
  @Override protected I_Pullable getListAdapter() {
    playBackListAdapter = new PlayBackListAdapter(this);
    return playBackListAdapter;
  }

  /**
   * A refresh restarts at page 1; otherwise the next page is requested. For example, after pages 1
   * and 2, a load-more asks for page 3 with 20 items. pageIndex is advanced before the result
   * arrives, so onGetTaskFail steps it back.
   */
  @Override protected void loadData() {
    if (pullToRefesh) {
      pageIndex = 1;
      playbackPresenter.getPlayList(userId, pageIndex, 20);
    } else {
      pageIndex++;
      playbackPresenter.getPlayList(userId, pageIndex, 20);
    }
  }

  @NonNull @Override public LiveComponent initComponent(@NonNull ActivityComponent component) {
    LiveComponent liveComponent = component.provideLiveComponent();
    liveComponent.inject(this);
    return liveComponent;
  }

  @Override public int getLayoutRes() {
    return R.layout.live_playbacklist;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // Makes the first load a refresh, so loadData starts at page 1 and onGetTaskSuccess replaces
    // the list instead of appending to it.
    pullToRefesh = true;
    // Must be read before loadData, which sends it to the presenter.
    userId = getIntent().getIntExtra(Constant.KEY_USERID, -1);
    // initData uses playBackListAdapter, so getListAdapter must already have created the adapter
    // at this point.
    initData();
    loadData();
    toolbar.setBackgroundColor(getResources().getColor(R.color.gulu_accent));
  }

  /**
   * Starts this screen for the given user, storing the id under Constant.KEY_USERID for onCreate
   * to read.
   */
  public static void jumpToHisPlayBackList(Context context, int userId) {
    Intent intent = new Intent(context, HisPlaybackListActivity.class);
    intent.putExtra(Constant.KEY_USERID, userId);
    context.startActivity(intent);
  }

  @Override public RecyclerView.LayoutManager generateLayoutManager() {
    // Lays the videos out in two columns.
    return new GridLayoutManager(this, 2);
  }

  @Override public void onBackPressed() {
    // While videos are being selected, Back leaves edit mode instead of closing the screen.
    if (isEditState()) {
      rightMenuOnClick();
    } else {
      super.onBackPressed();
    }
  }


  @OnClick(R.id.select_all_tv) public void selectAllTv() {
    // Toggles the selection: when not everything is selected, it marks every item and makes the
    // delete button active; otherwise it clears all of them. The adapter is redrawn in both cases.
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

  @OnClick(R.id.select_del_tv) public void selectDelTv() {
    // Opens the confirmation only when the adapter's isSelectVideo returns true.
    if (playBackListAdapter.isSelectVideo()) {
      showComicDelPopWindow();
    }
  }

  private void initData() {
    tvRight.setVisibility(View.GONE);
    tvRight.setTextColor(getResources().getColor(R.color.text_level_3));
    tvRight.setTextSize(16);
    tvRight.setText("编辑");
    tvTitle.setText("录播视频");

    // The title shows the selected count only in edit mode, detected by the right label not
    // reading 编辑. For example, with 3 videos picked the title becomes 已选择3个录播视频.
    refreshViewCallBack = new Func3<Boolean, Boolean, Integer, Void>() {
      @Override public Void call(Boolean btnDelFlag, Boolean btnAllFlag, Integer mSelectCount) {
        setAllBtnColorSelect(btnAllFlag);
        setDelBtnColorSelect(btnDelFlag);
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

    // The toolbar's back arrow follows the same rule as the Back key.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (isEditState()) {
          rightMenuOnClick();
        } else {
          finish();
        }
      }
    });

    tvRight.setOnClickListener(v -> {

    });
  }

  /**
   * 删除视频
   */
  private void initComicDelPopWindow() {
    // Built once and then reused; showComicDelPopWindow calls this again, so the popup exists
    // before it is shown.
    if (mComicDelPopWindow == null) {
      mComicDelPopWindow =
          new ComicDelPopWindow(this, DisplayUtil.getScreenWidth() - 300, new BaseOnClickListener() {
            // Confirming sends the delete request and then closes the popup.
            @Override public void onPositiveClick(View view) {
              delVideoList();
              mComicDelPopWindow.dismiss();
            }

            @Override public void onNegativeClick(View view) {

            }
          });
      mComicDelPopWindow.setContent("你确定要删除选中的录播视频吗？");
    }
  }

  /**
   * 删除视频
   */
  private void showComicDelPopWindow() {
    initComicDelPopWindow();
    // Centred over rootFl and shifted 100 upward from the centre.
    mComicDelPopWindow.showAtLocation(rootFl, Gravity.CENTER, 0, -100);
  }

  /**
   * 将选中的视频删除
   */
  private void delVideoList() {
    // Sends nothing unless the adapter reports videos to delete and returns a non-empty id string;
    // the string goes to deleteReplayVideos exactly as the adapter built it.
    if (playBackListAdapter.isDelVideos()) {
      String videoIds = playBackListAdapter.getDeleteVideoIds();

      Log.i("---videoIds", videoIds);
      if (!TextUtils.isEmpty(videoIds)) {
        playbackPresenter.deleteReplayVideos(videoIds);
      }
    }
  }

  /**
   * 将删除的选项刷新
   */
  private void delVideoListRefresh() {
    tvRight.setText("编辑");
    playBackListAdapter.refreshDeleteVideos();
    setSelect(false);
  }

  private void rightMenuOnClick() {
    // The right label also serves as the edit-mode flag. 编辑 means not editing, so a tap enters
    // edit mode and relabels it 取消; otherwise the tap leaves edit mode and restores both the label
    // and the title.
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
   * Returns false before the adapter exists; after that, the adapter's select flag decides.
   */
  private boolean isEditState() {
    boolean isEdit = false;
    if (playBackListAdapter != null) {
      isEdit = playBackListAdapter.isSelect();
    }
    return isEdit;
  }

  public void setSelect(boolean flag) {
    // Without the bound selection bar nothing is toggled, but the delete button is still reset
    // below.
    if (selectLl != null) {
      selectLl.setVisibility(flag ? View.VISIBLE : View.GONE);
      playBackListAdapter.setSelect(flag);
      playBackListAdapter.notifyDataSetChanged();
    }
    // Either mode change leaves the delete button in its inactive colour.
    setDelBtnColorSelect(false);
  }

  public void setDelBtnColorSelect(boolean isSelect) {
    if (isSelect) {
      selectDelTv.setBackgroundColor(mContext.getResources().getColor(R.color.gulu_accent));
    } else {
      selectDelTv.setBackgroundColor(
          mContext.getResources().getColor(R.color.gulu_textColorHint));
    }
  }

  public void setAllBtnColorSelect(boolean isSelect) {
    // Stores the state first, so the next selectAllTv click toggles the other way.
    isAllSelect = isSelect;
    if (isSelect) {
      selectAllTv.setText(
          mContext.getResources().getString(R.string.text_comic_cancel_all));
    } else {
      selectAllTv.setText(mContext.getResources().getString(R.string.text_comic_select_all));
    }
  }

  @Override public void onGetTaskSuccess(PlayBackList playBackList) {
    List<PlayBackList.ItemsBean> itemList = playBackList.getItems();
    feedSwipeRefreshLayout.finishRefresh();
    // A refresh replaces the list with this page; a load-more appends it.
    if (pullToRefesh) {
      playBackListAdapter.refreshAddData(itemList);
    } else {
      playBackListAdapter.addData(itemList);
    }
  }

  @Override public void onGetTaskFail(Throwable throwable) {
    feedSwipeRefreshLayout.finishRefresh();
    // Undoes the increment made in loadData, so the next load-more asks for the same page again; a
    // failed refresh stays on page 1.
    if (!pullToRefesh) {
      pageIndex--;
    }
  }

  @Override public void onDeleteRelayVideoSuccess(DeleteVideoResult videoIds) {

  }

  @Override public void onDeleteRelayVideoFail(Throwable throwable) {

  }
}
