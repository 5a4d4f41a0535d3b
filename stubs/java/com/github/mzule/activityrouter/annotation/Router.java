/* Stand-in for ActivityRouter's annotations (com.github.mzule.activityrouter), which no registry serves.
   No processor reads them here: the mappings they would give are the RouterMapping_* files in src. */
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The URL patterns ("game/:gameId") that open the annotated activity, and the types of their values. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] intParams() default "";

    String[] longParams() default "";

    String[] booleanParams() default "";
}
