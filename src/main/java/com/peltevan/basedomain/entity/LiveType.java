/*
 * Wraps a single cateName String with no id; it stays null until setCateName is called.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class LiveType implements Serializable {

    private String cateName;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }
}
