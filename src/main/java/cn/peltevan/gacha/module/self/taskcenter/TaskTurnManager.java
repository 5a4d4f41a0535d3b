/*
 * Turns task URLs into in-app navigation and maps page keys to main-screen tabs. launchUrl parses
 * the URL and uses only its path. For some paths it reopens MainActivity with that path as the
 * "page" extra and finishes the caller; for others it opens a profile or game screen on top.
 * handlePageSelect maps the same page strings to fragment ids on a MainActivity. Paths not listed
 * in a switch do nothing.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.GameAmWayActivity;
import cn.peltevan.gacha.module.self.taskcenter.event.TurnPageEvent;
import cn.peltevan.gacha.module.self.userinfo.UserInfoActivity;

import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务中心跳转管理
 */
public class TaskTurnManager {
    /**
     * On the MainActivity branches the context is cast to Activity, so it must be one there. A URL
     * that fails to parse shows an error toast and returns without navigating.
     */
    public static void launchUrl(Context context, String url) {
        URL _url;
        try {
            _url = new URL(url);
        } catch (MalformedURLException e) {
            ToastUtil.showError(e);
            e.printStackTrace();
            return;
        }
        // Only the path is compared, so the scheme, host and query do not affect which branch
        // runs.
        String path = _url.getPath();
        switch (path) {
            case "/":
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("page", "/");
                context.startActivity(intent);
                ((Activity)context).finish();

                break;
            case "/articles/news":
                Intent newsIntent = new Intent(context, MainActivity.class);
                newsIntent.putExtra("page", "/articles/news");
                context.startActivity(newsIntent);
                ((Activity)context).finish();

                break;
            case "/games":
                Intent gamesIntent = new Intent(context, MainActivity.class);
                gamesIntent.putExtra("page", "/games");
                context.startActivity(gamesIntent);
                // For this path and the feed path, a TurnPageEvent carrying the same path is also
                // posted on the default EventBus, in addition to the intent extra.
                EventBus.getDefault().post(new TurnPageEvent("/games"));
                ((Activity)context).finish();
                break;
            case "/forums/topics/feed":
                Intent feedIntent = new Intent(context, MainActivity.class);
                feedIntent.putExtra("page", "/forums/topics/feed");
                context.startActivity(feedIntent);
                EventBus.getDefault().post(new TurnPageEvent("/forums/topics/feed"));
                ((Activity)context).finish();
                break;
            // This path and the next open a screen on top and leave the calling activity running.
            case "/settings/profile":
                context.startActivity(new Intent(context, UserInfoActivity.class));
                break;
            case "/games/comments/wall":
                context.startActivity(new Intent(context, GameAmWayActivity.class));
                break;
        }
    }

    public static void handlePageSelect(MainActivity mainActivity, String page) {
        // A null page throws, since a switch on a String dereferences it; the feed path is
        // accepted but changes nothing.
        switch (page) {
            case "/":
                mainActivity.switchFragment(R.id.ll_home);
                break;
            case "/articles/news":
                mainActivity.switchFragment(R.id.ll_article);
                break;
            case "/games":
                mainActivity.switchFragment(R.id.ll_game);
                break;
            case "/forums/topics/feed":
                break;
        }
    }
}
