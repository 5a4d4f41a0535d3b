package cn.peltevan.com.umeng.enums;

/**
 * Steps of a game's download and install (Statistics.gameStatus, UmengAnalytics.trackGameStatus).
 */
public enum GameStatusType {
    click, downloadStart, downloadSuccess, installStart, installSuccess
}
