package cn.peltevan.gacha.module.home.adapter;

import cn.peltevan.gacha.module.home.HomeBannerItemViewHolder;

/**
 * The banner carousel of the older home list: a BannerAdapter whose pages are home banner items.
 */
public class NewBannerAdapter extends BannerAdapter {

    public NewBannerAdapter() {
        setBannerItemHolderCreator((container, pos) -> new HomeBannerItemViewHolder(container));
    }
}
