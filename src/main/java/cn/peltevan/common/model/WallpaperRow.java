/*
 * One row of wallpapers with an id and a layout type, TYEP_H (1) or TYPE_V (2). It has only
 * getters, and type stays 0, matching neither constant, until something sets the field.
 */
package cn.peltevan.common.model;

import java.util.List;

public class WallpaperRow {

    public static final int TYEP_H = 1;
    public static final int TYPE_V = 2;

    private List<Media> wallpapers;
    private Long id;

    private int type;

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public List<Media> getWallPapers() {
        return wallpapers;
    }
}
