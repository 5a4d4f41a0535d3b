/*
 * Lists the users who liked a game review. It starts from a liker list passed in the launching
 * intent and appends further pages fetched through GameReviewPresenter. launch packs the like
 * count, the list and the game id as extras, and onCreate unpacks them, builds the title and
 * adapter, and attaches a scroll listener. When the list is scrolled to its last item, the
 * listener requests the next page. onGetLikers then replaces or appends the data and uses the page
 * size to decide whether more pages remain, so mHasMore and loadedPage are paging state shared by
 * the listener and the callback.
 */
package cn.peltevan.gacha.module.game.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.HeadLayout;
import cn.peltevan.gacha.module.game.presenter.GameReviewPresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class MoreLikersActivity extends BaseActivity implements GameReviewPresenter.GameReviewView {
    @BindView(R.id.linearHeadLayout)
    HeadLayout mHeadLayout;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private static final String KEY_LIKE_COUNT = "likeCount";
    private static final String KEY_GAME_ID = "gameId";
    private static final String KEY_LIKER_LIST = "likerList";

    private SimpleAdapter mAdapter;
    private LinearLayoutManager mLm;
    /**
     * Number of the last requested page; the list supplied in the intent counts as page 1, so the
     * first fetch asks for page 2.
     */
    private int loadedPage = 1;
    private GameReviewPresenter mPresenter ;
    private long mGameId  ;

    /**
     * The ArrayList goes through the Serializable overload of putExtra, and onCreate reads it back
     * with getSerializableExtra.
     */
    public static void launch(Context context,  long likeCount,
                              ArrayList<User> likerList, long gameId) {
        Intent intent = new Intent(context, MoreLikersActivity.class);
        intent.putExtra(KEY_LIKE_COUNT, likeCount);
        intent.putExtra(KEY_LIKER_LIST, likerList);
        intent.putExtra(KEY_GAME_ID, gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admire_list);
        ButterKnife.bind(this);
        // Missing extras default to 0 for the count, so the title shows "0", and to -1 for the
        // game id.
        String likeCount = getIntent().getLongExtra(KEY_LIKE_COUNT, 0)+"";
        ArrayList<User> likerList = (ArrayList<User>) getIntent().getSerializableExtra(KEY_LIKER_LIST);
         mGameId = getIntent().getLongExtra(KEY_GAME_ID, -1);
        initTitle(likeCount);
        mLm = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRecycleView.addItemDecoration(SimpleDividerDecoration.getBlock(8));
        mRecycleView.setLayoutManager(mLm);
        mAdapter = new SimpleAdapter(LikerViewHolder.class);
        mAdapter.setDatas(likerList);
        mAdapter.setHasFoot(true);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addOnScrollListener(mLoadMoreListener);
        mPresenter = new GameReviewPresenter(this);

    }

    /**
     * No-op: this screen reacts only to liker pages from the shared view interface.
     */
    @Override
    public void onGetComments(List<GameReviewComment> comments, int page, boolean hasMore) {

    }

    @Override
    public void onSendSuccess(GameReviewComment comments) {

    }

    @Override
    public void onGetLikers(List<User> users, int page) {
        // A full page is 20 users: a reply of 20 keeps paging on, while 19 or fewer ends it.
        mHasMore = users.size() == 20;
            // Page 1 replaces the list supplied in the intent; later pages are appended to it.
            if (page == 1) {
                mAdapter.setDatas(users);
            } else {
                mAdapter.addDatas(users);
            }
            mAdapter.notifyDataSetChanged();

    }

    private void initTitle(String likeCount){
        mHeadLayout.setTitle("共有" + likeCount + "个点赞手");
        mHeadLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private RecyclerView.OnScrollListener mLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {//向上滑动
                boolean isBottom =
                        mLm.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1;
                // mHasMore starts true, so the first page after the passed-in likers is requested
                // at the bottom; onGetLikers then decides whether paging continues.
                if (isBottom && mHasMore) {
                    // Cleared before the request so that further scroll events don't send
                    // duplicate requests while this one is pending; only onGetLikers sets it
                    // again.
                    mHasMore = false;
                    mPresenter.getLikers(mGameId, ++loadedPage);
                }
            }
        }
    };
    @Override
    public void onLikeChanged(GameReview gameReview) {

    }
    /**
     * Initialised when the activity is constructed, before any scroll can happen, even though it
     * is declared last.
     */
    private boolean mHasMore = true;

}
