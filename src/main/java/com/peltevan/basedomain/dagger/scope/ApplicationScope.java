package com.peltevan.basedomain.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 这是一个Application级别的Scope，包含的类，只能在Application存活的时候注入，Application销毁后
 * 此类不存在
 *
 * @see ApplicationScope
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
