/*
 * Shows the user's own complaint and review for the game passed in the launching intent, and lets
 * them write or edit either in PublishEditCommentOrReviewActivity. onCreate reads the game, and
 * showGameInfo then does one of two things for each kind: it asks the CommentEditPresenter to load
 * the existing entry, whose result comes back through the callback from createCallback, or it
 * hides that panel and shows the publish button. Each publish or edit button starts the editor
 * with request code 1. onActivityResult displays whatever entry the editor returns and sets
 * resultReturned, which both back paths turn into result code 1 for the caller.
 */
package cn.peltevan.gacha.module.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.gacha.MvpContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BasePresenter;
import cn.peltevan.gacha.base.BaseView;
import cn.peltevan.gacha.mvp.presenter.CommentEditPresenter;
import cn.peltevan.gacha.mvp.view.CommentCallback;
import cn.peltevan.gacha.gquan.module.widget.AuthorInfoView;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.gacha.module.widget.ExpandableTextview;
import cn.peltevan.gacha.network.ApiErrorHelper;

import java.io.Serializable;

public class PublishEditCommentAndReviewActivity extends MvpContentActivity {


    @BindView(R.id.ratingBarStars)
    RatingBar ratingBarStars;
    @BindView(R.id.btn_review)
    Button btnReview;
    @BindView(R.id.tv_review_title)
    TextView tvReviewTitle;
    @BindView(R.id.tv_review_content)
    ExpandableTextview tvReviewContent;
    @BindView(R.id.relative_review)
    RelativeLayout relativeReview;
    @BindView(R.id.btn_complaint)
    Button btnComplaint;
    @BindView(R.id.actor_title)
    TextView actorTitle;
    @BindView(R.id.linear_author)
    LinearLayout linearAuthor;
    @BindView(R.id.tv_complaint_content)
    ExpandableTextview tvComplaintContent;
    @BindView(R.id.relative_complaint)
    RelativeLayout relativeComplaint;
    @BindView(R.id.btn_edit_review)
    Button btnEditReview;
    @BindView(R.id.btn_edit_complaint)
    Button btnEditComplaint;
    private Game game;
    /**
     * Set only in onActivityResult from the editor's reply and read only there.
     */
    private PublishEditCommentOrReviewActivity.PublishType publishType;
    /**
     * Once true it is never cleared, so a later back press still reports result 1 even if further
     * edits return nothing.
     */
    private boolean resultReturned;//标记从编辑界面返回了结果，即新发表了投诉或者评价

    @Override
    public BasePresenter providePresenter() {
        // showGameInfo casts the inherited presenter to CommentEditPresenter, so this must keep
        // returning that type.
        return createPresenter();
    }

