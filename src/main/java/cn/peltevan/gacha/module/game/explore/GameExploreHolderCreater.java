/*
 * Maps each UISection to a row view type based on its type and style codes, and builds the
 * matching view holder for MultipleAdapter. getItemViewType returns -1 for anything that is not a
 * UISection or has an unlisted type. onCreateViewHolder turns that, and any other unknown type,
 * into an empty ErrorViewHolderRelease. The last banner holder created is kept so the fragment can
 * start and stop its loop.
 */
package cn.peltevan.gacha.module.game.explore;

import android.view.ViewGroup;

import cn.peltevan.common.model.UISection;
import cn.peltevan.gacha.module.game.explore.viewholder.GameBannerViewHolder;
import cn.peltevan.gacha.module.game.explore.viewholder.GameHorizontalListHolder;
import cn.peltevan.gacha.module.game.explore.viewholder.GameSpecialCardHolder;
import cn.peltevan.gacha.module.game.explore.viewholder.GameSpecialListHolder;
import cn.peltevan.gacha.module.game.explore.viewholder.SpecialGamesViewHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.SectionAnliViewHolder;

public class GameExploreHolderCreater extends MultipleAdapter.ViewHolderCreator{
    /**
     * Adapter view-type ids. They are separate from the section type codes they are chosen from.
     */
    private static final int BANNER = 1;
    private static final int ANLI_WALL = 2;
    private static final int SPECIAL_LIST = 3;
    private static final int GAME_H_SMALL = 4;
    private static final int GAME_H_BIG = 5;
    private static final int GAMES_CARD = 6;

    @Override
    public int getItemViewType(Object obj, int position) {
        if (obj instanceof UISection) {
            UISection section = (UISection) obj;
            // Type 2 gives BANNER and type 6 gives ANLI_WALL. Type 5 with style 4 gives
            // GAME_H_BIG, with style 5 gives GAMES_CARD, and with any other style gives
            // SPECIAL_LIST. Type 4 gives GAME_H_SMALL whatever its style.
            if (section.type == 2) {
                return BANNER;
            } else if(section.type == 6) {
                return ANLI_WALL;
            } else if (section.type == 5) {
                if (section.style == 4) {
                    return GAME_H_BIG;
                } else if (section.style == 5) {
                    return GAMES_CARD;
                } else {
                    return SPECIAL_LIST;
                }
            } else if (section.type == 4) {
                if (section.style == 1) {
                    return GAME_H_SMALL;
                } else{
                    return GAME_H_SMALL;
                }
            }
        }
        return -1;
    }

    /**
     * Null until a banner row is created, and replaced each time one is, so it refers to the
     * latest banner holder.
     */
    private GameBannerViewHolder mBannerHolder;

    public GameBannerViewHolder getBannerHolder() {
        return mBannerHolder;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder holder;
        switch (viewType) {
            case BANNER:
                holder = mBannerHolder = new GameBannerViewHolder(parent);
                break;
            case ANLI_WALL:
                // The anli wall holder gets a white background on this screen.
                holder = new SectionAnliViewHolder(parent);                ((SectionAnliViewHolder)holder).setBackgroundToWhite();
                break;
            case SPECIAL_LIST:
                holder = new GameSpecialListHolder(parent);
                break;
            case GAME_H_SMALL:
                holder = new GameHorizontalListHolder(parent);
                break;
            case GAME_H_BIG:
                holder = new SpecialGamesViewHolder(parent);
                break;
            case GAMES_CARD:
                holder = new GameSpecialCardHolder(parent);
                break;
            default:
                holder = new ErrorViewHolderRelease(parent);
                break;
        }
        return holder;
    }
}
