package com.peltevan.player.data;

/**
 * One definition a source comes in: its format (UrlSource.RTMP, UrlSource.M3U8, ...) and the url to play it.
 */
public class Definition {
    private String format;
    private String url;

    public Definition(String format, String url) {
        this.format = format;
        this.url = url;
    }

    public String getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
