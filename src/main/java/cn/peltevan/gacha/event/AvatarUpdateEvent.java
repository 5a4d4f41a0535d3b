/*
 * Event carrying a new avatar Media and its URL, taken from it at construction.
 */
package cn.peltevan.gacha.event;

import cn.peltevan.common.model.Media;

public class AvatarUpdateEvent {

    public Media media;
    public String avatarUrl;

    public AvatarUpdateEvent(Media media) {
        this.media = media;
        this.avatarUrl = media.getUrl();
    }

}
