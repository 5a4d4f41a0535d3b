/*
 * Annotation for types that carries a required enterancePath string and is kept at runtime so
 * reflection can read it.
 */
package com.peltevan.gulutool.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnteranceClass {
    String enterancePath();
}
