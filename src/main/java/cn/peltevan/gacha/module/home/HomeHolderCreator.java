/*
 * Maps each mixed home feed entry to a view type code and builds the matching view holder for
 * MultipleAdapter. getItemViewType sorts entries by runtime class and their type fields.
 * onCreateViewHolder switches on that code and falls back to ErrorViewHolderRelease for anything
 * it does not recognise, including -2. It keeps the most recently created banner holder so
 * HomeFragment can start and stop its loop.
 */
package cn.peltevan.gacha.module.home;

import android.view.ViewGroup;

import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.Broadcast;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.model.UISection;
import cn.peltevan.gacha.module.game.explore.ErrorViewHolderRelease;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.HomeSpecialHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.RcmArticleHolderNew;
import cn.peltevan.gacha.module.home.viewHolder.RcmGameHolderNew;
import cn.peltevan.gacha.module.home.viewHolder.RecommendArticleViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.RecommendGameViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.SectionAnliViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.SectionLiveHolder;
import cn.peltevan.gacha.module.viewHolder.HomeBannerViewHolder;

import java.util.List;

public class HomeHolderCreator extends MultipleAdapter.ViewHolderCreator {
    private static final String TAG = "HomeHolderCreator";
    private static final int BANNER = 1;
    private static final int RCM_GAME = 2;
    private static final int RCM_ARTICAL = 3;
    private static final int ANLI_WALL = 4;
    private static final int GAME_SPECIAL = 5;
    private static final int LIVE = 6;
    private static final int RCM_GAME_NEW = 7;
    private static final int RCM_ARTICLE_NEW = 8;

    /**
     * Null until a BANNER holder is created, then replaced each time another one is built.
     */
    private HomeBannerViewHolder mBannerHolder;

    public HomeBannerViewHolder getBannerHolder() {
        return mBannerHolder;
    }

    @Override
    public int getItemViewType(Object item, int position) {
        // A list counts as a banner row only when it is non-empty and its first element is a
        // Banner; any other list ends up as -2.
        if (item instanceof List) {
            List list = (List) item;
            if (list.size() != 0)
                if (list.get(0) instanceof Banner) {//banner
                    return BANNER;
                }
        }
        if (item instanceof Recommendation) {
            Recommendation rcm = (Recommendation) item;
            // Type 5 is a game and type 1 an article; styleFromSection 2 picks the older holder
            // and any other value picks the new one. For example, type 5 with style 2 gives
            // RCM_GAME (2), and type 5 with style 3 gives RCM_GAME_NEW (7).
            if (rcm.type == 5) {//game
                return rcm.styleFromSection == 2 ? RCM_GAME : RCM_GAME_NEW;
            } else if (rcm.type == 1) {//article
                return rcm.styleFromSection == 2 ? RCM_ARTICAL : RCM_ARTICLE_NEW;
            }
        }
        if (item instanceof UISection) {
            UISection section = (UISection) item;
            // Only section types 6 and 5 are mapped (to ANLI_WALL and GAME_SPECIAL); any other
            // section falls through to -2.
            if (section.type == 6)
                return ANLI_WALL;
            else if (section.type == 5)
                return GAME_SPECIAL;
        }
        if (item instanceof Broadcast) {
            return LIVE;
        }


        // -2 matches no case in onCreateViewHolder, so such entries get an ErrorViewHolderRelease.
        return -2;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder result;
        switch (viewType) {
            case BANNER:
                // Stored so getBannerHolder can return it; if the adapter creates a second banner
                // holder, this reference moves to the newer one.
                mBannerHolder = new HomeBannerViewHolder(parent);
                mBannerHolder.setPosition(1);
                result = mBannerHolder;
                break;
            case RCM_GAME:
                result = new RecommendGameViewHolder(parent);
                break;
            case RCM_ARTICAL:
                result = new RecommendArticleViewHolder(parent);
                break;
            case ANLI_WALL:
                SectionAnliViewHolder anliWallViewHolder = new SectionAnliViewHolder(parent);
                anliWallViewHolder.setPosition(1);
                result = anliWallViewHolder;
                break;
            case GAME_SPECIAL:
                HomeSpecialHolder holder = new HomeSpecialHolder(parent);
                holder.setPosition(1);
                result = holder;
                break;
            case LIVE:
                result = new SectionLiveHolder(parent);
                break;
            case RCM_GAME_NEW:
                result = new RcmGameHolderNew(parent);
                break;
            case RCM_ARTICLE_NEW:
                result = new RcmArticleHolderNew(parent);
                break;
            default:
                // Any code not listed above, including -2, gets the error holder rather than null.
                result = new ErrorViewHolderRelease(parent);
                break;
        }
        return result;
    }
}
