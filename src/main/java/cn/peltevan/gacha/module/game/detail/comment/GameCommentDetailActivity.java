/*
 * Shows one game comment with its replies and likers. onCreate reads the intent, registers with
 * EventBus and asks GameCommentDetailPresenter for the comment. onGetComment fills the header,
 * then requests the first page of replies and the likers; later reply pages load on click through
 * ClickLoadMoreHolder2. Replies, comment updates, like changes and deletions arrive as EventBus
 * events and update the screen in place. onDestroy detaches the presenter and unregisters.
 */
package cn.peltevan.gacha.module.game.detail.comment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.model.ReportPost;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.ui.dialog.SimpleDialog;
import cn.peltevan.gacha.gquan.base.ToLoginClickListener;
import cn.peltevan.gacha.gquan.dialog.DeleteDialog;
import cn.peltevan.gacha.gquan.widget.FakePostBar;
import cn.peltevan.gacha.gquan.widget.GuluTextView;
import cn.peltevan.gacha.module.dialog.PostDialog;
import cn.peltevan.gacha.module.dialog.ReportDialog;
import cn.peltevan.gacha.module.game.detail.GameCommentMoreLikersActivity;
import cn.peltevan.gacha.module.game.detail.comment.event.GameCommentLikeEvent;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity2;
import cn.peltevan.gacha.module.game.detail.comment.replycomment.GameCommentReplyPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.DeleteCommentPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentDetailPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentLikePresenter;
import cn.peltevan.gacha.module.game.detail.viewHolder.ClickLoadMoreHolder2;
import cn.peltevan.gacha.module.game.detail.viewHolder.CommentReplyHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.GameCommentUserHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.NewLikersViewHolder;
import cn.peltevan.gacha.module.game.event.DeleteGameCommmentEvent;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.network.ErrorHandler;

import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router parses gameId as a long and fromGame as a boolean; commentId stays a string, matching
 * getStringExtra in initIntentData.
 */
@Router(value = "game/:gameId/comments/:commentId",
    longParams = GameCommentDetailActivity.GAME_ID,
    booleanParams = GameCommentDetailActivity.FROM_GAME)
