/*
 * Shows a game's wallpapers as a paged list that loads more as the user scrolls. The fragment
 * reads the game from its arguments, asks GameWallpaperPresenter for page 1 once the view exists,
 * and receives each page back in onGetWallpapers, which replaces or appends the adapter data. Taps
 * on wallpaper holders arrive as WallpaperClickEvent through EventBus and open the picture browser
 * over every URL loaded so far. The presenter and the EventBus registration live from
 * onViewCreated to onDestroyView.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.WallpaperRow;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.common.business.ImageType;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc   : 游戏壁纸列表
 */
public class GameWallPapperFragment extends BaseFragment {
    /**
     * Bundle key for the Game passed in by newInstance.
     */
    private static final String GAME = "game";
    private LoadMoreRecyclerView mRv;
    /**
     * Last page requested; loadMore pre-increments it, so after the first page the next request
     * asks for page 2.
     */
    private int mLoadedPage = 1;
    private Game mGame;
    private MultipleAdapter mAdapter;
    private GameWallpaperPresenter mPresenter;
    /**
     * URL list handed back by the presenter; its order is the order the browser pages through.
     */
    private ArrayList<String> mAllPapers;

    public static GameWallPapperFragment newInstance(Game game) {
        GameWallPapperFragment fragment = new GameWallPapperFragment();
        Bundle args = new Bundle();
        args.putSerializable(GAME, game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance.
        mGame = (Game) getArguments().getSerializable(GAME);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_wall_paper, container, false);
        // The inflated layout root is itself the recycler view, so it is cast directly.
        mRv = (LoadMoreRecyclerView) view;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));
        mAdapter = new MultipleAdapter(new WallpaperHolderCreator());
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(this::loadMore);
        mPresenter = new GameWallpaperPresenter(this::onGetWallpapers);
        // Reset with the first request so that load-more continues from page 2 after the view is
        // recreated.
        mLoadedPage = 1;
        mPresenter.getWallpapers(mGame.getId(), 1);
    }

    private void onGetWallpapers(List<WallpaperRow> rows, int page, ArrayList<String> allPapers) {
        mAllPapers = allPapers;
        // Page 1 replaces the list and turns on the footer; later pages append and end the
        // load-more state.
        if (page == 1) {
            mAdapter.setHasFoot(true);
            mAdapter.setDatasAndNotify(rows);
        } else {
            mAdapter.addDatasAndNotify(rows);
            mRv.finishLoadMore();
        }
        // An empty page means there is no more data: load-more stops and the footer no longer
        // shows loading.
        if (ListUtils.isEmpty(rows)) {
            mRv.hasLoadedAll(true);
            mAdapter.setFootLoading(false);
        }
    }

    private void loadMore() {
        mPresenter.getWallpapers(mGame.getId(), ++mLoadedPage);
    }

    @Subscribe
    public void onWallpaperClick(WallpaperClickEvent event){
        if (event.media !=null){
            // The position of the clicked media's URL in mAllPapers becomes the starting index in
            // the browser.
            int indexClicked = mAllPapers.indexOf(event.media.getUrl());
            PictureBrowserActivity.launch(getContext(),mAllPapers,indexClicked, ImageType.WALLPAPER);
            Statistics.onWallpaperClick(event.media.getMediaId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
        // Pairs with the register in onViewCreated, so a recreated view registers this fragment
        // only once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getStatisticsPageUrl() {
        return "games/model/allpic";
    }

    @Override
    protected Map<String, Object> getStatisticsExtras() {
        Map<String,Object> map = new HashMap<>();
        if (mGame != null){
            map.put("gameId",mGame.getId());
        }
        return map;
    }
}
