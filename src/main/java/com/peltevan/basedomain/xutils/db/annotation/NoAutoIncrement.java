/*
 * Marker annotation with no members, retained at runtime so reflection can detect it on a field.
 */
package com.peltevan.basedomain.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NoAutoIncrement {
}
