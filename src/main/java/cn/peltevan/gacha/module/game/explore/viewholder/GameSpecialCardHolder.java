/*
 * Shows the first game special in a section as a card with a heading, a subheading, a cover scaled
 * to the screen width, a count label and a row of up to five game icons. The constructor works out
 * the cover height and icon width once from the screen width. onBind fills the text and cover,
 * then either rebinds the five existing icon views or clears the row and builds new ones. Tapping
 * an icon opens that game's detail page, and tapping the card opens the special stored by the last
 * bind.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.special.GameSpecialDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.List;

public class GameSpecialCardHolder extends MViewHolder<UISection> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_cover)
    MediaImageView mIvCover;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.ll_game_icons)
    LinearLayout mLlGameIcons;
    /**
     * Set on bind from the section's first element and read by the card's click handler.
     */
    private GameSpecial mSpecial;
    /**
     * Side length in pixels of each square icon, scaled with the cover.
     */
    private int mIconWidth;
    private int dp10;

    public GameSpecialCardHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_explore_single_special);
       // The cover width is the screen width minus 32dp, and its height keeps a 343 to 193 ratio.
       // For example, on a 1080px screen where 32dp is 96px, the cover width is 984, the height is
       // 553 and the icon width is 143.
       int coverWidth= DisplayUtil.getScreenWidth()-DisplayUtil.dp2px(32);
        ViewGroup.LayoutParams lp = mIvCover.getLayoutParams();
        // Multiplying by 1.0f forces float division before the cast truncates the result.
        lp.height= (int) ((coverWidth*1.0f/343)*193);
        mIvCover.setLayoutParams(lp);
        mIconWidth=(int) ((coverWidth*1.0f/343)*50);
        dp10=DisplayUtil.dp2px(10);
        itemView.setOnClickListener(this::onItemClick);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBind(UISection section, int position) {
        // Only the first special is shown; an empty or missing list leaves the card with its
        // previous content.
        List<GameSpecial> specials = section.getData();
        if (!ListUtils.isEmpty(specials)) {
            mSpecial = specials.get(0);
            mTvTitle.setText(mSpecial.getHeading());
            mTvDesc.setText(mSpecial.getSubheading());
            mIvCover.setMedia(mSpecial.getHeaderImage());
            // %d takes the special's count, and the DefaultLocale lint warning is suppressed for
            // this String.format.
            mTvMore.setText(String.format("全部\n%d款\n游戏",mSpecial.getCount()));
            List<Game> games = mSpecial.getGames();
            // Existing icon views are reused only when there are at least five games and the row
            // holds exactly five views. Any other case, such as three games, rebuilds the row with
            // as many icons as there are games, up to five.
            if (games.size() >= 5 && mLlGameIcons.getChildCount() == 5) {
                reBindIcons(games);
            } else {
                // Clearing first keeps the row from growing on each bind.
                mLlGameIcons.removeAllViews();
                addGameIcons(games);
            }
        }
    }



    /**
     * Each view's image and click listener are replaced. Every view keeps the layout params it got
     * when created.
     */
    private void reBindIcons(List<Game> games) {
        // Runs five times; onBind calls this only when the list has at least five games and the
        // row holds five views, so each index exists.
        for (int i = 0; i < 5; i++) {
            Game game = games.get(i);
            MediaImageView iconView = (MediaImageView) mLlGameIcons.getChildAt(i);
            iconView.setMedia(game.getIcon());
            // The lambda captures this iteration's game and replaces the listener set by the
            // previous bind.
            iconView.setOnClickListener(v -> GameDetailActivity.launch(mContext, game.getId()));
        }
    }

    /**
     * Icons get an 8dp corner radius; the caller supplies the layout params when it adds the view.
     */
    private MediaImageView createGameIconView(Game game) {
        MediaImageView iconView = new MediaImageView(mContext);
        iconView.setMedia(game.getIcon());
        iconView.setCornerRadiusDp(8);
        iconView.setOnClickListener(v -> GameDetailActivity.launch(mContext, game.getId()));
        return iconView;
    }

    private void addGameIcons(List<Game> games) {
        if (!ListUtils.isEmpty(games)) {
            int size = games.size();
            // Caps the row at five icons: eight games give five views, and three games give three.
            if (games.size() >= 5) {
                size = 5;
            }
            for (int i = 0; i < size; i++) {
                Game game = games.get(i);
                MediaImageView iconView = createGameIconView(game);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIconWidth, mIconWidth);
                // Every icon after the first gets a 10dp left gap, so five icons take five widths
                // plus four gaps.
                if (i!=0)
                lp.leftMargin=dp10;
                mLlGameIcons.addView(iconView, lp);
            }
        }
    }

    private void onItemClick(View view) {
        GameSpecialDetailActivity.launch(mContext,mSpecial);
    }
}
