/*
 * Shows all comments of one game, which is passed in the launch intent. The activity hosts
 * GameDetailCommentFragment in a container under a fixed title. A comment bar shows the stored
 * user's avatar and whether the game is already commented. Tapping the bar opens the comment
 * editor after a login check. A deletion event matching the fragment's own comment switches the
 * bar back to not commented.
 */
package cn.peltevan.gacha.module.game.template.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.comment.GameDetailCommentFragment;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity2;
import cn.peltevan.gacha.module.game.event.DeleteGameCommmentEvent;

import org.greenrobot.eventbus.Subscribe;

public class GameCommentListActivity extends BaseActivity {
    /**
     * Intent extra key: launch writes the game under it and onCreate reads it back.
     */
    private static final String GAME = "game";
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    private Game mGame;
    private GameDetailCommentFragment mFragment;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public static void launch(Context context, Game game) {
        Intent intent = new Intent(context, GameCommentListActivity.class);
        intent.putExtra(GAME, game);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_comment_list);
        ButterKnife.bind(this);
        mTvTitle.setText("全部评价");

        // The extra must be present, because setCommentbar dereferences mGame directly.
        mGame = (Game) getIntent().getSerializableExtra(GAME);

        setCommentbar();

        mFragment = GameDetailCommentFragment.newInstance(mGame);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commit();
    }

    @OnClick(R.id.ll_bar)
    public void onCommentBarClicked() {
        // The editor opens only when isAndLogin returns true; otherwise nothing is posted from
        // here.
        if (isAndLogin()) {
            PostGameCommentActivity2.launch(this, mGame.getId());
        }
    }

    private void setCommentbar() {
        UserFull user = UserUtils.getUserFull(GameCommentListActivity.this);
        // If there is no stored user, or it has no inner user record, the avatar view keeps
        // whatever its layout shows.
        if (user != null && user.getUser() != null) {
            AliImage.load(user.getUser().getAvatorUrl()).asCircle(DisplayUtil.dp2px(12)).into(mIvAvatar);
        }
        mTvNotice.setText(mGame.isCommentedByMe() ? "已评价" : "发表评价");
    }

    @Subscribe
    public void onEvent(DeleteGameCommmentEvent event) {
        GameComment myComment = mFragment.getMyComment();
        // Only a deletion whose id matches this user's own comment flips the game to not
        // commented. The null check on myComment runs first; TextUtils.equals then also treats two
        // null ids as equal.
        if (myComment != null && TextUtils.equals(myComment.getId(), event.commentId)) {
            mGame.setCommented(false);
            // This text matches the not-commented branch of setCommentbar.
            mTvNotice.setText("发表评价");
        }
    }

    @OnClick(R.id.icon_back)
    public void onBackClicked() {
        finish();
    }
}
