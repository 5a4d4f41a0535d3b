package com.peltevan.basedomain.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 这是一个Activity级别的Scope，包含的类，只能在Activity存活的时候注入，Activity销毁后
 * 此类不存在
 *
 * @see ActivityScope
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
