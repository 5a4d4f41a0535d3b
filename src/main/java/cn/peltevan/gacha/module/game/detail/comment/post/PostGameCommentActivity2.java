/*
 * Runs a screen for writing a new game comment or editing one, made up of a play status, a star
 * rating, text and photos. Intent extras are read first. When no game was passed, it is fetched
 * through GameDetailPresenter, and onGetGame may then fetch the user's own comment through
 * MyGameCommentPresenter, which onGetMyComment loads into the views. Posting validates with
 * Checker. It then either goes straight to sendWithImageIds or has the presenter handle photos
 * first, which calls back onGetImageIds, and ends in a patch or a post. Closing compares the
 * current views with the loaded baseline through hasChange, and activity results are forwarded to
 * one registered Func3.
 */
package cn.peltevan.gacha.module.game.detail.comment.post;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.base.ui.dialog.SimpleDialog;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.module.game.detail.comment.post.presenter.GameCommentPostPresenter;
import cn.peltevan.gacha.module.game.detail.comment.post.viewholder.BottomHolder;
import cn.peltevan.gacha.module.game.detail.presenter.MyGameCommentPresenter;
import cn.peltevan.gacha.module.game.detail.viewHolder.PlayStatusButtonViewHolder;
import cn.peltevan.gacha.module.game.dialog.PreregistDialog;
import cn.peltevan.gacha.module.game.presenter.GameDetailPresenter;
import cn.peltevan.gacha.module.widget.CustomRatingBar;
import cn.peltevan.gacha.network.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func3;

/**
 * 发表游戏评论
 */
