/*
 * A playback source for a URL: choosing a definition also replaces the path and format with that
 * definition's URL and format.
 */
package com.peltevan.player.data;

/**
 * 源数据为url的播放源
 */

public class UrlSource extends PlayerSource {
    public static final String RTMP = "rtmp";
    public static final String M3U8 = "m3u8";

    private String type;

    public UrlSource() {
        super();
    }

    public UrlSource(String url) {
        super(url);
    }

    @Override
    public void setDefinition(Definition definition) {
        super.setDefinition(definition);
        // definition must not be null, because the base class stores it first and then this line
        // dereferences it.
        this.format = definition.getFormat();
        this.data = definition.getUrl();
    }
}
