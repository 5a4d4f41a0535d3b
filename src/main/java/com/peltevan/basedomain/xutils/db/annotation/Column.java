/*
 * Runtime field annotation with two optional strings, column and defaultValue, so it can be
 * applied with no arguments at all.
 */
package com.peltevan.basedomain.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表字段
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String column() default "";
    String defaultValue() default "";
}
