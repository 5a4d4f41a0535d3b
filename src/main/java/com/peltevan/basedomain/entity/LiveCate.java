/*
 * Pairs a category name with its int id; LiveType keeps only the name and ChildrenCate adds a
 * logo.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class LiveCate implements Serializable {

    private String cateName;

    private int cateId;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }
}
