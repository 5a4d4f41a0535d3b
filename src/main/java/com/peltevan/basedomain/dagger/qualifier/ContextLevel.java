/*
 * Qualifier that tells apart bindings of the same type by a level string, one of the three
 * constants below.
 */
package com.peltevan.basedomain.dagger.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 组件作用域绑定Context的常量注解
 * 包含以下几个属性：
 * <p>
 * Application——表示在整个应用声明周期生效的组件，注意实现Singleton
 * Activity——表示在Activity生命课周期维护的组件
 * Fragment——表示在Fragment生命周期维护的组件
 *
 * @see ContextLevel
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ContextLevel {
    String value() default APPLICATION;

    String APPLICATION = "Application";
    String ACTIVITY = "Activity";
    String FRAGMENT = "Fragment";
}
