/* Stand-in for ActivityRouter's annotations (com.github.mzule.activityrouter), which no registry serves. */
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names a module of routes: its patterns are registered by RouterMapping_<name>.map(). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Module {
    String value();
}
