package com.peltevan.player.option;

import com.peltevan.player.data.UrlSource;

/**
 * The source a VideoPlayer plays: a stream url.
 */
public class AVOption1 extends UrlSource {
    public AVOption1(String url) {
        super(url);
    }
}
