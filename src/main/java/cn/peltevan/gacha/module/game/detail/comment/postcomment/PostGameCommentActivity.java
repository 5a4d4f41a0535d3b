/*
 * A screen for writing or editing the user's comment on a game: star rating, play status, text and
 * photos. It starts from intent extras, fetching the game through GameDetailPresenter when only an
 * id was passed, and fetching the user's existing comment through MyGameCommentPresenter when the
 * game reports one. Posting checks the photos and text, hands any photos to
 * GameCommentPostPresenter, and then patches or posts the comment with the resulting image ids.
 * Closing compares the form with the loaded comment and asks before discarding edits.
 */
package cn.peltevan.gacha.module.game.detail.comment.postcomment;

import android.content.Context;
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

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.ui.dialog.SimpleDialog;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.presenter.GameCommentPostPresenter;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.viewholder.BottomHolder;
import cn.peltevan.gacha.module.game.detail.presenter.MyGameCommentPresenter;
import cn.peltevan.gacha.module.game.detail.viewHolder.PlayStatusButtonViewHolder;
import cn.peltevan.gacha.module.game.dialog.PreregistDialog;
import cn.peltevan.gacha.module.game.presenter.GameDetailPresenter;
import cn.peltevan.gacha.module.widget.CustomRatingBar;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func3;

