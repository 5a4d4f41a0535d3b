/*
 * Picks the holder for each list item: a WallpaperRow uses its own type, horizontal rows get
 * WallpaperHolderH, vertical rows get WallpaperHolderV, and anything else falls back to the base
 * creator.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import android.view.ViewGroup;

import cn.peltevan.common.model.WallpaperRow;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class WallpaperHolderCreator extends MultipleAdapter.ViewHolderCreator {
    @Override
    public int getItemViewType(Object item, int position) {
        // Any item that is not a WallpaperRow keeps the base class's view type.
        return item instanceof WallpaperRow ? ((WallpaperRow) item).getType() : super.getItemViewType(item, position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == WallpaperRow.TYEP_H) { //横向的
            return new WallpaperHolderH(parent);
        } else if (viewType == WallpaperRow.TYPE_V) { //纵向的
            return new WallpaperHolderV(parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
