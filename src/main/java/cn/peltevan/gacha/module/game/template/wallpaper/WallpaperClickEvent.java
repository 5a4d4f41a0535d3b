/*
 * Carries the tapped wallpaper's Media from a holder to the fragment over EventBus.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import cn.peltevan.common.model.Media;

public class WallpaperClickEvent {
    public Media media;
    public WallpaperClickEvent(Media media){
        this.media = media;
    }
}
