/*
 * Lets a user rate a game and write or edit a review of it. onCreate asks MyGameCommentPresenter
 * for the user's existing comment. If it arrives, onGetMyComment fills the rating bar and text box
 * and keeps the original values, so the close button can tell whether anything changed. Posting
 * builds a GameCommentPostBean and hands it to GameCommentPostPresenter2: it sends a patch when a
 * comment was loaded and a new post otherwise. On success the activity broadcasts the comment,
 * logs statistics, may open the comment list for template games, and finishes.
 */
package cn.peltevan.gacha.module.game.detail.comment.postcomment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.ui.dialog.SimpleDialog;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.presenter.GameCommentPostPresenter2;
import cn.peltevan.gacha.module.game.detail.presenter.MyGameCommentPresenter;
import cn.peltevan.gacha.module.game.template.comment.GameCommentListActivity;
import cn.peltevan.gacha.module.widget.CustomRatingBar;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostGameCommentActivity2 extends BaseActivity implements
        GameCommentPostPresenter2.GameCommentPostView, MyGameCommentPresenter.MyGameCommentView {
    private static final String GAME = "game";
    private static final String GAME_ID = "game_id";
    @BindView(R.id.rating_bar)
    CustomRatingBar mRatingBar;
    @BindView(R.id.et_comment)
    EditText mEtComment;

    private long mGameId;
    private SimpleDialog mCloseConfirmDialog;
    private MyGameCommentPresenter mMyCommentPresenter;
    /**
     * Set only by onGetMyComment; whether it is null decides between edit and new post in both the
     * close and post handlers.
     */
    private GameComment mComment;
    /**
     * Rating and text shown when the existing comment loaded, kept as the baseline for change
     * detection; mOriginContent stays null if the loaded comment has no text.
     */
    private float mOriginRating;
    private String mOriginContent;

    public static void launch(Context activity, long gameId) {
        Intent intent = new Intent(activity, PostGameCommentActivity2.class);
        intent.putExtra(GAME_ID, gameId);
        activity.startActivity(intent);
    }

    /**
     * Unlike the id-only overload, this also stores the Game itself, which onSendSuccess needs to
     * open the comment list for template games.
     */
    public static void launch(Context activity, Game game) {
        Intent intent = new Intent(activity, PostGameCommentActivity2.class);
        intent.putExtra(GAME, game);
        intent.putExtra(GAME_ID, game.getId());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the extra is missing, and that value is still used as-is for
        // fetching and posting.
        mGameId = getIntent().getLongExtra(GAME_ID, -1);
        setContentView(R.layout.activity_post_game_comment2);
        ButterKnife.bind(this);
        mMyCommentPresenter = new MyGameCommentPresenter(this);
        // The result arrives through onGetMyComment or onGetMyCommentFail; until then mComment is
        // null and the screen behaves as a new review.
        mMyCommentPresenter.getMyComment(mGameId);
    }

    @Override
    public void onGetMyComment(GameComment comment) {
        mComment = comment;
        mOriginRating = comment.getRating();
        mRatingBar.setRating(mOriginRating);
        mOriginContent = comment.getContent();
        if (mOriginContent != null) {
            // The content is HTML-escaped with newlines turned into <br/>, then parsed back with
            // Html.fromHtml, so the box shows plain text with its line breaks; the field keeps
            // this converted form, and later edits are compared against it.
            mOriginContent = TextUtils.htmlEncode(mOriginContent).replaceAll("\n", "<br/>");
            mOriginContent = Html.fromHtml(mOriginContent).toString();
            mEtComment.setText(mOriginContent);
        }
    }

    @Override
    public void onGetMyCommentFail(Throwable error) {

    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        // Trimmed so that text made only of whitespace counts as empty.
        String currText = mEtComment.getText().toString().trim();
        if (mComment != null) {
            // When isCommentChanged returns true it has already shown the confirm dialog, so this
            // branch only needs to finish when nothing changed.
            if (!isCommentChanged(currText)) {
                finish();
            }
        } else {
            // With no loaded comment only the text matters: an empty box closes at once, and any
            // text asks for confirmation.
            if (TextUtils.isEmpty(currText)) {
                finish();
            } else {
                alertConfirmExit();
            }
        }
    }

    /**
     * Compares the current rating and text with the loaded ones and shows the exit dialog on the
     * first difference. A null original text counts as empty: with original rating 4, bar at 4,
     * original text null and an empty box, it returns false.
     */
    private boolean isCommentChanged(String currText) {
        if (mOriginRating != mRatingBar.getRating()) {
            alertConfirmExit();
            return true;
        } else if (!TextUtils.equals(mOriginContent == null ? "" : mOriginContent, currText)) {
            alertConfirmExit();
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_post)
    public void onPostClicked() {
        String text = mEtComment.getText().toString().trim();
        // A zero rating means no star was chosen, so posting is blocked and only a toast is shown.
        if (mRatingBar.getRating() == 0) {
            NewToast.show("请完成评星", false);
        } else {
            GameCommentPostPresenter2 presenter = new GameCommentPostPresenter2(this);
            GameCommentPostBean bean = new GameCommentPostBean();
            bean.content = text;
            // The cast drops any fraction; for example, 3.5 stars is sent as 3.
            bean.rating = (int) mRatingBar.getRating();
            if (mComment != null) {
                presenter.patchGameComment(mGameId, mComment.getId(), bean);
            } else {
                presenter.postGameComment(mGameId, bean);
            }
        }
    }

    /**
     * 提交新评论成功或者修改评论成功都调用
     *
     * @param isPatched 是否是修改评论
     * @param comment   成功回复结果
     */
    @Override
    public void onSendSuccess(boolean isPatched, GameComment comment) {
        NewToast.show(isPatched ? "修改评价成功" : "发表评价成功", true);
        // Published on the default EventBus so any subscriber to GameComment receives the new or
        // updated comment.
        EventBus.getDefault().post(comment);
        Statistics.onGameCommentSuccess(comment.getGameId(), comment.getId());

        // 判断是不是模板游戏，如果是的话，跳转到游戏评论列表页面，否则直接结束
        List<Long> templateGames = ConfigCacher.getConfig().getTemplateGames();
        // contains is checked against the boxed mGameId, and a missing config list skips the jump;
        // the Game extra exists only when the screen was started through launch(Context, Game).
        if (null != templateGames && templateGames.contains(mGameId)) {
            Game game = ((Game) getIntent().getSerializableExtra(GAME));
            if (null != game) {
                //跳转到游戏评论列表页
                GameCommentListActivity.launch(this, game);
            }
        }
        // Statistics gets a Game carrying only the id, with the id also as its title; for example,
        // id 42 gives the title "42".
        Game game = new Game();
        game.setId(mGameId);
        game.setTitle(mGameId + "");
        Statistics.clickGameTemplateCommentSuccess(game);
        // Runs in every case, including after the comment list is launched, so this screen
        // finishes after every successful send.
        finish();
    }

    @Override
    public void onSendError(Throwable e) {
        // Passes the error to BaseActivity's onError before showing the message from ErrorHandler.
        super.onError(e);
        NewToast.show(ErrorHandler.getErrorMessage(e), false);
    }

    private void alertConfirmExit() {
        // Built once and reused on later close attempts; confirming dismisses the dialog and
        // finishes the activity.
        if (mCloseConfirmDialog == null) {
            mCloseConfirmDialog = new SimpleDialog(this)
                    .setMessage(R.string.exit_edit)
                    .setNegativeButton("否")
                    .setPositiveButton("是", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    });
        }
        mCloseConfirmDialog.show();
    }

    @Override
    protected String getStatisticsPageUrl() {
        // For example, game 42 yields a page url ending in gameId=42.
        return "游戏评价/gameId=" + mGameId;
    }
}
