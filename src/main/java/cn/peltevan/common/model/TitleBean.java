/*
 * Holds a title set at construction plus a content string and an int type, all public and mutable.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

public class TitleBean implements Serializable {

    public TitleBean(String title) {
        this.title = title;
    }

    public String title;

    public String content;
    public int type;
}
