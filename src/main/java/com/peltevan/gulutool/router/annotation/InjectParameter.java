/*
 * Annotation with one required key string; it declares no target or retention, so Java's defaults
 * apply.
 */
package com.peltevan.gulutool.router.annotation;

public @interface InjectParameter {
    String key();
}