    @Override
    public BaseView provideView() {
        // The anonymous CommentCallback receives the presenter's load results and failures.
        return createCallback();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_review_and_comment);
        // Binding has to follow setContentView, since the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // If the extra is missing, game is null and showGameInfo leaves the title and both panels
        // as the layout defines them.
        game = (Game) getIntent().getSerializableExtra("game");
        setActionButtonVisible(false);
        showGameInfo();
    }

    /**
     * 根据已评论、评价的情况显示对应的按钮
     */
    private void showGameInfo() {
        if (game != null) {
            setTitleText(game.getName());
            // When commented, the complaint panel is filled in, and its publish button hidden,
            // only once onCommentLoaded calls showComment.
            if (game.getCommented() == YesNo.yes) {//用户是否评论过游戏
                ((CommentEditPresenter) presenter).loadComment(game);
            } else {
                relativeComplaint.setVisibility(View.GONE);
                btnComplaint.setVisibility(View.VISIBLE);
            }

            // Mirrors the complaint branch; a game can have neither entry, one, or both.
            if (game.getReviewed() == YesNo.yes) {
                ((CommentEditPresenter) presenter).loadReview(game);
            } else {
                relativeReview.setVisibility(View.GONE);
                btnReview.setVisibility(View.VISIBLE);
            }
        }


    }

    public CommentEditPresenter createPresenter() {
        return new CommentEditPresenter();
    }


    /**
     * btnBack is bound here as well, so this handler also serves the on-screen back button besides
     * the four publish and edit buttons.
     */
    @OnClick({R.id.btnBack, R.id.btn_review, R.id.btn_edit_review, R.id.btn_complaint, R.id.btn_edit_complaint})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_review:
            case R.id.btn_complaint:
                // Both publish buttons share this path, and only publishType differs between them;
                // isEdit is false here and true in the edit branch below, which is the only other
                // difference.
                Intent intent = new Intent(PublishEditCommentAndReviewActivity.this, PublishEditCommentOrReviewActivity.class);
                if (v.getId() == R.id.btn_complaint) {
                    intent.putExtra("publishType", PublishEditCommentOrReviewActivity.PublishType.complain);
                } else {
                    intent.putExtra("publishType", PublishEditCommentOrReviewActivity.PublishType.evaluate);
                }
                // The cast selects the Serializable overload of putExtra, matching
                // getSerializableExtra, which onCreate uses to read it.
                intent.putExtra("game", (Serializable) game);
                intent.putExtra("isEdit", false);
                // Request code 1 is the only one onActivityResult accepts.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_edit_review:
            case R.id.btn_edit_complaint:
                Intent intent1 = new Intent(PublishEditCommentAndReviewActivity.this, PublishEditCommentOrReviewActivity.class);
                if (v.getId() == R.id.btn_edit_complaint) {
                    intent1.putExtra("publishType", PublishEditCommentOrReviewActivity.PublishType.complain);
                } else {
                    intent1.putExtra("publishType", PublishEditCommentOrReviewActivity.PublishType.evaluate);
                }
                intent1.putExtra("game", (Serializable) game);
                intent1.putExtra("isEdit", true);
                startActivityForResult(intent1, 1);
                break;
            case R.id.btnBack:
                if (resultReturned) {//有发表评价
                    // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the
                    // caller must test for 1; with no new entry nothing is set and the caller gets
                    // the default RESULT_CANCELED.
                    setResult(1);
                }
                LogUtil.d("-----BTN BACK");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must come before super, which finishes the activity and delivers the result.
        if (resultReturned) {//有发表评价
            setResult(1);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("-----onActivityResult requestCode is " + requestCode + "  resultCode is " + resultCode + "  data is " + data);
        //  返回投诉或者评价
        if (requestCode == 1 && resultCode == 1 && data != null
        ) {
            // publishType decides how returnData is cast: GameComment for complain, GameReview for
            // evaluate; any other value or null skips both branches.
            publishType = (PublishEditCommentOrReviewActivity.PublishType) data.getSerializableExtra("publishType");
            if (publishType == PublishEditCommentOrReviewActivity.PublishType.complain) {
                GameComment gameComment = (GameComment) data.getSerializableExtra("returnData");
                // Edits come back through here too, since only a non-null returnData is checked;
                // the panel is then redrawn with the edited entry.
                if (gameComment != null) {//评论内容，表示是新发布的投诉
                    resultReturned = true;
                    btnComplaint.setVisibility(View.GONE);
                    relativeComplaint.setVisibility(View.VISIBLE);
                    showComment(gameComment);

                }
            } else if (publishType == PublishEditCommentOrReviewActivity.PublishType.evaluate) {
                GameReview gameReview = (GameReview) data.getSerializableExtra("returnData");
                if (gameReview != null) { //评价内容，表示新发布的评价
                    resultReturned = true;
                    btnReview.setVisibility(View.GONE);
                    relativeReview.setVisibility(View.VISIBLE);
                    showReview(gameReview);
                }
            }
        }
    }

    public CommentCallback createCallback() {
        return new CommentCallback() {
            @Override
            public void onCommentLoaded(GameComment gameComment) {
                LogUtil.d("----complaint gameComment author nicker name is " + gameComment.getAuthor().getNickname());
                showComment(gameComment);
            }

            @Override
            public void onCommentLoadFailed(Throwable error) {
                // Only a toast is shown; no retry is made.
                ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(error));
            }

            @Override
            public void onReviewLoaded(GameReview gameReview) {
                showReview(gameReview);
                LogUtil.d("----review Content is " + gameReview.getTextContent());
            }

            @Override
            public void onReviewLoadFailed(Throwable error) {
                ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(error));
            }
        };
    }

    /**
     * 展示已评价的评价内容以及作者信息
     */
    private void showReview(GameReview gameReview) {
        // Hiding the publish button here covers both the loaded path and the newly published path.
        btnReview.setVisibility(View.GONE);
        // A fresh AuthorInfoView is built on each call from the panel, author and creation time;
        // the instance is not kept.
        new AuthorInfoView(relativeReview, gameReview.getAuthor(), gameReview.getCreatedAt());
        // intValue drops any fraction, so a rating of 4.5 shows as 4 stars and 0.5 shows none.
        ratingBarStars.setRating(gameReview.getRating().intValue());
        tvReviewTitle.setText(gameReview.getTitle());
        tvReviewContent.setText(gameReview.getTextContent());
    }

    /**
     * 展示已评论的游戏的评论内容以及作者信息
     */
    private void showComment(GameComment comment) {
        btnComplaint.setVisibility(View.GONE);
        new AuthorInfoView(relativeComplaint, comment.getAuthor(), comment.getCreatedAt());
        tvComplaintContent.setText(comment.getTextContent());
        LogUtil.d("----gameComment content is " + comment.getTextContent());
        // The bar is the review's: the complaint's rating shows on it only where no review is.
        if (relativeReview.getVisibility() == View.GONE) {
            // Unlike the review's rating, this one goes to setRating without intValue.
            ratingBarStars.setRating(comment.getRating());
        }
    }


}
