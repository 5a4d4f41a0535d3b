/*
 * Qualifier that tells String bindings apart by name, using the three constants below.
 */
package com.peltevan.basedomain.dagger.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 注解是字符串的bean对象标示
 *
 * @see StringType
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface StringType {
    public String value() default TOKEN;

    public static final String ACCESSTOKEN = "accesstoken";
    public static final String WSURL = "wsUrl";
    public static final String TOKEN = "token";
}
