/*
 * A category with a name, id and domain that owns a list of ChildrenCate entries, giving a
 * two-level category tree.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class ParentCate implements Serializable {

    private String cateName;

    private int cateId;

    private String cateDomain;

    private List<ChildrenCate> childrenCate;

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

    public String getCateDomain() {
        return cateDomain;
    }

    public void setCateDomain(String cateDomain) {
        this.cateDomain = cateDomain;
    }

    /**
     * Returns the stored list, so edits through it change this object; it is null until
     * setChildrenCate runs, so callers iterating it must check first.
     */
    public List<ChildrenCate> getChildrenCate() {
        return childrenCate;
    }

    public void setChildrenCate(List<ChildrenCate> childrenCate) {
        this.childrenCate = childrenCate;
    }
}
