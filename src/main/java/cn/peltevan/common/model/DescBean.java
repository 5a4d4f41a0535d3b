/*
 * Serializable pair of a title and its content text, both set at construction.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

public class DescBean implements Serializable{
    public String title;
    public String content;

    public DescBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
