/*
 * Forwards each page, like, game-status and banner call unchanged to Statistics, and each plain or
 * valued event to MobclickAgent with Common.context, which must therefore be set before those two
 * are called. Some pairs make the same call under two names: trackLike and trackEvent, and
 * trackGameStatus and reportGameStatus.
 */
package cn.peltevan.com.umeng;

import com.peltevan.gulutool.statistics.Statistics;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import cn.peltevan.com.umeng.enums.GameStatusType;
import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.Common;

/**
 * Page, like and game events of the screens, handed on to Statistics; plain events go to Umeng.
 */
public class UmengAnalytics {

    public static void onPageStart(PageType page, String pageTitle, String id) {
        Statistics.enterPage(page, pageTitle, id);
    }

    public static void onPageEnd(PageType page, String pageTitle, String id) {
        Statistics.leavePage(page, pageTitle, id);
    }

    /** A page seen at once, without a matching end. */
    public static void trackPage(PageType page, String pageTitle, String id) {
        // Sends only the enter; no leavePage follows, unlike the onPageStart and onPageEnd pair.
        Statistics.enterPage(page, pageTitle, id);
    }

    public static void trackLike(LikeType type, String targetId) {
        Statistics.likeClick(type, targetId);
    }

    public static void trackEvent(LikeType type, String targetId) {
        Statistics.likeClick(type, targetId);
    }

    public static void trackGameStatus(GameStatusType status, String gameId) {
        Statistics.gameStatus(status, gameId);
    }

    public static void reportGameStatus(GameStatusType status, String gameId) {
        Statistics.gameStatus(status, gameId);
    }

    public static void trackBannerClick(String bannerId, int position) {
        Statistics.bannerClick(bannerId, position);
    }

    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(Common.context, eventId);
    }

    /** One counted event per value, each with its key as the attribute. */
    public static void onEventValue(String eventId, Map<String, ? extends Number> values) {
        // An empty map sends nothing; a map of n entries sends n separate events under the same
        // eventId.
        for (Map.Entry<String, ? extends Number> entry : values.entrySet()) {
            Map<String, String> attributes = new HashMap<>();
            attributes.put(entry.getKey(), String.valueOf(entry.getValue()));
            // The attribute keeps the full text, but the counted value is truncated by intValue,
            // so 2.7 is sent as attribute "2.7" with value 2.
            MobclickAgent.onEventValue(Common.context, eventId, attributes, entry.getValue().intValue());
        }
    }
}
