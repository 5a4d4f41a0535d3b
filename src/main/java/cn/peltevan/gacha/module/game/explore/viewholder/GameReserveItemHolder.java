package cn.peltevan.gacha.module.game.explore.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.config.GameMap;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.widget.DownloadButton;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import com.github.mzule.activityrouter.router.Routers;

import java.util.List;

public class GameReserveItemHolder extends MViewHolder<Game> implements View.OnClickListener {
    private final static int LAYOUT = R.layout.item_game_preregist;
    @BindView(R.id.ico_iv)
    MediaImageView mIcoIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.platform_tv)
    TextView mPlatformTv;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.genre_tv)
    TextView mGenreTv;
    @BindView(R.id.btn_game_down)
    DownloadButton mDownloadButton;
    @BindView(R.id.line_bottom)
    View mLineBottom;
    @BindView(R.id.line)
    View mLine;


    /**
     * Last bound game. Both click handlers read its id and its first category or genre id.
     */
    private Game mGame;

    public GameReserveItemHolder(ViewGroup parent) {
        super(parent, LAYOUT);
        itemView.setTag(this);
        itemView.setOnClickListener(this);
    }

    /**
     * This only hides the bottom divider; onBind never shows it again, so a reused row keeps it
     * hidden.
     */
    public void goneLine() {
        mLineBottom.setVisibility(View.GONE);
    }

    @Override
    public void onBind(Game data, int position) {
        // A null game leaves every view and mGame as they were.
        if (data != null) {
            mGame = data;
            mTitleTv.setText(data.getTitle());
            mIcoIv.setMedia(data.getIcon());
            mPlatformTv.setText(data.getFirstTwoPlatform());
            String region = data.getPriorityRegionName();
            // mLine is shown only when the region name is non-empty; the region text is set either
            // way.
            if (TextUtils.isEmpty(region)) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            mTvRegion.setText(region);
            java.util.List<String> cateIds = data.getCategoryIds();
            // Only the first category id is mapped to a display name through GameMap; an empty or
            // missing list hides the tag instead.
            if (!ListUtils.isEmpty(cateIds)) {
                String firstCateId = cateIds.get(0);
                String firstCate = GameMap.getCateName(firstCateId);
                mCategoryTv.setText(firstCate);
                mCategoryTv.setVisibility(View.VISIBLE);
            } else {
                mCategoryTv.setVisibility(View.GONE);
            }
            List<String> genreIds = data.getGenreIds();
            // The genre tag follows the same rule with the first genre id.
            if (!ListUtils.isEmpty(genreIds)) {
                String firstGenre = GameMap.getGenreName(genreIds.get(0));
                mGenreTv.setText(firstGenre);
                mGenreTv.setVisibility(View.VISIBLE);
            } else {
                mGenreTv.setVisibility(View.GONE);
            }

            // The button receives the whole game plus a fixed position string.
            mDownloadButton.setGame(data);
            mDownloadButton.setPosition("游戏/发现/新游预约");
        }
    }

    public View getRootView() {
        return itemView;
    }

    @Override
    public void onClick(View v) {
        GameDetailActivity.launch(mContext,mGame.getId());
    }


    @OnClick({ R.id.genre_tv, R.id.category_tv})
    public void onTagClick(View view) {
        switch (view.getId()) {
            case R.id.genre_tv:
                Routers.open(mContext, "gulu://games?gid=" + mGame.getGenreIds().get(0));
                break;
            case R.id.category_tv:
                Routers.open(mContext, "gulu://games?cid=" + mGame.getCategoryIds().get(0));
                break;
        }
    }

}
