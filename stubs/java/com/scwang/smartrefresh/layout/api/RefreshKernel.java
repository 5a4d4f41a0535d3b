/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves. */
package com.scwang.smartrefresh.layout.api;

/** Handed to a header or footer so it can reach the layout. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
