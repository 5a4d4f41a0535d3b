package com.peltevan.gulutool.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * annotation describing the router path of a method to be accessed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EnteranceMethod {
    /**
     * Kept at runtime, so reflection can read this path from the annotated method.
     */
    String methodPath();
}
