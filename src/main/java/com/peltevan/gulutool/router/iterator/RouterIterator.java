package com.peltevan.gulutool.router.iterator;

import com.peltevan.gulutool.router.routertype.build.Builder;

/**
 * hook invoked with a router builder.
 */
public interface RouterIterator {
    /**
     * The meaning of the boolean return is decided by whoever invokes this hook.
     */
    boolean onRouter(Builder routerBuilder);
}
