/*
 * Renders one game row in a list. onBind fills the icon and title, then applies one of three
 * layouts chosen by GameState.checkState: a pre-registration count with subtitle, a score with
 * tags, or a score with tags after a download count. It then hands the game to the download button
 * and afterwards syncs the progress bar from that button's state and the task info from
 * DownLoadManager. Instances come either from the ViewGroup constructor or from init on an
 * existing view, and both attach the same list UI handler to the button. Row clicks open the game
 * detail screen, tag clicks open the game list filtered by the first category or genre id, and
 * setPosition stores a source label read by both the button and the click statistics.
 */
package cn.peltevan.gacha.module.game.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.Run;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.filedownloader.download.DownLoadManager;
import cn.peltevan.gacha.filedownloader.download.TaskInfo;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.widget.DownButtonHanlerForList;
import cn.peltevan.gacha.module.game.widget.GameDownLoadProgressBar;
import cn.peltevan.gacha.module.game.widget.GameDownloadButton;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.util.GameState;
import cn.peltevan.gacha.widget.MediaImageView;

import com.github.mzule.activityrouter.router.Routers;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

/**
 * Typed on Game so onBind receives a Game, and registered as the click listener for the whole row.
 */
public class GameItemHolder extends MViewHolder<Game> implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    MediaImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_game_downloads_num)
    TextView mDownloads;
    @BindView(R.id.tv_avg_score)
    TextView mTvAvgScore;
    @BindView(R.id.tv_genre)
    TextView mTvGenre;
    @BindView(R.id.tv_cate)
    TextView mTvCate;
    @BindView(R.id.btn_game_down)
    GameDownloadButton mBtnDown;
    @BindView(R.id.line_divider)
    View mLineDivider;
    @BindView(R.id.game_item_download_bg)
    GameDownLoadProgressBar mProgress;
    @BindView(R.id.rl_tag)
    RelativeLayout mRlTag;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_game_brief)
    TextView mTvGameBrief;

    /**
     * Last non-null game passed to onBind; read later by both click handlers and by the deferred
     * progress task.
     */
    private Game mGame;
    /**
     * Source label set through setPosition; onClick compares it with a fixed label to decide
     * whether to record a statistic.
     */
    private String mPosition;


    public GameItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game);
        itemView.setOnClickListener(this);

        // The list handler is given the progress bar so the button's UI handler can drive it; the
        // private constructor repeats the same pairing.
        DownButtonHanlerForList dbh = new DownButtonHanlerForList();
        dbh.setProgressBar(mProgress);
        mBtnDown.setUIHandler(dbh);
    }

    @Override
    public void onBind(Game data, int pos) {
        // A null game leaves every view as the previous binding left it.
        if (data != null) {
            mGame = data;
            mIvIcon.setMedia(mGame.getIcon());
            mTvTitle.setText(data.getTitle());
            // Without stats none of the three layouts is applied, so the count, score, tag and
            // brief views keep their earlier text and visibility.
            if (data.getStats() != null) {
                if(data.getTitle().equals("战争工厂")){
                    Log.i("tag","......");
                }

                // Pre-registration states show the booking count and the subtitle, and hide the
                // score, tags and divider.
                if (GameState.checkState(data) == GameState.preregist || GameState.checkState(data) == GameState.preregisted) {
                    if (data.getStats().getPreregisters() != 0) {
                        String downloadNumber = NumberUtil.getDisplayCount(data.getStats().getPreregisters());
                        int downLength = downloadNumber.length();
                        String downDes = String.format("已有%s人预约", downloadNumber);
                        SpannableString sp = new SpannableString(downDes);
                        // The span starts at 2 because the prefix before %s is two characters
                        // long, so only the number is colored. A display count of length 3 gives a
                        // span over characters 2 to 5.
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3FD4AA")), 2, downLength + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mDownloads.setText(sp);
                    } else {
                        // Zero pre-registrations shows an invitation text instead of a count.
                        mDownloads.setText("等你预约");
                    }
                    mRlTag.setVisibility(View.GONE);
                    mTvAvgScore.setVisibility(View.GONE);
                    mVDivider.setVisibility(View.GONE);
                    mTvGameBrief.setVisibility(View.VISIBLE);
                    mTvGameBrief.setText(data.getSubtitle());
                    mDownloads.setVisibility(View.VISIBLE);

                } else if (GameState.checkState(data) == GameState.pleaseWaite || GameState.checkState(data) == GameState.toPlay) {
                        // In the pleaseWaite or toPlay state the count is hidden, and the score
                        // and the first category and genre tags are shown.
                        mDownloads.setVisibility(View.GONE);
                        mVDivider.setVisibility(View.GONE);

                        String score = data.getAvgRankString();
                        // An empty score string shows a prompt to rate instead of a number; the
                        // score view is made visible in either case just after.
                        if (TextUtils.isEmpty(score)) {
                            mTvAvgScore.setText("等你来评");
                        } else {
                            mTvAvgScore.setVisibility(View.VISIBLE);
                            mTvAvgScore.setText("评分：" + score);
                        }
                        mTvAvgScore.setVisibility(View.VISIBLE);
                        //标签
                        mRlTag.setVisibility(View.VISIBLE);
                        mTvCate.setText(data.getFirstCateName());
                        mTvGenre.setText(data.getFirstGenreName());
                        mTvGameBrief.setVisibility(View.GONE);

                } else {
                    // All other states build the download count text the same way, with the span
                    // again covering only the number after the two-character prefix.
                    if (data.getStats().getDownloads() != 0) {
                        mDownloads.setVisibility(View.VISIBLE);
                        String downLoadNumber = NumberUtil.getDisplayCount(data.getStats().getDownloads());
                        int downLength = downLoadNumber.length();
                        String downDes = String.format("已有%s人下载", downLoadNumber);
                        SpannableString sp = new SpannableString(downDes);
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3FD4AA")), 2, downLength + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mDownloads.setText(sp);
                    } else {
                        mDownloads.setText("暂无下载");
                    }
                    // In this branch the count view ends hidden, whatever text was set above.
                    mDownloads.setVisibility(View.GONE);
                    mVDivider.setVisibility(View.GONE);

                    String score = data.getAvgRankString();
                    if (TextUtils.isEmpty(score)) {
                        mTvAvgScore.setText("等你来评");
                    } else {
                        mTvAvgScore.setVisibility(View.VISIBLE);
                        mTvAvgScore.setText("评分：" + score);
                    }
                    mTvAvgScore.setVisibility(View.VISIBLE);
                    //标签
                    mRlTag.setVisibility(View.VISIBLE);
                    mTvCate.setText(data.getFirstCateName());
                    mTvGenre.setText(data.getFirstGenreName());
                    mTvGameBrief.setVisibility(View.GONE);
                }
            }

            // The button is given the game first; the deferred task below reads the button's
            // current state.
            mBtnDown.setGame(mGame);
            // Deferred through Run.onMain with 100. The task reads mGame when it runs, so a rebind
            // before then makes it reflect the newer game.
            Run.onMain(() -> {
                TaskInfo taskInfo = DownLoadManager.getTaskInfo(mGame.getId().toString());
                // Downloading or connecting shows an active bar, with the task progress divided by
                // 100, so 45 becomes 0.45.
                if (mBtnDown.getCurrentState() == GameState.downloading || mBtnDown.getCurrentState() == GameState.connecting) {
                    mProgress.setVisibility(View.VISIBLE);
                    mProgress.setDownloading(true);
                    int progress = taskInfo.getProgress();
                    mProgress.setCurrentPosition(progress / 100.0F);
                } else if (mBtnDown.getCurrentState() == GameState.continuee) {
                    mProgress.setVisibility(View.VISIBLE);
                    mProgress.setDownloading(false);
                    int progress = taskInfo.getProgress();
                    mProgress.setCurrentPosition(progress / 100.0F);
                } else {
                    mProgress.setVisibility(View.INVISIBLE);
                }
            }, 100);
        }
    }

    /**
     * Builds a holder around an already inflated row view through the private constructor.
     */
    public static GameItemHolder init(View view) {
        return new GameItemHolder(view);
    }

    private GameItemHolder(View view) {
        super(view);
        // Binds the annotated fields and sets the inherited mContext, which the click handlers
        // pass to the detail launch and the router.
        ButterKnife.bind(this, view);
        mContext = itemView.getContext();

        itemView.setOnClickListener(this);

        DownButtonHanlerForList dbh = new DownButtonHanlerForList();
        dbh.setProgressBar(mProgress);
        mBtnDown.setUIHandler(dbh);
    }

    public void bind(Game game) {
        // Binds with position 0; this holder's onBind does not use the position.
        onBind(game, 0);
    }

    @Override
    public void onClick(View v) {
        // Uses mGame from the last onBind, so the row must have been bound with a game.
        GameDetailActivity.launch(mContext, mGame.getId());
        // Records the in-article click statistic only when the label from setPosition matches the
        // fixed label.
        if (TextUtils.equals("情报详情", mPosition)){
            Statistics.clickGameInArticle(mGame.getId());
        }
    }

    @OnClick({R.id.tv_cate, R.id.tv_genre})
    public void onTagClick(View view) {
        // Clicks are ignored until a game is bound. Only the first id of the matching list is
        // used, and an empty or missing list opens nothing.
        if (mGame != null) {
            if (view.getId() == R.id.tv_cate) {
                List<String> cids = mGame.getCategoryIds();
                if (!ListUtils.isEmpty(cids)) {
                    Routers.open(mContext, "gulu://games?cid=" + cids.get(0));
                }
            } else if (view.getId() == R.id.tv_genre) {
                List<String> gids = mGame.getGenreIds();
                if (!ListUtils.isEmpty(gids)) {
                    Routers.open(mContext, "gulu://games?gid=" + gids.get(0));
                }
            }
        }
    }

    /**
     * Stores the label for onClick and forwards it to the download button when that view is bound.
     */
    public void setPosition(String position) {
        this.mPosition = position;
        if (mBtnDown != null) {
            mBtnDown.setPosition(position);
        }
    }
}
