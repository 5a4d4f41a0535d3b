/*
 * Serializable pairing of an int typeId with a content string.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

/**
 * 点播列表分类
 */
public class LiveTypeInfo implements Serializable {
    public int typeId;
    public String content;
}
