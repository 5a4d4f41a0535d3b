/*
 * Drives Router.launchUrl and Router.toUserHome with sample links and checks the intents they
 * start. Template games open by action with a long gameId extra. Outside http links open the web
 * view by action with the trimmed URL. Text that is no link starts nothing. App links resolve
 * through the package manager to the activities the manifest declares. setUp caches a config that
 * lists game 12 as a template, which is what sends the first test's link down the template branch.
 */
package cn.peltevan.common.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.module.info.activity.ArticleSpecialActivity;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.credit.GbMallActivity;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Common.context = app;
        // Only templateGames is set, which is enough for the template-game check.
        ConfigCacher.cache(GsonUtil.toBean("{\"templateGames\":[12]}", OverAllConfig.class));
    }

    @Test
    public void aTemplateGameOpensItsOwnScreen() {
        // Launched from the application context, so the started intent is queued on the
        // application's shadow.
        Router.launchUrl(app, "http://www.app.example/game/12");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("gulu.game.template", intent.getAction());
        assertEquals(12L, intent.getLongExtra("gameId", 0));
    }

    @Test
    public void anOutsideLinkOpensInTheWebViewAndTextThatIsNoLinkNowhere() {
        // An activity built through setup, so the link is launched from an activity context rather
        // than the application.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The padding spaces are expected to be trimmed before the link is passed on as the
        // stringUrl extra.
        Router.launchUrl(activity, " https://www.example.org/news/1 ");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("gulu.webview", intent.getAction());
        assertEquals("https://www.example.org/news/1", intent.getStringExtra("stringUrl"));

        Router.launchUrl(activity, "no link");
        // getNextStartedActivity gives null when no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The screen the app declares for an intent the code starts by its action alone. */
    private String screenFor(Intent intent) {
        // Flags 0: the intent's action and data are matched against the declared intent filters,
        // and the result is null when nothing matches.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void linksStartedByActionReachTheirScreens() {
        Router.launchUrl(app, "http://www.app.example/articles/specials/s7");
        Intent special = shadowOf(app).getNextStartedActivity();
        assertEquals("s7", special.getStringExtra("specialId"));
        assertEquals(ArticleSpecialActivity.class.getName(), screenFor(special));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched from an activity, so its intent is read from that activity's shadow, not the
        // application's.
        Router.launchUrl(activity, "http://api.app.example/1.2/store/index");
        assertEquals(GbMallActivity.class.getName(), screenFor(shadowOf(activity).getNextStartedActivity()));

        // toUserHome takes no context, yet its intent is found on the application's shadow.
        Router.toUserHome("20002");
        assertEquals(HisHomeActivity.class.getName(), screenFor(shadowOf(app).getNextStartedActivity()));

        // An intent built here by action alone only checks that the manifest declares a screen for
        // that action.
        assertEquals(LoginActivity.class.getName(), screenFor(new Intent("gulu.login.act")));
    }
}
