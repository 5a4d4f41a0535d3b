/*
 * Lists, one page at a time, the users who liked a single game comment, using the like count,
 * comment id and game id that launch passes in. onCreate reads those extras, sets the title,
 * builds the list and asks GameCommentLikersPresenter for page 1, and the presenter answers
 * through onGetLikers. The scroll listener requests further pages when the last item comes into
 * view, and pull-to-refresh starts again from page 1. The listener, the refresh callback and
 * onGetLikers all share mIntPage and mHasMore.
 */
package cn.peltevan.gacha.module.game.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.User;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.HeadLayout;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentLikersPresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GameCommentMoreLikersActivity extends BaseActivity implements GameCommentLikersPresenter.CommentLikerListView{

    private static final String KEY_LIKE_COUNT = "likeCount";
    private static final String KEY_GAME_ID = "gameId";
    private static final String KEY_COMMENT_ID = "commentId";

    @BindView(R.id.linearHeadLayout)
    HeadLayout mHeadLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private SimpleAdapter mAdapter;
    private LinearLayoutManager mLm;
    /**
     * Page number of the latest request, starting at 1. onGetLikers uses it to decide whether to
     * replace the list or append to it.
     */
    private int mIntPage = 1;
    private long mGameId;
    private String mCommentId;
    private GameCommentLikersPresenter mPresenter;


    /**
     * A load starts only on a downward scroll that shows the last adapter position, and only while
     * mHasMore is set. Clearing mHasMore before the request stops repeated scroll events from
     * asking for the same page again before onGetLikers answers.
     */
    private RecyclerView.OnScrollListener mLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if(dy > 0) {
                boolean isBottom = mLm.findLastVisibleItemPosition() == mAdapter.getItemCount()-1;
                if (isBottom ) {
                    if ( mHasMore ) {
                        mHasMore = false;
                        mIntPage++;
                        mPresenter.getCommentLikers(mGameId,mCommentId,mIntPage);
                    }
                }

            }
        }
    };

    /**
     * Becomes true only after a response with exactly 20 users, which is treated as a full page.
     * It stays false until the first response arrives.
     */
    private boolean mHasMore = false;


    public GameCommentMoreLikersActivity() {
    }


    /**
     * Packs the extras that onCreate reads back. The comment id is passed as a string and the game
     * id as a long.
     */
    public static void launch(Context context, long likeCount , String commentId ,long gameId) {
        Intent intent = new Intent(context, GameCommentMoreLikersActivity.class);
        intent.putExtra(KEY_LIKE_COUNT, likeCount);
        intent.putExtra(KEY_COMMENT_ID, commentId);
        intent.putExtra(KEY_GAME_ID, gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admire_list);
        ButterKnife.bind(this);

        // Missing extras fall back to 0 likes and a game id of -1. The like count is turned into
        // text for the title.
        String likeCount = getIntent().getLongExtra(KEY_LIKE_COUNT,0)+"";
        mGameId = getIntent().getLongExtra(KEY_GAME_ID,-1);
        mCommentId = getIntent().getStringExtra(KEY_COMMENT_ID);

        initTitle(likeCount);

        mLm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.addItemDecoration(SimpleDividerDecoration.getBlock(8));
        mRecycleView.setLayoutManager(mLm);
        mAdapter = new SimpleAdapter(LikerViewHolder.class);
        mAdapter.setHasFoot(true);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addOnScrollListener(mLoadMoreListener);

        // The refresh layout's own load-more is switched off because mLoadMoreListener drives
        // paging.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to page 1 makes onGetLikers replace the list instead of appending to it.
            mIntPage = 1;
            mPresenter.getCommentLikers(mGameId,mCommentId,mIntPage);
        });

        // The scroll listener and the refresh callback both call mPresenter, so it has to be set
        // before the list can be scrolled or pulled.
        mPresenter = new GameCommentLikersPresenter(this);
        mPresenter.getCommentLikers(mGameId,mCommentId,mIntPage);
    }


    private void initTitle(String likeCount) {
        //title
        mHeadLayout.setTitle("共有" + likeCount + "个点赞手");
        mHeadLayout.setBackListener(v -> finish());
    }

    @Override
    public void onGetLikers(List<User> users) {
        // For example, 20 users sets mHasMore, so the next scroll to the bottom asks for page
        // mIntPage+1. A response of 7 users clears it, and paging stops until a refresh.
        mHasMore = users.size() == 20;
        // Ends the refresh spinner for both refresh loads and scroll-triggered loads.
        mRefreshLayout.finishRefresh();
        if (mIntPage == 1) {
            mAdapter.setDatas(users);
        }else {
            mAdapter.addDatas(users);
        }
        mAdapter.notifyDataSetChanged();
    }
}
