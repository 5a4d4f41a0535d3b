/*
 * Shows the user's favorited comics in a three-column grid and lets them select and delete
 * entries. Data flows from ComicFavoritePresenter's dataList into ComicFavoriteAdapter through
 * refreshComplete and loadMoreComplete; an empty or failed load shows a placeholder instead. Edit
 * mode is toggled through setEditMode, which ComicActivity can also call, and shows a bar with
 * select-all and delete. Deleting goes through a confirmation popup, then hands the adapter's
 * chosen ids to the presenter. Logged-out users see a login prompt whose tap opens LoginActivity,
 * and returning from it reloads the list.
 */
package cn.peltevan.gacha.module.comic.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.gquan.listener.ConfirmPopupListener;
import cn.peltevan.gacha.gquan.popup.ConfirmPopup;
import cn.peltevan.gacha.gquan.util.ScreenUtil;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.common.model.ComicDeleteCollect;
import cn.peltevan.gacha.module.comic.ComicActivity;
import cn.peltevan.gacha.module.comic.mvp.view.ComicFavoriteView;
import cn.peltevan.gacha.module.comic.favorite.adapter.ComicFavoriteAdapter;
import cn.peltevan.gacha.module.comic.favorite.presenter.ComicFavoritePresenter;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ComicFavoriteFragment extends BaseListFragment implements ComicFavoriteView {
    @BindView(R.id.favorite_empty_fl)
    View favoriteEmpty;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.select_del_tv)
    TextView selectDelTv;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;

    private ComicFavoritePresenter presenter;
    private ComicFavoriteAdapter adapter;

    /**
     * Mirrors the select-all label: true means the button currently reads cancel-all, and the next
     * tap clears every check.
     */
    private boolean allSelected = false;
    private ConfirmPopup deletePopup;

    public static ComicFavoriteFragment newInstance() {
        Bundle args = new Bundle();
        ComicFavoriteFragment fragment = new ComicFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.select_all_tv)
    public void selectAllTv() {
        // Both branches set the delete button colour and the label to match, then give every
        // adapter item the same checked state and redraw the whole list.
        if (!allSelected) {
            setDeleteEnabled(true);
            setAllSelected(true);
            adapter.setAllChecked(true);
            adapter.notifyDataSetChanged();
        } else {
            setDeleteEnabled(false);
            setAllSelected(false);
            adapter.setAllChecked(false);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.select_del_tv)
    public void selectDelTv() {
        // Nothing happens while no item is checked, so the popup never opens for an empty
        // selection.
        if (adapter.hasSelected()) {
            showDeletePopup();
        }
    }

    private void initDeletePopup() {
        if (deletePopup == null) {
            // Created once and reused; its width is the screen width less 300 px, for example 780
            // px on a 1080 px screen.
            deletePopup = new ConfirmPopup(getActivity(), ScreenUtil.getScreenWidth((Context) getActivity()) - 300, new ConfirmPopupListener() {
                @Override
                public void onConfirm(View v) {
                    deleteSelected();
                    deletePopup.dismiss();
                }

                @Override
                public void onCancel(View v) {

                }
            });
        }
    }

    private void showDeletePopup() {
        initDeletePopup();
        // Centered on the fragment's root view and lifted 100 px above center.
        deletePopup.showAtLocation(rootFl, Gravity.CENTER, 0, -100);
    }

    private void deleteSelected() {
        if (adapter.canDelete()) {
            // The ids are read before exitEditMode, which turns edit mode off in the adapter and
            // redraws it, and only then are they sent to the presenter.
            ComicDeleteCollect deletedIds = adapter.getDeleteCollect();
            exitEditMode();
            presenter.deleteCollect(deletedIds);
        }
    }

    private void exitEditMode() {
        setEditMode(false);
        adapter.notifyDataSetChanged();
        FragmentActivity activity = getActivity();
        // Only a ComicActivity host gets its manage control switched back; other hosts are left
        // alone.
        if (activity instanceof ComicActivity) {
            ((ComicActivity) activity).showManageMode();
        }
    }

    public boolean isAllSelected() {
        return adapter.isAllSelected();
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        // The adapter receives the presenter field, so createPresenter must have run before this
        // for it to be non-null.
        adapter = new ComicFavoriteAdapter(presenter, this);
        // The grid has 3 columns, and the adapter decides how many of them each position fills.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        return adapter;
    }

    @Override
    protected BaseListPresenter bindListPresenter() {
        return createPresenter();
    }

    protected ComicFavoritePresenter createPresenter() {
        presenter = new ComicFavoritePresenter();
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_comic_favorite;
    }

    /**
     * The bar and adapter are updated only once views are bound. The delete button is then reset
     * to its disabled colour and the select-all label to select all.
     */
    public void setEditMode(boolean editMode) {
        // selectLl is null until views are bound, so calls that arrive earlier do nothing and are
        // not replayed later.
        if (selectLl != null) {
            selectLl.setVisibility(editMode ? View.VISIBLE : View.GONE);
            adapter.setEditMode(editMode);
            adapter.notifyDataSetChanged();
            setDeleteEnabled(false);
            setAllSelected(false);
        }
    }

    public void setDeleteEnabled(boolean enabled) {
        selectDelTv.setBackgroundColor(ResourceUtil.getColor(enabled ? R.color.gulu_green : R.color.gulu_textColorHint));
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        selectAllTv.setText(ResourceUtil.getString(allSelected ? R.string.text_comic_cancel_all : R.string.text_comic_select_all));
    }

    public boolean isFavoriteEmpty() {
        // A null list counts as empty, just like a list with no items.
        return (presenter.dataList == null || presenter.dataList.isEmpty());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh and load-more gestures are switched off; the list loads through
        // reloadData here, on retry and after returning from login.
        swipeRefreshWidget.setEnableRefresh(false);
        swipeRefreshWidget.setEnableLoadmore(false);
        if (!Utils.isLogin(getContext())) {
            favoriteEmpty.setVisibility(View.VISIBLE);
            tipTv.setText("登录后才能用书架哦");
            titleTv.setText("点我登录(๑•̀ㅂ•́)و✧");

        } else {
            reloadData();
        }

        //去登录。点击登录，跳转到登录界面
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title acts as a login button only while logged out; once logged in, taps on
                // it do nothing.
                if (!Utils.isLogin(getContext())) {
                    Intent i = new Intent();
                    i.setClass(getActivity(), LoginActivity.class);
                    // Request code 1001 must match the check in onActivityResult, which reloads
                    // the list on return.
                    startActivityForResult(i, 1001);
                }
            }
        });
    }

    public String getTipText() {
        return tipTv.getText().toString();
    }

    public void reloadData() {
        refreshData();
    }

    @Override
    public void refreshComplete() {
        List<ComicBook> booksData = presenter.dataList;

        //如果没有数据。
        if (booksData == null || booksData.isEmpty()) {
            favoriteEmpty.setVisibility(View.VISIBLE);
            tipTv.setText("你还木有收藏哦 ^~^");
            titleTv.setText("请先收藏漫画");
            // A fresh empty list clears any items still shown from an earlier load.
            adapter.setData(new ArrayList<ComicBook>());

        } else {
            //如果有数据，并且空布局占位布局还显示着，那么就给他隐藏掉。
            if (favoriteEmpty.getVisibility() == View.VISIBLE) {
                favoriteEmpty.setVisibility(View.GONE);
            }
            //adapter加载数据
            adapter.setData(booksData);
        }
        // The base class is notified only after the adapter holds the new data.
        super.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        List<ComicBook> books = presenter.dataList;
        // The adapter gets the presenter's whole dataList together with its pageData, not only the
        // newly loaded page.
        adapter.updateData(books, presenter.pageData);
        super.loadMoreComplete();
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // Shows the placeholder but leaves tipTv and titleTv with whatever text they last held.
        favoriteEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        reloadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) { // 从登录页返回
            // resultCode is not checked, so the list reloads even when the login screen is left
            // without logging in.
            reloadData();
        }
    }

}
