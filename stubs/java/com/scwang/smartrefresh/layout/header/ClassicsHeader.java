/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        // Text only; the library's header also shows an arrow, spinner and update time.
        super(context, attrs, "下拉可以刷新", "正在刷新...", "刷新完成");
    }

    @Override public void onPullingDown(float percent, int offset, int headHeight, int extendHeight) { }
    @Override public void onReleasing(float percent, int offset, int headHeight, int extendHeight) { }
}
