/*
 * Holds the slide list in a field named data, exposed through getSlides and setSlides and returned
 * by reference.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页图片容器
 *
 * @see Banners
 */
public class Banners implements Serializable {

    private ArrayList<Slide> data;

    public void setSlides(ArrayList<Slide> data) {
        this.data = data;
    }

    public ArrayList<Slide> getSlides() {
        return this.data;
    }

}
