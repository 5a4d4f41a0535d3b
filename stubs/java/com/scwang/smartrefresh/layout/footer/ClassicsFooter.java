/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        // Only text is shown; the library's footer also draws an arrow and a spinner.
        super(context, attrs, "上拉加载更多", "正在加载...", "加载完成");
    }

    @Override public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) { }
    @Override public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) { }
}
