package cn.peltevan.gacha.module.comic.tracker;

/**
 * Remembers the picture quality last picked in the reader's dialogs (TYPE_HEIGHT, TYPE_CLEAR,
 * TYPE_FLUENT) as the code the dialogs highlight: 800, 700, 600; 0 before any pick.
 */
public class ComicEventTracker {
    private static int brightnessType;

    public static void setBrightnessType(String type) {
        if ("TYPE_HEIGHT".equals(type)) {
            brightnessType = 800;
        } else if ("TYPE_CLEAR".equals(type)) {
            brightnessType = 700;
        } else if ("TYPE_FLUENT".equals(type)) {
            brightnessType = 600;
        }
    }

    public static int getBrightnessType() {
        return brightnessType;
    }
}
