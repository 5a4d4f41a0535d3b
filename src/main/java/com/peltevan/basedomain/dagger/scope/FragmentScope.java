package com.peltevan.basedomain.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 这是一个Fragment级别的Scope，包含的类，只能在Fragment存活的时候注入，Fragment销毁后
 * 此类不存在
 *
 * @see FragmentScope
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
