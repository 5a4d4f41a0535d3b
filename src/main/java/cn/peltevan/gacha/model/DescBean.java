/*
 * Pairs a title with content text; the constructor sets both, but they stay public fields that can
 * be reassigned.
 */
package cn.peltevan.gacha.model;

import java.io.Serializable;

public class DescBean implements Serializable {

    public String title;
    public String content;

    public DescBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