public class PostGameCommentActivity2
    extends BaseActivity
    implements IActivityResult,
    GameDetailPresenter.GameDetailView,
    MyGameCommentPresenter.MyGameCommentView,
    GameCommentPostPresenter.PostGameCommentView {

  public static final String COMMENT = "comment";
  public static final String GAME = "game";
  private static final String GAME_ID = "game_id";
  private final static String TAG = "发表评论";
  public static final String TRANSITION_NAME = "transition";
  @BindView(R.id.layout_status_button)
  LinearLayout mStatusButtonBar;
  @BindView(R.id.rating_bar)
  CustomRatingBar mRatingBar;
  @BindView(R.id.tv_tip_click_star)
  TextView mTvTipClickStar;
  @Nullable
  private Game mGame;
  @BindView(R.id.et_comment)
  EditText mEtComment;
  private long mGameId;
  private GameComment mComment;
  private Func3<Integer, Integer, Intent, Void> mActivityResultCallback;
  @BindView(R.id.ll_post_bottom)
  LinearLayout mLlPostBottom;
  private boolean mFromExplore;
  @BindView(R.id.scroll)
  ScrollView mScroll;
  private BottomHolder mBottomHolder;
  private PlayStatusButtonViewHolder mPlayStatusHolder;
  private GameCommentPostPresenter mPresenter;
  private static final String PLAY_STATUS = "play_status";
  private List<Media> imageCache;
  private List<String> mOriginImages;
  private boolean isEdit = false;
  private int mOriginStatus;
  private static final String FROM_EXPLORE = "from_explore";

  /**
   * Used when the comment and game are already known; the game id is derived from the game in
   * initIntentData, and a non-null comment puts the screen in edit mode.
   */
  public static void launch(Context context, int playStatus, GameComment comment, Game game) {
    Intent intent = new Intent(context, PostGameCommentActivity2.class);
    intent.putExtra(COMMENT, comment);
    intent.putExtra(GAME, game);
    intent.putExtra(PLAY_STATUS, playStatus);
    context.startActivity(intent);
  }

  /**
   * Used when only the id is known, so the game is loaded over the network; fromExplore only
   * affects the statistics call in onSuccess.
   */
  public static void launch(Context context, int playStatus, long gameId, boolean fromExplore) {
    Intent intent = new Intent(context, PostGameCommentActivity2.class);
    intent.putExtra(GAME_ID, gameId);
    intent.putExtra(FROM_EXPLORE, fromExplore);
    intent.putExtra(PLAY_STATUS, playStatus);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initIntentData();
    setContentView(R.layout.activity_post_game_comment);
    // Binding must come before initView, which reads the bound fields such as mLlPostBottom and
    // mScroll.
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected String getStatisticsPageUrl() {
    // Relies on mGameId being set in initIntentData before the page URL is requested.
    return "游戏评论/gameId=" + mGameId;
  }

  private void initIntentData() {
    mFromExplore = getIntent().getBooleanExtra(FROM_EXPLORE, false);
    mComment = (GameComment) getIntent().getSerializableExtra(COMMENT);
    mGame = (Game) getIntent().getSerializableExtra(GAME);
    // A value of -1 means no id extra was given, in which case the id is taken from the game when
    // there is one.
    mGameId = getIntent().getLongExtra(GAME_ID, -1);
    if (mGame != null && mGameId == -1) {
      mGameId = mGame.getId();
    }
    // The status to preselect falls back to 2 when the extra is missing; hasChange later replaces
    // it with the loaded comment's status.
    mOriginStatus = getIntent().getIntExtra(PLAY_STATUS, 2);
  }

  private void initView() {
    // The bottom holder is created first because onGetMyComment, which can run a few lines below,
    // pushes photos into it.
    mBottomHolder = new BottomHolder(mLlPostBottom).bindContentView(mScroll).bindEditView(mEtComment);
    if (mGame != null) {
      initPlayStatusButtonAndRelateUi();
    } else {
      // The play-status buttons are built only once the game arrives, in onGetGame; until then
      // selectedPlayStatus falls back to mOriginStatus.
      new GameDetailPresenter(this).getGame(mGameId);
    }
    if (mComment != null) {
      isEdit = true;
      onGetMyComment(mComment);
    }
  }

  @Override
  public void onGetGame(Game game) {
    mGame = game;
    initPlayStatusButtonAndRelateUi();
    if (game.isCommentedByMe()) {
      new MyGameCommentPresenter(this).getMyComment(mGameId);
      // isEdit is set before the comment arrives; sendWithImageIds patches only when mComment is
      // also present, so a post before the reply arrives takes the post path.
      isEdit = true;
    }
  }

  @Override
  public void onGetMyComment(GameComment comment) {
    // The stored rating is truncated, and 0 is shown as 1; for example, 3.7 displays 3 stars and
    // 0.0 displays 1 star.
    int rating = (int) comment.getRating();
    // 默认为1
    if (rating == 0) {
      rating = 1;
    }
    mRatingBar.setRating(rating);
    this.mComment = comment;
    // The text is HTML-escaped before newlines become <br/>, so Html.fromHtml shows it literally.
    // For example, "a<b\nc" becomes "a&lt;b<br/>c" and displays as "a<b", a line break, then "c";
    // without escaping, "<b" would be read as a tag.
    String content = TextUtils.htmlEncode(this.mComment.getContent()).replaceAll("\n", "<br/>");
    mEtComment.setText(Html.fromHtml(content));
    //set image
    imageCache = comment.getImages();
    setImageToPhotoPanel();
  }

  private void setImageToPhotoPanel() {
    // Null media and empty URLs are skipped. mOriginImages is assigned only for a non-empty list,
    // so it stays null for a comment without images, and hasPhotoChanged then treats any photo as
    // new.
    if (imageCache != null && imageCache.size() > 0) {
      List<String> images = new ArrayList<>();
      for (Media m : imageCache) {
        if (m != null && !TextUtils.isEmpty(m.getUrl())) {
          images.add(m.getUrl());
        }
      }
      mOriginImages = images;
      mBottomHolder.setPhotos(images);
    }
  }

  private void initPlayStatusButtonAndRelateUi() {
    mPlayStatusHolder = new PlayStatusButtonViewHolder(mStatusButtonBar);
    mPlayStatusHolder.bind(mGame, mOriginStatus);
    // Each status change re-runs the status-dependent UI, and the call below applies it once for
    // the initial selection.
    mPlayStatusHolder.setOnCheckChangeListener(
        new PlayStatusButtonViewHolder.OnCheckChangeListener() {
          @Override public void onCheckChange(int playStatus) {
            initPlayStatusRelateUi();
          }
        });
    initPlayStatusRelateUi();
  }

  private void initPlayStatusRelateUi() {
    int status = mPlayStatusHolder.getSelectPlayStatus();
    // Status 1 hides both the rating bar and the star tip; any other status shows them.
    int ratingVisible = status == 1 ? View.GONE : View.VISIBLE;
    mRatingBar.setVisibility(ratingVisible);
    mTvTipClickStar.setVisibility(ratingVisible);

    int hintRes = status == 1
        ? R.string.hint_game_comment_want_play : R.string.hint_game_comment_playing;
    mEtComment.setHint(hintRes);

    // The pre-register toggle is touched only for a game that can be pre-registered and is not
    // yet; otherwise its visibility is left as the holder set it.
    if (mGame != null && mGame.isPreregistable() && !mGame.isPreregisted()) {
      mBottomHolder.setPreregistVisible(status == 1 ? true : false);
    }
  }

  @OnClick(R.id.iv_close) public void onCloseClicked() {
    if (hasChange()) {
      alertConfirmExit();
    } else {
      finish();
    }
  }

  private void alertConfirmExit() {
    new SimpleDialog(this).setMessage(R.string.exit_edit)
        .setNegativeButton("否")
        .setPositiveButton("是", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
          }
        })
        .show();
  }

  private boolean hasChange() {
    boolean hasRatingChange = false;
    // The rating counts only when the rating bar is in use (status not 1). The baseline is 5 for a
    // new comment, otherwise the truncated stored rating with a minimum of 1, which matches what
    // onGetMyComment displayed; for example, a stored 0.0 gives a baseline of 1 against 1 shown
    // star, so there is no change.
    if (selectedPlayStatus() != 1) {
      float originRating = 5;
      if (mComment != null) {
        originRating = Math.max(1, (int) mComment.getRating());
      }
      hasRatingChange = mRatingBar.getRating() != originRating;
    }
    if (mComment != null) {
      // Overwrites mOriginStatus with the loaded comment's status, which also changes what
      // selectedPlayStatus falls back to afterwards.
      mOriginStatus = mComment.getStatus();
    }
    boolean hasStatusChange = mOriginStatus != selectedPlayStatus();

    return hasRatingChange || hasStatusChange || hasContentChange() || hasPhotoChanged();
  }

  // Falls back to mOriginStatus until the play-status buttons exist.
  private int selectedPlayStatus() {
    return mPlayStatusHolder == null ? mOriginStatus : mPlayStatusHolder.getSelectPlayStatus();
  }

  private boolean hasContentChange() {
    String text = mEtComment.getText().toString().trim();
    String originText = "";
    if (mComment != null) {
      originText = mComment.getContent();
    }
    return !TextUtils.equals(text, originText);
  }

  private boolean hasPhotoChanged() {
    // The comparison is by position, so originals [a, b] against current [b, a] count as changed,
    // as does any difference in size.
    List<String> photos = mBottomHolder.getPhotos();
    if (ListUtils.isEmpty(mOriginImages)) {
      return !ListUtils.isEmpty(photos);
    } else {
      if (ListUtils.isEmpty(photos) || mOriginImages.size() != photos.size()) {
        return true;
      } else {
        for (int i = 0; i < photos.size(); i++) {
          String url1 = mOriginImages.get(i);
          String url2 = photos.get(i);
          if (!TextUtils.equals(url1, url2)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @OnClick(R.id.tv_post) public void onPostClicked() {
    // Short-circuit order means a photo failure shows only its own toast, and the loading dialog
    // appears only when both checks pass.
    if (checkPhoto() && checkContent()) {
      showLoadingDialog();
      send();
    }
  }

  private boolean checkPhoto() {
    return Checker.checkPhoto(mBottomHolder.getPhotos());
  }

  private boolean checkContent() {
    String content = mEtComment.getText().toString();
    int status = selectedPlayStatus();
    return Checker.checkContent(content, status);
  }

  private void send() {
    // Created lazily on the first post and reused for retries after an error.
    if (mPresenter == null) {
      mPresenter = new GameCommentPostPresenter(this);
    }
    List<String> photos = mBottomHolder.getPhotos();
    if (ListUtils.isEmpty(photos)) {
      // With no photos, no upload step happens and the bean carries null image ids.
      sendWithImageIds(null);
    } else {
      sendWithImages(photos);
    }
  }

  private void sendWithImages(List<String> photos) {
    // Gets both the loaded media and the current paths; the resulting ids come back through
    // onGetImageIds.
    mPresenter.patchOrPostWithImages(imageCache, photos);
  }

  @Override public void onGetImageIds(String[] imageIds) {
    sendWithImageIds(imageIds);
  }

  private void sendWithImageIds(String[] imageIds) {
    GameCommentPostBean bean = new GameCommentPostBean();
    bean.imageIds = imageIds;
    bean.content = mEtComment.getText().toString();
    bean.playStatus = selectedPlayStatus();
    // Sent even when the rating bar is hidden for status 1, truncated and raised to at least 1,
    // the same rule as onGetMyComment.
    bean.rating = (int) mRatingBar.getRating();
    // 默认为1
    if (bean.rating == 0) {
      bean.rating = 1;
    }

    // 发表 或是 修改评论
    if (isEdit && mComment != null) {
      mPresenter.patchGameComment(mGameId, mComment.getId(), bean);
    } else {
      mPresenter.postGameComment(mGameId, bean);
    }
  }

  @Override public void onError(Throwable e) {
    // Only the loading dialog is dismissed, so the screen stays open with its input for another
    // attempt.
    NewToast.show(ErrorHandler.getErrorMessage(e), false);
    hideLoadingDialog();
  }

  @Override public void onSuccess(boolean isPatch, GameComment comment) {
    hideLoadingDialog();
    NewToast.show(isPatch ? "修改评论成功!" : "发表评论成功!", true);
    if (mFromExplore) {
      Statistics.recommendExploreComment(mGameId, comment.getId());
    }
    // The saved comment is broadcast on the default EventBus for any screen subscribed to
    // GameComment.
    EventBus.getDefault().post(comment);
    finish();
    // Checked after finish(); the pre-register dialog uses only mGameId and is shown in its own
    // transparent activity rather than in this one.
    if (selectedPlayStatus() == 1 && mBottomHolder.isPreregistChecked()) {
      // 预注册
      PreregistDialog.showInTransparentActivity(mGameId);
    }
  }

  @Override public void onBackPressed() {
    // Back first closes the emotion keyboard, then the photo panel, and only then leaves; leaving
    // this way does not go through the hasChange confirmation.
    if (mBottomHolder.isEmotionShow()) {
      mBottomHolder.hideEmotionKb();
    } else if (mBottomHolder.isPickPhotoPanelShow()) {
      mBottomHolder.hidePickPhoto();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void setCallActivityResult(Func3<Integer, Integer, Intent, Void> callActivityResult) {
    // Only one callback is held, so a later registration replaces the earlier one.
    mActivityResultCallback = callActivityResult;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (mActivityResultCallback != null) {
      // Every result is forwarded unfiltered; the callback must check requestCode itself.
      mActivityResultCallback.call(requestCode, resultCode, intent);
    }
  }
}
