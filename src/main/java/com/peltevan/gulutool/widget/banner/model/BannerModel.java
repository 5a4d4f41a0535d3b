package com.peltevan.gulutool.widget.banner.model;

/**
 * One page of a banner: its picture and its title.
 */
public class BannerModel {
    public String imgUrl;
    public String content;
}
