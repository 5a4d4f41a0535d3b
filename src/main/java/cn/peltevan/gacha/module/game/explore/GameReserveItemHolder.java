/*
 * Draws one game row in a vertical list: icon, title, first two platforms, region, first category
 * and genre, and a download button. Tapping the row opens the game's detail screen. Tapping the
 * category or genre tag opens a game list filtered by that tag's first id. The holder stores
 * itself as the row view's tag so a container can recover it from the view.
 */
package cn.peltevan.gacha.module.game.explore;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.config.GameMap;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.widget.DownloadButton;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import com.github.mzule.activityrouter.router.Routers;

import java.util.List;

public class GameReserveItemHolder extends MViewHolder<Game> implements View.OnClickListener {

    /**
     * Row layout passed to the superclass constructor.
     */
    private static final int LAYOUT = R.layout.item_game_vert;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.ico_iv)
    ImageView mIcoIv;         // icon
    @BindView(R.id.title_tv)
    TextView mTitleTv;       // 游戏名称
    @BindView(R.id.platform_tv)
    TextView mPlatformTv;     // 显示支持的运行平台
    @BindView(R.id.category_tv)
    TextView mCategoryTv;     // 游戏类别
    @BindView(R.id.genre_tv)
    TextView mGenreTv;        // 游戏类型
    @BindView(R.id.btn_game_down)
    DownloadButton mDownloadButton;
    @BindView(R.id.line_bottom)
    View mLineBottom;

    @BindView(R.id.line)
    View mLine;

    private Game mGame;

    public GameReserveItemHolder(ViewGroup parent) {
        super(parent, LAYOUT);
        // Lets GameVertHolder.bindData get this holder back from the row view alone.
        itemView.setTag(this);
        itemView.setOnClickListener(this);
    }

    /**
     * Hides the bottom divider, as done for the last row of a stack. No code in this class makes
     * it visible again.
     */
    public void goneLine() {
        mLineBottom.setVisibility(View.GONE);
    }

    @Override
    public void onBind(Game game, int position) {
        // A null game keeps the previous binding, including the mGame used by every click handler.
        if (game == null) {
            return;
        }
        mGame = game;

        mTitleTv.setText(game.getTitle());

        // Icon is drawn at 66 by 66 dp, stretched with fitXY and given 10 dp corners.
        AliImage.load(game.getIconUrl())                    // 加载图标
                .widthDp(66)
                .heightDp(66)
                .fitXY()
                .cornerDp(10)
                .into(mIcoIv);
        // 显示前2个平台
        mPlatformTv.setText(game.getFirstTwoPlatform());


        // Each view hidden here is made visible again when the rebound game has the data.
        String region = game.getPriorityRegionName();
        // The separator before the region shows only when a region name exists. The region text is
        // set either way, so an empty name shows blank.
        if (TextUtils.isEmpty(region)) {
            mLine.setVisibility(View.GONE);

        } else {
            mLine.setVisibility(View.VISIBLE);
        }
        mTvRegion.setText(region);

        List<String> cateIds = game.getCategoryIds();
        if (!ListUtils.isEmpty(cateIds)) {
            // Only the first category id is used, mapped to its display name through GameMap. The
            // genre block below follows the same rule.
            String id = cateIds.get(0);
            String firstCate = GameMap.getCateName(id);

            mCategoryTv.setText(firstCate);
            mCategoryTv.setVisibility(View.VISIBLE);
        } else {
            mCategoryTv.setVisibility(View.GONE);
        }

        List<String> genreIds = game.getGenreIds();
        if (!ListUtils.isEmpty(genreIds)) {
            String firstGenre = GameMap.getGenreName(genreIds.get(0));
            mGenreTv.setText(firstGenre);
            mGenreTv.setVisibility(View.VISIBLE);
        } else {
            mGenreTv.setVisibility(View.GONE);
        }

        // Hands the whole game to the download button and tags its actions with a fixed position
        // label for this section.
        mDownloadButton.setGame(game);
        mDownloadButton.setPosition("游戏/发现/新游预约");
    }


    public View getRootView() {
        return itemView;
    }

    @Override
    public void onClick(View v) {
        GameDetailActivity.launch(mContext, mGame.getId());
    }


    /**
     * Each tag is visible only when its id list is non-empty, so a tag the user can tap has a
     * first id to read. Category builds a games route with cid, genre with gid.
     */
    @OnClick({R.id.category_tv, R.id.genre_tv})
    public void onTagClick(View view) {
        switch (view.getId()) {
            case R.id.category_tv:
                Routers.open(mContext, "gulu://games?cid=" + mGame.getCategoryIds().get(0));
                break;
            case R.id.genre_tv:
                Routers.open(mContext, "gulu://games?gid=" + mGame.getGenreIds().get(0));
                break;
        }
    }
}
