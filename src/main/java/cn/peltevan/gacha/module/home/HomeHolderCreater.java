/*
 * Maps home-feed items to view-type codes and builds the matching view holder for each code.
 * getItemViewType looks at an item's runtime class and its type and style fields to pick one of
 * eight codes, and returns -2 when nothing matches. onCreateViewHolder switches on that code to
 * construct the holder. The banner holder is also kept in a field so getBannerHolder can return it
 * after creation; the field is replaced each time a banner holder is built.
 */
package cn.peltevan.gacha.module.home;

import android.view.ViewGroup;

import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.Broadcast;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.model.UISection;
import cn.peltevan.gacha.module.game.explore.GameHoriHolder;
import cn.peltevan.gacha.module.game.explore.GameVertHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.RecommendArticleViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.RecommendGameViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.SectionAnliViewHolder;
import cn.peltevan.gacha.module.home.viewHolder.SectionLiveHolder;
import cn.peltevan.gacha.module.home.viewHolder.SectionSpecialViewHolder;
import cn.peltevan.gacha.module.viewHolder.BannerViewHolder;

import java.util.List;

public class HomeHolderCreater extends MultipleAdapter.ViewHolderCreater {
    private static final String TAG = "HomeHolderCreater";

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct from each other and from the -2 fallback.
     */
    private static final int BANNER = 1;
    private static final int RCM_GAME = 2;
    private static final int RCM_ARTICAL = 3;
    private static final int ANLI_WALL = 4;
    private static final int SPECIAL = 5;
    private static final int GAME_H = 6;
    private static final int GAME_V = 7;
    private static final int LIVE = 8;

    /**
     * Most recently created banner holder; null until a BANNER view type has been created.
     */
    private BannerViewHolder mBannerHolder;

    public BannerViewHolder getBannerHolder() {
        return mBannerHolder;
    }

    @Override
    public int getItemViewType(Object obj, int position) {
        // Only the first element is checked. An empty list matches none of the later checks
        // either, so it gets -2.
        if (obj instanceof List) {
            List temp = (List) obj;
            if (temp.size() != 0 && temp.get(0) instanceof Banner) {
                return BANNER;
            }
        }

        if (obj instanceof Recommendation) {
            Recommendation rcm = (Recommendation) obj;
            // Recommendation type 5 maps to RCM_GAME and type 1 to RCM_ARTICAL; any other type
            // falls through to the later checks.
            if (rcm.type == 5)
                return RCM_GAME;
            if (rcm.type == 1)
                return RCM_ARTICAL;
        }

        if (obj instanceof UISection) {
            UISection section = (UISection) obj;
            if (section.type == 6)
                return ANLI_WALL;
            if (section.type == 5)
                return SPECIAL;
            // Section type 4 also depends on style: style 1 gives GAME_H, style 3 gives GAME_V,
            // and any other style falls through.
            if (section.type == 4) {
                if (section.style == 1)
                    return GAME_H;
                if (section.style == 3)
                    return GAME_V;
            }
        }

        if (obj instanceof Broadcast) {
            return LIVE;
        }

        // unknown item type
        return -2;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder holder = null;
        // A viewType with no case, including the -2 fallback, leaves holder null, and that null is
        // returned.
        switch (viewType) {
            case BANNER:
                mBannerHolder = new BannerViewHolder(parent);
                // The banner, anli and special holders get setPosition(1); the other holders are
                // returned without it.
                mBannerHolder.setPosition(1);
                holder = mBannerHolder;
                break;
            case RCM_GAME:
                holder = new RecommendGameViewHolder(parent);
                break;
            case RCM_ARTICAL:
                holder = new RecommendArticleViewHolder(parent);
                break;
            case ANLI_WALL:
                SectionAnliViewHolder sectionAnliViewHolder = new SectionAnliViewHolder(parent);
                sectionAnliViewHolder.setPosition(1);
                holder = sectionAnliViewHolder;
                break;
            case SPECIAL:
                SectionSpecialViewHolder sectionSpecialViewHolder = new SectionSpecialViewHolder(parent);
                sectionSpecialViewHolder.setPosition(1);
                holder = sectionSpecialViewHolder;
                break;
            case GAME_H:
                holder = new GameHoriHolder(parent);
                break;
            case GAME_V:
                holder = new GameVertHolder(parent);
                break;
            case LIVE:
                holder = new SectionLiveHolder(parent);
                break;
        }
        return holder;
    }
}
