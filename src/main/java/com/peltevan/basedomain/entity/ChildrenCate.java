/*
 * Holds one named category entry with a logo and an integer id, read and written only through
 * plain getters and setters; ParentCate keeps a list of these.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class ChildrenCate implements Serializable {

    private String cateName;

    private String logo;

    private int cateId;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }
}
