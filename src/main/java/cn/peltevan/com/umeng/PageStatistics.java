package cn.peltevan.com.umeng;

import cn.peltevan.com.umeng.enums.PageType;

/**
 * Entering and leaving a page, as UmengAnalytics reports them.
 */
public class PageStatistics {

    public static void onPageStart(PageType page, String pageTitle, String id) {
        UmengAnalytics.onPageStart(page, pageTitle, id);
    }

    public static void onPageEnd(PageType page, String pageTitle, String id) {
        UmengAnalytics.onPageEnd(page, pageTitle, id);
    }
}