public class GameCommentDetailActivity extends BaseActivity
    implements GameCommentDetailPresenter.CommentDetailView, ClickLoadMoreHolder2.OnLoadingListener {
  public static final String GAME_ID = "gameId";
  public static final String COMMENT_ID = "commentId";
  public static final String FROM_GAME = "fromGame";
  public static final String TRANSITION_NAME = "transition";

  @BindView(R.id.iv_edit) ImageView mIvEdit;

  @BindView(R.id.tv_content) GuluTextView mTvContent;

  @BindView(R.id.fk_post_bar) FakePostBar mPostBar;

  @BindView(R.id.layout_game_portal) View mLayoutPortal;

  @BindView(R.id.layout_game_comment_user_head) ViewGroup mUserHead;

  @BindView(R.id.tv_comment_num) TextView mTvCommentNum;

  @BindView(R.id.rv) RecyclerView mRv;

  private SimpleAdapter mAdapter;

  private String mCommentId;
  private GameComment mComment;
  private long mGameId;
  private GameCommentDetailPresenter mPresenter;
  private DeleteDialog mDeleteDialog;
  private ReportDialog mReportDialog;
  @BindView(R.id.iv_menu) ImageView mIvMenu;
  /**
   * True only when a logged-in user's id equals the author id; it decides whether the edit icon
   * shows and whether the menu offers delete or report.
   */
  private boolean mByMe = false;
  private String mAuthorId;
  /**
   * Last reply page received; onLoadingMore asks for the page after it.
   */
  private int mLoadedPage = 1;
  private NewLikersViewHolder mLikeViewHolder;
  @BindView(R.id.vs_like) ViewStub mVsLike;
  @BindView(R.id.lin_load_more) LinearLayout mLinLoadMore;
  private ClickLoadMoreHolder2 mClickLoadHolder;
  private Game mGame;
  @BindView(R.id.iv_no_data) ImageView mIvNoData;
  /**
   * Starts from the comment's stats and goes up by one for each reply added on this screen.
   */
  private long mReplyCount;
  @BindView(R.id.scroll) NestedScrollView mScroll;

  private ArrayList<String> mImgUrlArrayList;
  private boolean mFromGame;
  private PostDialog mPostDialog;
  private SimpleDialog mUnLikeDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The loading dialog is hidden in onGetComment, or in onGetCommentError for errors other than
    // 404.
    showLoadingDialog();
    initIntentData();
    setContentView(R.layout.activity_game_comment_detail);
    ButterKnife.bind(this);

    EventBus.getDefault().register(this);
    initView();

    mPresenter = new GameCommentDetailPresenter(this);
    mPresenter.getComment(mGameId, mCommentId);
  }

  private void initView() {
    // Scrolling is left to the enclosing NestedScrollView, so the RecyclerView lays out its rows
    // inside it instead of scrolling by itself.
    mRv.setNestedScrollingEnabled(false);
    mAdapter = new SimpleAdapter(CommentReplyHolder.class);
    mRv.setAdapter(mAdapter);
    mPostBar.setOnShareClickListener(onShareClick());
    mPostBar.setOnLikeClickListener(onLikeClick());
    mPostBar.setOnFakeEditTextClickListener(onFakeEditClick());
    mClickLoadHolder = new ClickLoadMoreHolder2(mLinLoadMore);
    mClickLoadHolder.setOnLoadingListener(this);
  }

  private ToLoginClickListener onFakeEditClick() {
    return new ToLoginClickListener() {
      @Override public void onClickWhenLoggedIn(View v) {
        // Built once and reused, so the reply name comes from the author at first creation.
        if(mPostDialog == null) {
          mPostDialog = new PostDialog(GameCommentDetailActivity.this).setReplyName(mComment.getAuthor().getNickname()).setOnSendListener(onSend());
        }
        mPostDialog.show();
      }
    };
  }

  private PostDialog.OnSendListener onSend() {
    // The dialog is cleared and dismissed in onReplySuccess, not here.
    return content -> GameCommentReplyPresenter.sendReply(mGameId, mCommentId, content);
  }

  private ToLoginClickListener onLikeClick() {
    return new ToLoginClickListener() {
      @Override public void onClickWhenLoggedIn(View v) {
        // The branch depends on mComment's current state; mComment and the post bar change only
        // when onLikeEvent arrives.
        if(mComment.isLiked()){
          GameCommentLikePresenter.unLike(mGameId , mCommentId);
        }else{
          GameCommentLikePresenter.like(mGameId , mCommentId);
        }
      }
    };
  }

  private void showUnLikeDialog(){
    // Built once; the positive button sends the unlike and closes the dialog.
    if(mUnLikeDialog == null){
      mUnLikeDialog = new SimpleDialog(this)
          .setMessage(R.string.confirm_unlike)
          .setPositiveButton(R.string.confirm,(dialog, which) -> {
                GameCommentLikePresenter.unLike(mGameId , mCommentId);
                dialog.dismiss();
              }
          ).setNegativeButton(R.string.cancel);
    }
    mUnLikeDialog.show();
  }

  private View.OnClickListener onShareClick() {
    return v -> {
      // For example, game 12 and comment abc give ".../game/12/comments/abc"; the HTML body is
      // turned into plain text for the share content.
      String url =
          String.format("http://web.app.example/game/%s/comments/%s", mGameId, mCommentId);
      new SharePopupWindow(v.getContext(), new ShareModel().setTitle(mComment.getGameTitle()).setContent(Html.fromHtml(mComment.getContent()).toString())
          .setIconUrl(mComment.getGame().getIconUrl())
          .setUrl(url)).show(this);
    };
  }

  private void initIntentData() {
    mCommentId = getIntent().getStringExtra(COMMENT_ID);
    mGameId = getIntent().getLongExtra(GAME_ID, -1);
    // fromGame defaults to true when the extra is absent.
    mFromGame = getIntent().getBooleanExtra(FROM_GAME, true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReplySuccess(GameCommentReply reply) {
    // Replies for any comment come through the bus, so only those with this comment id are shown.
    // Each one is inserted at the top and the count is bumped, for example from 9 to 10, then
    // formatted by NumberUtil.
    if (TextUtils.equals(reply.getCommentId(), mCommentId)) {
      mIvNoData.setVisibility(View.GONE);
      mAdapter.addItem(0, reply);
      mAdapter.notifyItemInserted(0);
      String displayNum = NumberUtil.getDisplayCount(++mReplyCount);
      mTvCommentNum.setText(displayNum);
      if(mPostDialog != null){
        mPostDialog.clearEntryText();
        mPostDialog.dismiss();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCommentSuccess(GameComment comment){
      // Refreshes the header when an updated copy of this same comment is posted.
      if(TextUtils.equals(mCommentId, comment.getId())){
        setCommentInfo(comment);
      }
  }


  @Override public void onError(Throwable t) {
    super.onError(t);
    NewToast.show(ErrorHandler.getErrorMessage(t),false);
  }

  @Override public void onGetCommentError(Throwable e) {
    // A 404 means the comment no longer exists, so the screen shows a toast and closes. Any other
    // error keeps the screen open with the loading dialog hidden.
    if(ErrorHandler.getErrorCode(e) == 404){
      NewToast.show("评价已删除",false);
      finish();
    }else{
      hideLoadingDialog();
      NewToast.show(ErrorHandler.getErrorMessage(e),false);
    }
  }

  @Override public void onGetComment(GameComment comment) {
    mGame = comment.getGame();
    mAuthorId = comment.getAuthorId();
    UserFull userFull = UserUtils.getUserFull(this);
    // With no logged-in user, mByMe keeps its false default.
    if(userFull != null && userFull.getUser() != null) {
      String myId = userFull.getUser().getUserId();
      mByMe = TextUtils.equals(myId, mAuthorId);
    }
    int visibility = mByMe ? View.VISIBLE : View.GONE;
    mIvEdit.setVisibility(visibility);
    mLayoutPortal.setVisibility(View.GONE);
    setCommentInfo(comment);
    hideLoadingDialog();
    // Replies and likers are requested only after the comment is known, because the replies query
    // needs mAuthorId.
    mPresenter.getCommentReplies(mGameId, mCommentId,mAuthorId,1);
    mPresenter.getCommentLikers(mGameId, mCommentId);
  }

  private void setCommentInfo(GameComment comment) {
   GameCommentUserHolder.init(mUserHead).bind(comment);
    mComment = comment;
    // A refreshed comment may lack its game, and sharing reads getGame().getIconUrl(), so the game
    // from the first load is restored.
    if(mComment.getGame() == null){
      mComment.setGame(mGame);
    }
    mTvContent.setText(comment.getContent(),false);
    mReplyCount = comment.getStats().getReplies();
    String displayNum = NumberUtil.getDisplayCount(mReplyCount);
    mTvCommentNum.setText(displayNum);
    // Like state is read from the YesNo field; false means the bar is set without animating.
    mPostBar.setLiked(comment.getLiked() ==YesNo.yes,false);
  }

  @Override public void onGetReplies(List<GameCommentReply> replies, int page) {
    mLoadedPage = page;
    // An empty first page shows the no-data image and hides the count and the load-more row. An
    // empty later page falls to the else branch and shows "no more", since 0 < 15.
    if(page == 1 && ListUtils.isEmpty(replies)){
      mIvNoData.setVisibility(View.VISIBLE);
      mTvCommentNum.setVisibility(View.GONE);
      mClickLoadHolder.hide();
    }else{
      mIvNoData.setVisibility(View.GONE);
      mClickLoadHolder.show();
      mTvCommentNum.setVisibility(View.VISIBLE);
      if (!ListUtils.isEmpty(replies)) {
        int lastCount = mAdapter.getItemCount();
        mAdapter.addDatas(replies);
        // Rows are appended after the previous count, for example positions 15–21 when page 2
        // brings 7 replies to a list of 15.
        mAdapter.notifyItemRangeInserted(lastCount, replies.size());
      }
      // 15 is the full page size: a page of 15 offers another click, while fewer means the end.
      if(replies.size() < 15){
        mClickLoadHolder.showNoMore();
      }else{
        mClickLoadHolder.showClickLoad();
      }
    }
  }

  @Override public void onLoadingMore() {
    // The counter advances when a page arrives, so the first click asks for page 2.
    mPresenter.getCommentReplies(mGameId, mCommentId,mAuthorId,mLoadedPage + 1);
  }

  @Override public void onGetLikers(List<User> likers) {
    // An empty list leaves the stub uninflated, so no likers row appears.
    if (ListUtils.isEmpty(likers)) return;
    if (mLikeViewHolder == null) {
      // A ViewStub can be inflated only once, which is why the holder is created just on the first
      // non-empty result and reused after that.
      View likeView = mVsLike.inflate();
      mLikeViewHolder = new NewLikersViewHolder(likeView);

      likeView.setOnClickListener(v -> {
        long likes = mComment.getStats().getLikes();
        // The total from the comment's stats is passed along for the next screen's title.
        GameCommentMoreLikersActivity.launch(this, likes, mCommentId, mGameId);
      });
    }
    mLikeViewHolder.bind(likers,mComment);
  }

  /**
   * Without a threadMode, EventBus calls this on the thread that posted the event.
   */
  @Subscribe public void onLikeEvent(GameCommentLikeEvent event) {
    if (!TextUtils.equals(event.comment.getId(), mCommentId)) return;
    boolean liked = YesNo.yes.equals(event.comment.getLiked());
    if (liked) {
      // If the first like arrives before any likers were loaded, the stub is inflated here; the
      // likers are bound when they arrive.
      if (mLikeViewHolder == null) {
        View view = mVsLike.inflate();
        mLikeViewHolder = new NewLikersViewHolder(view);
      }
      mLikeViewHolder.addMe();
    } else {
      // An unlike with no likers row shown needs no view change.
      if (mLikeViewHolder != null) mLikeViewHolder.removeMe();
    }
    mPostBar.setLiked(liked,false);
    // Keeps mComment in step so the next press of the like button takes the right branch.
    mComment.setLiked(liked);
  }

  @Subscribe public void onDeleteEvent(DeleteGameCommmentEvent event) {
    // Finishes on any DeleteGameCommmentEvent without comparing comment ids.
    finish();
  }

  @OnClick(R.id.iv_back) public void onBackClicked() {
    finish();
  }

  @OnClick(R.id.iv_edit) public void onEditClicked() {
    PostGameCommentActivity2.launch(this, mComment.getGameId());
  }

  @OnClick(R.id.iv_menu) public void onMenuClicked() {
    if (mByMe) {
      showDeleteDialog();
    } else {
      showReportDialog();
    }
  }

  private void showReportDialog() {
    if (mReportDialog == null) {
      mReportDialog = new ReportDialog(this).setObjectType(ReportPost.ObjectType.gameComment)
          .setObjectId(mCommentId);
    }
    mReportDialog.show();
  }

  private void showDeleteDialog() {
    if (mDeleteDialog == null) {
      mDeleteDialog = new DeleteDialog(this).setOnClickDeleteListener(
          v -> DeleteCommentPresenter.delete(mComment));
    }
    mDeleteDialog.show();
  }

  /**
   * Detaching the presenter and unregistering stop callbacks and events from reaching a destroyed
   * activity.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.detachView();
      mPresenter = null;
    }
    EventBus.getDefault().unregister(this);
  }

  @Override protected String getStatisticsPageUrl() {
    // For example, game 12 and comment abc give "games/12/detail/comment/abc".
    return "games/"+mGameId+"/detail/comment/"+mCommentId;
  }
}
