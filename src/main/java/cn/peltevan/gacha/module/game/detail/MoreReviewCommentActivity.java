/*
 * Shows a paged list of review comments for one game and lets the user post a new comment. launch
 * passes the first comment list and the game id through the intent, and onCreate displays them in
 * an EasyAdapter with a footer. Pull-to-refresh reloads page 1, and scrolling down to the last
 * item asks for the next page. The presenter answers through onGetComments, which replaces the
 * list for page 1 and appends otherwise. Sending also goes through the presenter, and
 * onSendSuccess puts the new comment at the top.
 */
package cn.peltevan.gacha.module.game.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.EasyAdapter;
import cn.peltevan.gacha.module.game.holder.ReviewCommentItemHolder;
import cn.peltevan.gacha.module.game.presenter.GameReviewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 加载评论界面
 */

public class MoreReviewCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GameReviewPresenter.GameReviewView {

    /**
     * Intent extra keys written by launch and read back in onCreate.
     */
    private static final String KEY_COMMENT_LIST = "key_comment_list";
    private static final String KEY_GAME_ID = "game_id";

    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The scroll listener requests another page only while mHasMore is true and mLoadingMore shows
     * no request in flight.
     */
    private boolean mHasMore = true;
    private EasyAdapter<GameReviewComment> mAdapter;
    /**
     * Holds the last page requested; starting at 1 makes the first scroll-triggered request ask
     * for page 2.
     */
    private int mLoadedPage = 1;
    private boolean mLoadingMore = false;


    private LinearLayoutManager mLm;
    private GameReviewPresenter mPresenter;
    private long mGameId;

    /**
     * A null or empty list starts nothing and only shows a debug toast.
     */
    public static void launch(Context context, ArrayList<GameReviewComment> commentList, Long gameId) {
        if (ListUtils.isEmpty(commentList)) {
            ToastUtil.showDebug("列表为空");
        } else {
            Intent intent = new Intent(context, MoreReviewCommentActivity.class);
            intent.putParcelableArrayListExtra(KEY_COMMENT_LIST, commentList);
            intent.putExtra(KEY_GAME_ID, gameId);
            context.startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_comment);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.title_comment);
        final List<GameReviewComment> commentList = getIntent().getParcelableArrayListExtra(KEY_COMMENT_LIST);
        // Falls back to -1 when no game id was put in the intent.
        mGameId = getIntent().getLongExtra(KEY_GAME_ID,-1);
        mAdapter = new EasyAdapter<>(ReviewCommentItemHolder.class);
        mAdapter.setDatas(commentList);
        mAdapter.setHasFoot(true);
        mRv.setAdapter(mAdapter);
        // The cast requires the RecyclerView to already have a LinearLayoutManager from its
        // layout, because the scroll listener reads the last visible position from it.
        mLm = (LinearLayoutManager) mRv.getLayoutManager();
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeColors(ContextCompat.getColor(this,R.color.gulu_colorAccent));
        mRv.addOnScrollListener(mLoadMoreListener);
        mPresenter = new GameReviewPresenter(this);
    }


    @OnClick(R.id.btn_send)
    public void onSendClicked() {
        final String content = mEtComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            NewToast.show("内容不能为空", false);
        } else {
            // The refresh spinner marks the send in progress and is cleared in onSendSuccess.
            mSwipe.setRefreshing(true);
            mPresenter.sendReviewComment(mGameId, content);
            // Hides the soft keyboard that was opened for typing the comment.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtComment.getWindowToken(), 0);
        }
    }

    @Override
    public void onSendSuccess(GameReviewComment comment) {
        mSwipe.setRefreshing(false);
        // Clears the input so the same text is not sent twice.
        mEtComment.setText(null);

        mAdapter.addItem(0, comment);
        mAdapter.notifyItemInserted(0);

        NewToast.show(R.string.comment_success, true);
    }

    @Override
    public void onRefresh() {
        // Resets paging so that scrolling after a refresh continues from page 2 again.
        mLoadedPage = 1;
        mLoadingMore = false;
        mPresenter.getComments(mGameId, 1);
    }

    @Override
    public void onGetComments(List<GameReviewComment> gameReviewCommentList, int page, boolean hasMore) {
        mSwipe.setRefreshing(false);
        // Clearing the flag lets the next scroll to the bottom request another page.
        mLoadingMore = false;

        mHasMore = hasMore;
        mAdapter.setHasMore(hasMore);
        // Page 1 replaces the whole list, as a refresh does, and any later page is appended.
        if (page == 1) {
            mAdapter.setDatas(gameReviewCommentList);
        } else {
            mAdapter.addDatas(gameReviewCommentList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLikers(List<User> taps, int position) {
        //no use;
    }

    @Override
    public void onLikeChanged(GameReview review) {
    }

    private RecyclerView.OnScrollListener mLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                // Only downward scrolls are checked, and isBottom is true once the adapter's last
                // position is visible.
                boolean isBottom = mLm.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1;
                if (isBottom) {
                    if(mHasMore && !mLoadingMore){
                    mLoadingMore = true;
                    // The pre-increment stores the page being requested, so after onCreate the
                    // first request is page 2 and mLoadedPage becomes 2.
                    mPresenter.getComments(mGameId, ++mLoadedPage);}
                }
            }
        }
    };

    @OnClick(R.id.tv_action)
    public void onBackClicked(){
        // The title bar action closes this screen.
        finish();
    }
}
