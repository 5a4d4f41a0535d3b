/*
 * Base for fragments shown inside a pager, driven by a host that calls onSelect and onUnselect as
 * pages change. Each selection reports a page-enter event and each unselection reports a
 * page-leave event, but only when a subclass supplies a non-null page URL. onFirstSelect runs
 * once, on the first selection only, for lazy setup.
 */
package cn.peltevan.gacha.base;

import android.support.v4.app.Fragment;

import cn.peltevan.common.util.LogUtil;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.Map;

public abstract class BasePagerFragment extends Fragment {

    private boolean firstSelect = true;

    /**
     * Enter and leave events use the same URL and extras getters, so the two events stay paired.
     */
    public void onSelect() {
        String pageUrl = getStatisticsPageUrl();
        Map<String, Object> extras = getStatisticsExtras();
        if (pageUrl != null) {
            Statistics.enterPage2(pageUrl, extras);
        }

        // The flag is cleared after the call, so onFirstSelect runs again only if it threw.
        if (firstSelect) {
            onFirstSelect();
            firstSelect = false;
        }
        LogUtil.i("onSelect", this.getClass().getSimpleName());
    }

    public void onUnselect() {
        String pageUrl = getStatisticsPageUrl();
        Map<String, Object> extras = getStatisticsExtras();

        if (pageUrl != null) {
            Statistics.leavePage2(pageUrl, extras);
        }
    }

    /**
     * The default null turns off statistics reporting for this page.
     */
    protected String getStatisticsPageUrl() {
        return null;
    }

    protected Map<String, Object> getStatisticsExtras() {
        return null;
    }

    protected abstract void onFirstSelect();
}
