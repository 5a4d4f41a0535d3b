/*
 * Event object carrying a Media and its URL, read once at construction.
 */
package cn.peltevan.gacha.network.event;

import cn.peltevan.common.model.Media;

public class AvatarUpdateEvent {
    public String avatarUrl;
    public Media media;

    public AvatarUpdateEvent(Media media) {
        this.media = media;
        this.avatarUrl = media.getUrl();
    }
}
