/*
 * Shows one game review followed by its likers and comments in a single list, with a bar for
 * liking, sharing and writing a comment. The review passed to launch goes first. Each load-more
 * call from the list then either starts the chain of likers followed by comment page 1, or fetches
 * the next comment page. GameReviewPresenter makes the requests and answers through the
 * GameReviewView callbacks, which append separators, a liker bar, a comment bar and comments to
 * MultipleAdapter. mReview is replaced when a like changes, and a sent comment is inserted
 * directly below the comment bar.
 */
package cn.peltevan.gacha.module.game.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.base.ToLoginClickListener;
import cn.peltevan.gacha.gquan.widget.FakePostBar;
import cn.peltevan.gacha.module.article.detail.bean.CommentBarBean;
import cn.peltevan.gacha.module.article.detail.bean.Separator;
import cn.peltevan.gacha.module.dialog.PostDialog;
import cn.peltevan.gacha.module.game.detail.bean.LikerBarViewBean;
import cn.peltevan.gacha.module.game.detail.viewHolder.GameReviewHolderCreator;
import cn.peltevan.gacha.module.game.detail.viewHolder.LikerBarViewHolder;
import cn.peltevan.gacha.module.game.presenter.GameReviewPresenter;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameReviewActivity extends BaseActivity implements LoadMoreRecyclerView.LoadMoreListener, GameReviewPresenter.GameReviewView {

    private static final String KEY_GAME_REVIEW = "key_game_review";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.fk_post_bar)
    FakePostBar mPostBar;

    private MultipleAdapter mAdapter;
    private CommentBarBean mCommentBarBean;
    private GameReview mReview;
    /**
     * Set once the first comment response arrives. Until then, onSendSuccess does not insert a new
     * comment into the list.
     */
    private boolean isCommentsLoaded = false;
    public PostDialog mPostDialog;
    private GameReviewPresenter mPresenter;
    private Context mContext;

    public static void launch(Context context, GameReview gameReview) {
        Intent intent = new Intent(context, GameReviewActivity.class);
        intent.putExtra(KEY_GAME_REVIEW, gameReview);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_review);
        ButterKnife.bind(this);
        mContext = this;
        mTvTitle.setText(R.string.text_game_review);
        // initView reads mReview straight away, so it must be set here first.
        mReview = (GameReview) getIntent().getSerializableExtra(KEY_GAME_REVIEW);
        initView();
        // The presenter is created after initView, and the listeners below create it themselves if
        // it is still null.
        mPresenter = new GameReviewPresenter(this);
    }

    private void initView() {
        mAdapter = new MultipleAdapter(new GameReviewHolderCreator());
        mAdapter.setHasFoot(true);
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(this);
        // The review is always the first item, ahead of everything the load callbacks append
        // later.
        mAdapter.addItemAndNotify(mReview);
        mPostBar.setLiked(mReview.getLiked() == YesNo.yes, false);
        mPostBar.setOnLikeClickListener(onLikeClick);
        mPostBar.setOnShareClickListener(onShareClick);
        mPostBar.setOnFakeEditTextClickListener(onFakeEditClick());
    }

    /**
     * The dialog is built on the first click by a logged-in user and reused afterwards, so its
     * reply name and send listener are fixed at that point.
     */
    private ToLoginClickListener onFakeEditClick() {
        return new ToLoginClickListener() {
            @Override
            public void onClickWhenLoggedIn(View v) {
                if (mPostDialog == null) {
                    mPostDialog = new PostDialog(v.getContext())
                            .setReplyName(mReview.getAuthor().getNickname())
                            .setOnSendListener(onSend());
                }
                mPostDialog.show();
            }
        };
    }

    /**
     * Shows the loading dialog before the comment is sent for the review's game id, and
     * onSendSuccess hides it again.
     */
    private PostDialog.OnSendListener onSend() {
        return content -> {
            showLoadingDialog();
            if (mPresenter == null) {
                mPresenter = new GameReviewPresenter(GameReviewActivity.this);
            }
            mPresenter.sendReviewComment(mReview.getGameId(), content);
        };
    }

    @Override
    protected String getStatisticsPageUrl() {
        return "games/detail/guluevaluating";
    }

    @Override
    protected Map<String, Object> getStatisticsExtras() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageTitle", "咕噜评测");
        map.put("gameId", mReview.getGameId());
        return map;
    }

    /**
     * Clicks that come less than 600 ms after the last accepted click are ignored. For example,
     * clicks at 1000 ms and 1400 ms send one request, and a third at 1700 ms is accepted. Whether
     * the click likes or unlikes follows mReview's liked flag, which onLikeChanged refreshes.
     */
    private ToLoginClickListener onLikeClick = new ToLoginClickListener() {
        private long lastClickTime = 0;
        @Override
        public void onClickWhenLoggedIn(View v) {
            long current = System.currentTimeMillis();
            if( current - lastClickTime >= 600 ){
                lastClickTime = current;
                if (mPresenter == null) {
                    mPresenter = new GameReviewPresenter(GameReviewActivity.this);
                }
                if (mReview.getLiked() == YesNo.yes) {
                    mPresenter.unLikeReview(mReview.getGameId());
                } else {
                    mPresenter.likeReview(mReview.getGameId());
                }
            }
        }
    };

    /**
     * The popup and its share model are built on the first click and reused, so later clicks share
     * the review as it was then. Html.fromHtml turns the review's HTML content into plain text for
     * the share content.
     */
    private View.OnClickListener onShareClick = new View.OnClickListener() {
        private SharePopupWindow mSharePopup;

        @Override
        public void onClick(View v) {
            if (mSharePopup == null) {
                String url = String.format("http://share.example/game/%s/review", mReview.getId());
                ShareModel model = new ShareModel()
                        .setUrl(url)
                        .setTitle(mReview.getTitle())
                        .setIconUrl(mReview.getShareImage().getUrl())
                        .setContent(Html.fromHtml(mReview.getContent()).toString());
                mSharePopup = new SharePopupWindow(GameReviewActivity.this, model);
            }
            mSharePopup.show(GameReviewActivity.this);
        }
    };

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    /**
     * Cleared by onGetComments when the presenter reports no more comments, which stops further
     * comment page requests.
     */
    private boolean hasMoreComment = true;
    /**
     * The last comment page requested. Page 1 comes from the liker chain, so the increments here
     * start at 2.
     */
    private int mIntPageCount = 1;


    @Override
    public void doLoadMore() {
        // An item count of exactly 2 is treated as the first load-more, when only the review has
        // been added, and it starts the chain of likers followed by comments.
        if (mAdapter.getItemCount() == 2) {
            loadLikers();
        } else {
            // Checks the item just before the last position, so with 12 items it looks at position
            // 10. The next page is requested only if that item is a comment and more comments
            // remain, so a list ending in the liker bar or a separator requests nothing here.
            int lastCommentPos = mAdapter.getItemCount() - 2;
            Object item = mAdapter.getItem(lastCommentPos);
            if (item instanceof GameReviewComment && hasMoreComment) {
                //评论列表满一页，需要加载更多评论
                mIntPageCount++;
                mPresenter.getComments(mReview.getGameId(), mIntPageCount);
            }
        }

    }

    /**
     * When the review has no likes, the liker request is skipped and comment page 1 is loaded
     * directly. Otherwise onGetLikers asks for comment page 1 after adding the liker bar.
     */
    private void loadLikers() {
        if (mReview.getStats().getLikes() > 0) {
            mPresenter.getLikers(mReview.getGameId(), 1);
        } else {
            mPresenter.getComments(mReview.getGameId(), 1);
        }
    }

    @Override
    public void onGetLikers(List<User> users, int Page) {
        // A separator and the liker bar are added only when some users came back.
        if (users.size() > 0) {
            mAdapter.addItem(new Separator(16));
            LikerBarViewBean likerBarViewBean = new LikerBarViewBean();
            likerBarViewBean.likerList = users;
            likerBarViewBean.likerNumbers = mReview.getStats().getLikes();
            mAdapter.addItem(likerBarViewBean);
            // Reports the two new items. For example, when the count rises from 2 to 4, the insert
            // is at positions 1 and 2.
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - 3, 2);
            // Posted to the list so that the liker bar's view holder exists before its click
            // listener is set. A click opens MoreLikersActivity with the like count and this first
            // page of users.
            mRv.post(() -> ((GameReviewHolderCreator) mAdapter.getCreator()).getLikerBarViewHolder().setLikerBarClickListener(() -> {
                long likerCounts = mReview.getStats().getLikes();
                MoreLikersActivity.launch(mContext, likerCounts, (ArrayList<User>) users, mReview.getGameId());
            }));
        }
        // Comment page 1 is requested whether or not any likers came back.
        mPresenter.getComments(mReview.getGameId(), 1);
    }

    @Override
    public void onGetComments(List<GameReviewComment> comments, int page, boolean hasMore) {
        hasMoreComment = hasMore;
        if (page == 1) {
            // An empty first page adds nothing, so no comment bar exists and mCommentBarBean stays
            // null.
            if (!ListUtils.isEmpty(comments)) {
                int lastCount = mAdapter.getItemCount();
                //先添加一个空白分割线
                mAdapter.addItem(new Separator(16));
                //再添加评论栏
                mCommentBarBean = new CommentBarBean("评论", mReview.getStats().getComments());
                mAdapter.addItem(mCommentBarBean);
                mAdapter.addDatas(comments);
                // For example, with lastCount 4 and 5 comments, seven items are reported as
                // inserted starting at position 3: a separator, the comment bar and the comments.
                mAdapter.notifyItemRangeInserted(lastCount - 1, comments.size() + 2);
            }
        } else {
            mAdapter.addDatasAndNotify(comments);
        }
        // When the presenter reports no more comments, the footer's loading indicator is turned
        // off and the list is told that everything has loaded.
        if (!hasMoreComment) {
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        }
        // Ends the list's load-more state for every response, including empty pages.
        mRv.finishLoadMore();
        isCommentsLoaded = true;
    }


    @Override
    public void onLikeChanged(GameReview gameReview) {
        // The review from the presenter replaces mReview, so later like clicks and stats reads use
        // its values.
        this.mReview = gameReview;
        mPostBar.setLiked(mReview.getLiked() == YesNo.yes, false);
        LikerBarViewHolder likerBarViewHolder = ((GameReviewHolderCreator) mAdapter.getCreator()).getLikerBarViewHolder();
        if (likerBarViewHolder != null) {
            likerBarViewHolder.updateLikerBar(mReview);
        }

    }

    @Override
    public void onSendSuccess(GameReviewComment comments) {

        // The new comment goes right after the comment bar, at the top of the comments. Nothing is
        // inserted here if comments have not loaded yet or if there is no comment bar.
        if (isCommentsLoaded) {
            List datas = mAdapter.getDatas();
            if (datas != null && mCommentBarBean != null) {
                int cmtBarIdx = datas.indexOf(mCommentBarBean);
                mAdapter.addItemAndNotify(cmtBarIdx + 1, comments);
            }
        }
        // For a review that had no comments, the count is set to 1 and page 1 is fetched, so the
        // separator, comment bar and new comment get built.
        if (mReview.getStats().getComments() == 0) {
            mReview.getStats().setComments(1L);
            mPresenter.getComments(mReview.getGameId(), 1);
        }
        NewToast.show("发表成功!", true);
        hideLoadingDialog();
        // The dialog is closed and its text cleared, so the next time it opens it starts empty.
        if (mPostDialog != null) {
            mPostDialog.dismiss();
            mPostDialog.clearEntryText();
        }
    }
}
