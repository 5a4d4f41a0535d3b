/*
 * Sends a URL to the right screen. launchUrl trims and parses the URL, hands a fixed store prefix
 * to a "gulu.self.duiba" intent, rewrites hosts containing "live" and app-domain URLs into
 * appScheme routes for the ActivityRouter library, and falls back to a "gulu.webview" intent when
 * the host is outside the domain or no route matches. Template games and article specials on the
 * domain skip routing and start their own intents from Common.context with FLAG_ACTIVITY_NEW_TASK.
 * The other public helpers open fixed routes for login, user home and game comments. appScheme is
 * read from a string resource when the class loads, so Common.context must already be set.
 */
package cn.peltevan.common.ui.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.peltevan.common.Common;
import cn.peltevan.common.R;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UrlParser;

import com.github.mzule.activityrouter.router.Routers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class Router {

    public static String appScheme = Common.context.getString(R.string.scheme_gulugulu);
    private static final String TAG = "Router";

    public static void launchUrl(Context context,String rawUrl) {
        // A null rawUrl throws here, before any parsing.
        String url = rawUrl.trim();
        LogUtil.i(TAG,url);
        UrlParser urlParser = UrlParser.parse(url);
        // A URL that UrlParser cannot parse opens nothing, not even the web view.
        if(urlParser==null){
            return;
        }
        // This check runs before the host rules, so the prefix never reaches them; the intent gets
        // no NEW_TASK flag, so callers on this path pass an Activity context.
        if (url.startsWith("http://api.app.example/1.2/store")) {
            Intent intent = new Intent("gulu.self.duiba");
            intent.putExtra("url_duiba", url);
            context.startActivity(intent);
            return;
        }
        String host = urlParser.getHost();
        String protocol = urlParser.getProtocol();
        // Any host containing "live", including one outside the app domain, is routed in-app: the
        // protocol is swapped for appScheme and the host for "live".
        if (host.contains("live")) {
            String innerUrl = url.replaceFirst(protocol, appScheme).replaceFirst(Pattern.quote(host), "live");
            open(context, innerUrl, url);
        } else if (isGuluDomain(host)) {
            if (isTemplateGame(url)) {
                Intent intent = new Intent("gulu.game.template");
                intent.putExtra("gameId", getGameId(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Common.context.startActivity(intent);
                return;
            }
            if(isArticleSpecialGame(url)){
                Intent intent = new Intent("gulu.article.special");
                intent.putExtra("specialId", getArticleSpecialId(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Common.context.startActivity(intent);
                return;
            }
            String innerUrl = url.replaceFirst(Pattern.quote(protocol), appScheme).replaceFirst(Pattern.quote(host), "").replaceFirst("/", "");
            // The root URL with a trailing slash reduces to exactly appScheme + "://" and is
            // dropped without opening the web view.
            if (!innerUrl.equals(appScheme + "://")) {
                open(context, innerUrl, url);
            }
        } else {
            toWebViewActivity(context, url);
        }
    }

    private static boolean isTemplateGame(String url) {
        String[] split = url.split("/");

        if (split.length == 5 && TextUtils.equals(split[3], "game")) {
            try {
                long id = Long.parseLong(split[4]);
                OverAllConfig config = ConfigCacher.getConfig();
                if (config != null) {
                    List<Long> templateGames = config.getTemplateGames();
                    if (templateGames != null && templateGames.contains(id)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private static boolean isArticleSpecialGame(String url){
        String[] split = url.split("/");
        return split.length == 6 && url.contains("articles/specials");
    }

    /**
     * Returns the fifth path part as a number, or 0 if it is missing or not numeric; launchUrl
     * calls it only after isTemplateGame has parsed that same part.
     */
    private static long getGameId(String url) {
        String[] split = url.split("/");
        long id = 0;
        try {
            id = Long.parseLong(split[4]);
        } catch (Exception e) {
            return id;
        }
        return id;
    }
    /**
     * Returns the sixth part, "7" in the specials example, or an empty string if the split is
     * shorter.
     */
    private static String getArticleSpecialId(String url) {
        String[] split = url.split("/");
        String id = "";
        try {
            id = split[5];
        } catch (Exception e) {
            return id;
        }
        return id;
    }

    /**
     * Routers.open returns false when no route matches the rewritten URL passed as host; the
     * original URL then loads in the web view, so unknown in-app paths still display.
     */
    private static void open(Context context, String host, String url) {
        boolean open = Routers.open(context, host);
        if (!open) {
            toWebViewActivity(context, url);
        }
    }

    /**
     * Has no NEW_TASK flag, so the caller's context must be able to start an activity on its own.
     */
    private static void toWebViewActivity(Context context, String url) {
        Intent intent = new Intent("gulu.webview");
        intent.putExtra("stringUrl", url);
        context.startActivity(intent);
    }

    /**
     * Starts from Common.context, which is not an Activity, so NEW_TASK is required.
     */
    public static void toUserHome(String userId) {
        Intent intent = new Intent("gulu.user.home");
        intent.putExtra("userId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Common.context.startActivity(intent);
    }

    /**
     * Matches the bare domain or any subdomain without regard to case, yet rejects any host
     * containing "wiki", so those pages stay in the web view.
     */
    private static boolean isGuluDomain(String host) {
        if (host == null) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        // Locale.ROOT keeps lowercasing the same on every device locale, and the leading dot in
        // the suffix stops a host that merely ends in the same letters from matching.
        boolean inDomain = lowerHost.equals("app.example") || lowerHost.endsWith(".app.example");
        return inDomain && !lowerHost.contains("wiki");
    }

    /**
     * Parses with java.net.URL instead of UrlParser, so a URL with no or an unknown protocol is
     * malformed and yields false.
     */
    public static boolean canUrlLaunchNativePage(String url) {
        boolean isInside = true;
        try {
            String host = new URL(url).getHost();
            isInside = isGuluDomain(host);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            isInside = false;
        }
        return isInside;
    }

    public static void toLogin() {
        toLogin(Common.context);
    }

    /**
     * Builds <scheme>://game/<gameId>/comments/<id>?fromGame=true or false; it adds none of the
     * byMe or authorId parameters from RouterUri's pattern.
     */
    public static void toGameCommentDetail(GameComment comment, boolean fromGame) {
        Routers.open(Common.context, appScheme + "://game/" + comment.getGameId() + "/comments/" + comment.getId()
                + "?fromGame=" + fromGame);
    }

    public static void toLogin(Context context) {
        Routers.open(context, Router.appScheme + "://login");
    }

    /**
     * Takes an Activity because only an Activity can receive a result; code is the request code
     * matched when login returns.
     */
    public static void toLoginForResult(Activity context, int code) {
        Routers.openForResult(context, Router.appScheme + "://login", code);
    }
}
