package com.peltevan.basedomain.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 外键一对一关联
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Foreign {

    /**
     * 对应子类的外键字段
     *
     * @return
     */
    String column() default "";

    /**
     * 对应本类的关联字段
     *
     * @return
     */
    String foreign();
}
