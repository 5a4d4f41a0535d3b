/*
 * Lists the action states a game entry can be in and derives one from a Game. checkState checks
 * preregistration first, then H5 games, and only for other games consults the installed version
 * and the download manager through checkNativeState.
 */
package cn.peltevan.gacha.util;

import android.support.annotation.Nullable;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.PackageUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.filedownloader.download.DownLoadAppManger;

/**
 * 游戏状态
 */
public enum GameState {

    /**
     * 未预约
     */
    preregist,
    /**
     * 已预约
     */
    preregisted,
    /**
     * 等待
     */
    pleaseWaite,
    /**
     * 进入H5游戏
     */
    toPlay,
    /**
     * 收费
     */
    cost,
    /**
     * 下载
     */
    download,
    /**
     * 继续下载
     */
    continuee,
    /**
     * 连接
     */
    connecting,
    /**
     * 下载中
     */
    downloading,
    /**
     * 安装
     */
    install,
    /**
     * 打开
     */
    open,
    /**
     * 更新
     */
    update;

    /**
     * Preregistrable games never reach the download checks, even if their package is installed.
     */
    public static GameState checkState(Game game) {
        GameState state;
        if (game.isPreregistable()) {//是否支持预约
            state = game.isPreregisted() ? preregisted : preregist;
        } else {
            if (game.isH5Game()) {//H5游戏
                state = toPlay;
            } else {//检测内置游戏状态
                state = checkNativeState(game);
            }
        }
        return state;
    }

    @Nullable
    private static GameState checkNativeState(Game game) {
        // A value of -1 sends the first branch below to its not-installed results.
        int locVersion = PackageUtil.getVersionCode(game.getPkgName());
        int downState = DownLoadAppManger.getRealDownloadState(game);
        GameState state;
        // Example: price 0, local version 3 and latest version 5 give update; any nonzero price
        // gives cost before any version check.
        if (downState == 1) {//按价格、是否已安装及本地版本判断
            state = (game.getPriorityPrice() != 0) ? cost :
                    (locVersion == -1 ? (!game.hasAndroidRes() ? pleaseWaite : download) :
                            (locVersion < game.getLatestVersionCode() ?
                                    update : open));
        } else if (downState == 0) {//按下载任务是否在进行中判断
            if (GuluguluApp.downLoadManager.isTaskdownloading(game.getId().toString())) {
                state = downloading;
            } else {
                state = continuee;
            }
        } else if (downState == -1) {//安装状态
            state = install;
        } else {
            // Any other download state only raises a debug toast and falls back to pleaseWaite.
            ToastUtil.showDebug("游戏状态异常");
            state = pleaseWaite;
        }
        return state;
    }
}
