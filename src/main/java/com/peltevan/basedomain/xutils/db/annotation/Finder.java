/*
 * Runtime field annotation whose two strings, valueColumn and targetColumn, are both required, so
 * every use must name the pair.
 */
package com.peltevan.basedomain.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 非表字段
 * 通过当前表的valueColumn值从targetColumn查找得相应值
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Finder {
    String valueColumn();

    String targetColumn();
}