public class PostGameCommentActivity extends BaseActivity implements IActivityResult,
        GameDetailPresenter.GameDetailView,
        MyGameCommentPresenter.MyGameCommentView,
        GameCommentPostPresenter.PostGameCommentView {
    private static final String TAG = "PostGameCommentActivity";

    /**
     * Extra keys for the serialized GameComment and Game that the first launch overload passes.
     */
    public static final String GAME = "game";
    public static final String COMMENT = "comment";
    /**
     * Only the id-only launch() sets these extras. When absent, the game id falls back to the
     * game's own id, and mFromExplore falls back to false.
     */
    private static final String GAME_ID = "game_id";
    private static final String PLAY_STATUS = "play_status";
    private static final String FROM_EXPLORE = "from_explore";

    /**
     * Set through IActivityResult by a component that needs this activity's results;
     * onActivityResult forwards them to it.
     */
    private Func3<Integer, Integer, Intent, Void> mActivityResultCallback;

    private GameCommentPostPresenter mPresenter;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.rating_bar)
    CustomRatingBar mRatingBar;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    private BottomHolder mBottomHolder;
    @Nullable
    private Game mGame;
    /**
     * Photo URLs taken from the existing comment, the baseline for hasPhotoChanged; null for a new
     * comment or one without images.
     */
    private List<String> mOriginImages;
    @BindView(R.id.ll_post_bottom)
    LinearLayout mLlPostBottom;
    @BindView(R.id.layout_status_button)
    LinearLayout mStatusButtonBar;
    private PlayStatusButtonViewHolder mPlayStatusHolder;
    /**
     * Stays -1 when neither a game id extra nor a game was passed.
     */
    private long mGameId;
    private GameComment mComment;
    /**
     * The existing comment's media list, handed to the presenter together with the photos to send.
     */
    private List<Media> imageCache;
    /**
     * Chooses patch over post in sendWithImageIds; set when a comment with an id is passed in or
     * the loaded game reports one by the user.
     */
    private boolean isEdit = false;
    /**
     * Starting play status and the baseline for hasChange, which overwrites it with the loaded
     * comment's status.
     */
    private int mOriginStatus;
    private boolean mFromExplore;
    @BindView(R.id.tv_tip_click_star)
    TextView mTvTipClickStar;

    /**
     * Opens the form with a ready Game and an optional existing comment, so no game fetch is
     * needed.
     */
    public static void launch(Context context, int status, GameComment comment, Game game) {
        Intent intent = new Intent(context, PostGameCommentActivity.class);
        intent.putExtra(COMMENT, comment);
        intent.putExtra(GAME, game);
        intent.putExtra(PLAY_STATUS, status);
        context.startActivity(intent);
    }

    /**
     * Opens the form from a game id only; the game is fetched, and any existing comment is found
     * through it.
     */
    public static void launch(Context context, int status, long gameId, boolean fromExplore) {
        Intent intent = new Intent(context, PostGameCommentActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(FROM_EXPLORE, fromExplore);
        intent.putExtra(PLAY_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        setContentView(R.layout.activity_post_game_comment);
        ButterKnife.bind(this);

        // initView runs after binding because BottomHolder and the status buttons need the bound
        // views.
        initView();
    }

    private void initIntentData() {
        mFromExplore = getIntent().getBooleanExtra(FROM_EXPLORE, false);
        mComment = (GameComment) getIntent().getSerializableExtra(COMMENT);
        mGame = (Game) getIntent().getSerializableExtra(GAME);
        mGameId = getIntent().getLongExtra(GAME_ID, -1);
        if (mGame != null && mGameId == -1) {
            mGameId = mGame.getId();
        }
        // Defaults to PLAYING when the extra is missing.
        mOriginStatus = getIntent().getIntExtra(PLAY_STATUS, GameComment.PLAYING);
    }

    private void initView() {
        // BottomHolder keeps the chosen photos and the preregister choice and owns a panel that
        // onBackPressed can close; it gets the scroll view and the editor.
        mBottomHolder = (new BottomHolder(mLlPostBottom))
                .bindContentView(mScroll)
                .bindEditView(mEtComment);

        if (mGame != null) {
            initPlayStatusButtonAndRelateUi();
        } else {
            // Without a Game the status buttons cannot be built yet; onGetGame builds them when
            // the fetch returns.
            new GameDetailPresenter(this).getGame(mGameId);
        }

        // A passed comment counts as editable only when it has an id, and its fields go straight
        // into the form without a fetch.
        if (mComment != null && !TextUtils.isEmpty(mComment.getId())) {
            isEdit = true;
            onGetMyComment(mComment);
        }
    }

    @Override
    public void onGetGame(Game g) {
        mGame = g;
        initPlayStatusButtonAndRelateUi();

        // isEdit is set before the comment arrives; until onGetMyComment runs, mComment stays null
        // and sendWithImageIds still posts a new comment.
        if (mGame.isCommentedByMe()) {
            new MyGameCommentPresenter(this).getMyComment(mGameId);
            isEdit = true;
        }
    }

    @Override
    public void onGetGameFailed(Throwable e) {
        // Calls BaseActivity's onError directly, so this class's override that shows a toast and
        // hides the loading dialog does not run.
        super.onError(e);
    }

    @Override
    public void onGetMyComment(GameComment myComment) {
        // Truncates the stored rating and lifts 0 to 1, the same rule hasChange uses for its
        // baseline; for example 3.7 shows as 3 stars and 0.0 as 1.
        int rating = (int) myComment.getRating();
        if (rating == 0) rating = 1;
        mRatingBar.setRating(rating);
        mComment = myComment;
        // The text is HTML-escaped and newlines become <br/> before Html.fromHtml, so markup typed
        // in the comment shows literally and line breaks survive, because fromHtml treats raw
        // newlines as spaces.
        String content = TextUtils.htmlEncode(myComment.getContent()).replaceAll("\n", "<br/>");
        mEtComment.setText(Html.fromHtml(content));

        imageCache = myComment.getImages();
        setImageToPhotoPanel();
    }

    @Override
    public void onGetMyCommentFail(Throwable e) {
        onError(e);
    }

    private void setImageToPhotoPanel() {
        // Null entries and media with empty URLs are skipped; with no media at all, mOriginImages
        // is left as it was.
        if (imageCache != null && imageCache.size() > 0) {
            List<String> images = new ArrayList<>();
            for (Media m : imageCache) {
                if (m != null && !TextUtils.isEmpty(m.getUrl()))
                    images.add(m.getUrl());
            }
            mOriginImages = images;
            mBottomHolder.setPhotos(images);
        }
    }


    /**
     * 初始化操作按钮
     */
    private void initPlayStatusButtonAndRelateUi() {
        // A new holder is bound with mOriginStatus, each status change re-runs
        // initPlayStatusRelateUi, and the direct call applies the starting status.
        mPlayStatusHolder = new PlayStatusButtonViewHolder(mStatusButtonBar);
        mPlayStatusHolder.bind(mGame, mOriginStatus);
        mPlayStatusHolder.setOnCheckChangeListener(playStatus -> initPlayStatusRelateUi());
        initPlayStatusRelateUi();
    }

    /**
     * 切换状态控件关联
     */
    private void initPlayStatusRelateUi() {
        int status = mPlayStatusHolder.getSelectPlayStatus();
        // WANT_PLAY hides the rating bar and its tip.
        int visible = status == GameComment.WANT_PLAY ? View.GONE : View.VISIBLE;
        mRatingBar.setVisibility(visible);
        mTvTipClickStar.setVisibility(visible);
        mEtComment.setHint(status == GameComment.WANT_PLAY ?
                R.string.hint_game_comment_want_play : R.string.hint_game_comment_playing);
        // The preregister option shows only for WANT_PLAY, and only when the game can be
        // preregistered and the user has not done so; otherwise its visibility is left as it is.
        if (mGame != null && mGame.isPreregistable() && !mGame.isPreregisted()) {
            mBottomHolder.setPreregistVisible(status == GameComment.WANT_PLAY);
        }
    }

    @OnClick(R.id.tv_close)
    public void onCloseClicked() {
        // With no changes the screen closes at once; otherwise a yes/no dialog confirms discarding
        // them.
        if (hasChange()) {
            alertConfirmExit();
        } else {
            finish();
        }
    }

    private void alertConfirmExit() {
        new SimpleDialog(this)
                .setMessage(R.string.exit_edit)
                .setNegativeButton("否")
                .setPositiveButton("是", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    /**
     * Rating is ignored for WANT_PLAY. A new comment's baseline rating is 5.0.
     */
    private boolean hasChange() {
        boolean statusChanged;
        boolean ratingChanged;
        if (selectedPlayStatus() != GameComment.WANT_PLAY) {//非想玩
            // Example: an existing rating of 0.0 compares as 1 and 3.8 as 3, and a new comment
            // compares against 5.0, so an untouched new form does not count as changed.
            float originRating = mComment == null ? 5.0f : Math.max(1, (int) mComment.getRating());
            ratingChanged = mRatingBar.getRating() != originRating;
        } else {// 是想玩
            ratingChanged = false;
        }

        if (mComment != null) {
            mOriginStatus = mComment.getStatus();
        }
        statusChanged = mOriginStatus != selectedPlayStatus();

        return ratingChanged || statusChanged || hasContentChange() || hasPhotoChanged();
    }

    // Falls back to mOriginStatus until the play-status buttons exist.
    private int selectedPlayStatus() {
        return mPlayStatusHolder == null ? mOriginStatus : mPlayStatusHolder.getSelectPlayStatus();
    }

    private boolean hasContentChange() {
        // Only the current text is trimmed, so added leading or trailing spaces alone are not a
        // change; a new comment compares against the empty string.
        String txt = mEtComment.getText().toString().trim();
        String origin = mComment == null ? "" : mComment.getContent();
        return !TextUtils.equals(txt, origin);
    }

    private boolean hasPhotoChanged() {
        List<String> currentImages = mBottomHolder.getPhotos();
        // Without original photos, any current photo is a change; with originals, removing them
        // all or any difference in count, URL or order is. Example: [a, b] against [b, a] counts
        // as changed.
        return noImage()
                ? !ListUtils.isEmpty(currentImages)
                : (ListUtils.isEmpty(currentImages) || hasDiff(currentImages));
    }

    private boolean noImage() {
        return ListUtils.isEmpty(mOriginImages);
    }

    private boolean hasDiff(List<String> currentImages) {
        // Sizes are compared first, so the loop reads both lists only within their shared length.
        if (mOriginImages.size() != currentImages.size()) return true;
        for (int i = 0; i < currentImages.size(); i++) {
            String url1 = mOriginImages.get(i);
            String url2 = currentImages.get(i);
            if (!TextUtils.equals(url1, url2)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.tv_post)
    public void onPostClicked() {
        if (Checker.checkPhoto(mBottomHolder.getPhotos())) {
            String content = mEtComment.getText().toString();
            int playStatusSelected = selectedPlayStatus();
            // checkContent shows its own toast when it fails, so nothing more happens here.
            if (Checker.checkContent(content, playStatusSelected)) {
                // The loading dialog shown here is hidden by onError or onSuccess.
                showLoadingDialog();
                send();
            }
        }
    }

    private void send() {
        if (mPresenter == null) {
            mPresenter = new GameCommentPostPresenter(this);
        }

        List<String> images = mBottomHolder.getPhotos();
        // With no photos the comment is sent at once with null image ids; otherwise the photos go
        // to the presenter first, and onGetImageIds carries the resulting ids on.
        if (ListUtils.isEmpty(images)) {
            sendWithImageIds(null);
        } else {
            sendWithImages(images);
        }
    }

    private void sendWithImages(List<String> images) {
        // imageCache is null unless an existing comment was loaded.
        mPresenter.patchOrPostWithImages(imageCache, images);
    }

    @Override
    public void onGetImageIds(String[] imageIds) {
        sendWithImageIds(imageIds);
    }

    private void sendWithImageIds(String[] imageIds) {
        GameCommentPostBean bean = new GameCommentPostBean();
        bean.imageIds = imageIds;
        bean.content = mEtComment.getText().toString();
        bean.playStatus = selectedPlayStatus();
        // The rating is always truncated and at least 1, even when the bar is hidden for WANT_PLAY.
        int rating = (int) mRatingBar.getRating();
        if (rating == 0) rating = 1;
        bean.rating = rating;

        // Patching needs both edit mode and a loaded comment; every other case creates a new
        // comment under mGameId.
        if (isEdit && mComment != null)
            mPresenter.patchGameComment(mGameId, mComment.getId(), bean);
        else
            mPresenter.postGameComment(mGameId, bean);
    }

    @Override
    public void onError(Throwable e) {
        // Handles both presenter failures and onGetMyCommentFail: shows the mapped error message
        // and clears the loading dialog.
        NewToast.show(ErrorHandler.getErrorMessage(e), false);
        hideLoadingDialog();
    }

    @Override
    public void onSuccess(boolean isModify, GameComment comment) {
        hideLoadingDialog();
        String txt = isModify ? "修改评论成功!" : "发表评论成功!";
        NewToast.show(txt, true);

        if (mFromExplore) {
            // Posts that started from explore are also reported to statistics with the game id and
            // the new comment id.
            Statistics.recommendExploreComment(mGameId, comment.getId());
        }

        // The saved comment itself goes out on the EventBus so other screens can react to it.
        EventBus.getDefault().post(comment);

        // finish() only schedules the close, so the lines below still run; the preregister dialog
        // opens in its own transparent activity because this one is ending.
        finish();

        boolean wantToPlay = selectedPlayStatus() == GameComment.WANT_PLAY;
        if (wantToPlay && mBottomHolder.isPreregistChecked()) {//预约
            PreregistDialog.showInTransparentActivity(this.mGameId);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open bottom panel and leaves the screen only when no panel is
        // showing.
        if (mBottomHolder.hasPanelShow()) {
            mBottomHolder.change2idle();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setCallActivityResult(Func3<Integer, Integer, Intent, Void> callActivityResult) {
        mActivityResultCallback = callActivityResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the registered callback after the base class has handled them.
        if (mActivityResultCallback != null) {
            mActivityResultCallback.call(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getStatisticsPageUrl() {
        // Page label for statistics that includes the game id, which is -1 if none was known.
        return "游戏评论/gameId=" + mGameId;
    }
}
