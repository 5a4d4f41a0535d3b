/*
 * Common view of an image as a URL and a color string; Broadcast.Cover implements it.
 */
package cn.peltevan.common.model;

public interface ColorAndUrl {

    String getUrl();

    String getColor();
}
