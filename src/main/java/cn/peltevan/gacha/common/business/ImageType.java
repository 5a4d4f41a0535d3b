/*
 * Selects which folder and file-name prefix a saved picture gets.
 */
package cn.peltevan.gacha.common.business;

public enum ImageType {
    NORMAL,
    WALLPAPER;
}
