/*
 * Renders one row of the game ranking. onBind writes the one-based rank, marks the top three as
 * selected, and fills the icon, title and one of three layouts picked by GameState.checkState. It
 * gives the game to the DownloadButton and checks the button's state 100 ms later to sync the
 * progress bar from the stored task info. It also registers a listener through which the button
 * pushes live progress, pause and install changes to the same bar. Row clicks open game details,
 * tag clicks open the list filtered by the first category or genre id, and setPosition passes a
 * source label to the button and the click statistics.
 */
package cn.peltevan.gacha.module.game.holder;

import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.filedownloader.download.TaskInfo;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.widget.DownloadButton;
import cn.peltevan.gacha.module.game.widget.GameDownLoadProgressBar;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.util.GameState;
import cn.peltevan.gacha.widget.MediaImageView;

import com.github.mzule.activityrouter.router.Routers;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

/**
 * 游戏排行用
 */

public class GameRankItemHolder extends MViewHolder<Game> implements View.OnClickListener {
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
    DownloadButton mBtnDown;
    @BindView(R.id.tv_game_rank_num)
    TextView mRankNum;
    @BindView(R.id.game_rank_download_bg)
    GameDownLoadProgressBar mProgress;
    @BindView(R.id.rl_tag)
    RelativeLayout mRlTag;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_game_brief)
    TextView mTvGameBrief;

    /**
     * Last non-null game bound; read by the click handlers, the delayed check and the download
     * listener.
     */
    private Game mGame;
    /**
     * Source label from setPosition; onClick compares it with a fixed label before recording a
     * statistic.
     */
    private String mPosition;


    /**
     * Creates the row from the rank layout and makes the whole row clickable.
     */
    public GameRankItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_rank);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onBind(Game data, int pos) {
        if (data != null) {
            mGame = data;
            // pos is zero-based, so position 0 shows 1. Positions 0 to 2 are selected, and
            // position 3, shown as 4, is not.
            mRankNum.setText(String.valueOf(pos + 1));
            if (pos < 3) {
                mRankNum.setSelected(true);
            } else {
                mRankNum.setSelected(false);
            }
            mIvIcon.setMedia(mGame.getIcon());
            mTvTitle.setText(data.getTitle());
            // Without stats the count, score, tag and brief views keep what the previous binding
            // left.
            if (data.getStats() != null) {
                // Pre-registration states show the booking count and the subtitle, with the score,
                // tags and divider hidden.
                if (GameState.checkState(data) == GameState.preregist || GameState.checkState(data) == GameState.preregisted) {
                    if (data.getStats().getPreregisters() != 0) {
                        String downloadNumber = NumberUtil.getDisplayCount(data.getStats().getPreregisters());
                        int downLength = downloadNumber.length();
                        String downDes = String.format("已有%s人预约", downloadNumber);
                        SpannableString sp = new SpannableString(downDes);
                        // Offset 2 skips the two-character prefix, so for a display count of
                        // length 3 only characters 2 to 5, the number, are colored.
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3FD4AA")), 2, downLength + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mDownloads.setText(sp);
                    } else {
                        mDownloads.setText("等你预约");
                    }
                    mRlTag.setVisibility(View.GONE);
                    mTvAvgScore.setVisibility(View.GONE);
                    mVDivider.setVisibility(View.GONE);
                    mTvGameBrief.setVisibility(View.VISIBLE);
                    mTvGameBrief.setText(data.getSubtitle());
                    mDownloads.setVisibility(View.VISIBLE);

                } else {
                    // In the pleaseWaite or toPlay state there is no count, and the score and the
                    // first category and genre tags are shown.
                    if (GameState.checkState(data) == GameState.pleaseWaite || GameState.checkState(data) == GameState.toPlay) {
                        mDownloads.setVisibility(View.GONE);
                        mVDivider.setVisibility(View.GONE);

                        String score = data.getAvgRankString();
                        // An empty score shows a prompt to rate; either way the score view is set
                        // visible just after.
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
                        // The remaining states build a download count the same way, then set the
                        // count view to GONE a few lines later.
                        if (data.getStats().getDownloads() != 0) {
                            mDownloads.setVisibility(View.VISIBLE);
                            String downLoadnumber = NumberUtil.getDisplayCount(data.getStats().getDownloads());
                            int downLength = downLoadnumber.length();
                            String downDes = String.format("已有%s人下载", downLoadnumber);
                            SpannableString sp = new SpannableString(downDes);
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3FD4AA")), 2, downLength + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mDownloads.setText(sp);
                        } else {
                            mDownloads.setText("暂无下载");
                        }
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
            }
            // The button gets the game before the delayed check and the listener setup, and both
            // of these read the button's state.
            mBtnDown.setGame(mGame);

            // A Handler built without arguments uses the current thread's looper and runs the
            // check 100 ms later. It reads mGame and the button state at that time, so a rebind
            // within the window makes it reflect the newer game.
            new Handler().postDelayed(() -> {
                // Task info comes from DownloadButton's static lookup, keyed by the game id as a
                // string.
                TaskInfo taskInfo = DownloadButton.getTaskInfo(mGame.getId().toString());
                // Downloading or connecting gives an active bar at the stored progress over 100,
                // for example 45 gives 0.45. Continuee gives a paused bar, and any other state
                // hides the bar with INVISIBLE.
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
            // A new listener is set on every bind; it updates the bar directly as the button
            // reports events.
            mBtnDown.setDownloadListener(new DownloadButton.DownloadListener() {
                @Override
                public void onProgressChange(long progress, long total) {
                    mProgress.setVisibility(View.VISIBLE);
                    mProgress.setDownloading(true);
                    // Skips the update when total casts to zero, so the bar gets no NaN or
                    // infinite fraction. Otherwise 30 of 120 gives 0.25.
                    if ((int) total != 0) {
                        mProgress.setCurrentPosition((float) progress / (float) total);
                    }
                }
                @Override
                public void onChangeToInstall() {
                    // Once the button switches to install, the bar is removed with GONE rather
                    // than INVISIBLE.
                    mProgress.setVisibility(View.GONE);
                }

                @Override
                public void onPause(long progress, long total) {
                    mProgress.setVisibility(View.VISIBLE);
                    mProgress.setDownloading(false);
                    if ((int) total != 0) {
                        mProgress.setCurrentPosition((float) progress / (float) total);
                    }
                }
            });
        }

    }

    /**
     * Builds a holder around an already inflated rank row through the private constructor.
     */
    public static GameRankItemHolder init(View view) {
        return new GameRankItemHolder(view);
    }

    private GameRankItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Sets the inherited mContext, which the click handlers pass to the detail launch and the
        // router.
        mContext = itemView.getContext();

        itemView.setOnClickListener(this);
    }

    public void bind(Game game) {
        // Position 0 means the row shows rank 1 and is marked selected.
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
        // Ignored until a game is bound. Only the first category or genre id is used, and an empty
        // or missing list opens nothing.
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
