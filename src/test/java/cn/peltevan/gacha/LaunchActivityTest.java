/*
 * Runs the launcher screen under Robolectric against a local API server that each test starts, and
 * checks where the app goes next. The cases are the newbie guide on a first launch, the main
 * screen once the guide is passed, a linked page over the main screen, login for a user-only link,
 * and the config's ad with its countdown. Time moves through run, which idles the main looper in
 * 100 ms steps and sleeps briefly so that replies on other threads can land between steps. put
 * changes what the server returns before a launch.
 */
package cn.peltevan.gacha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.Utils;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiStandIn;

/** The app's start: the launcher screen, the newbie guide on a first launch, links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGifInfoHandle.class, ShadowGifInfoHandle.ShadowLibraryLoader.class},
        instrumentedPackages = "pl.droidsonroids.gif")
public class LaunchActivityTest {

    // Base URL that ApiStandIn.start returns; put prefixes every path with it.
    private String api;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, stopped in tearDown so that tests do not share it.
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        ApiStandIn.stop();
    }

    /** Starts the launcher screen as the system does. */
    private static Activity start(Uri link) {
        // Uses the manifest's launch intent, so the launcher activity receives the action,
        // category and component the system would send.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A link replaces the MAIN action with VIEW and sets the URI as data, the way a tapped
        // deep link arrives. The launcher category stays.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(link);
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /** Runs the app for ms of its time (the config request answers in between). */
    private static void run(int ms) throws InterruptedException {
        // Each step moves the looper clock by 100 ms, and the 2 ms real sleep lets background
        // replies arrive; 5000 ms makes 50 steps.
        for (int t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    /** Starts the launcher screen and lets its logo animation run out. */
    private static Activity launch(Uri link) throws InterruptedException {
        Activity launch = start(link);
        run(5000);
        return launch;
    }

    private static String next(Activity screen) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Reading an intent removes it from the shadow's queue, and the result is null once the
        // queue is empty.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheNewbieGuideThenTheMainScreen() throws Exception {
        Activity launch = launch(null);
        // Nothing in this test has passed the guide yet, so the first launch goes to
        // NewbieGuideActivity.
        assertEquals(NewbieGuideActivity.class.getName(), next(launch));

        // The guide is built on its own, since the launcher's started intent exists only in its
        // shadow.
        NewbieGuideActivity guide = Robolectric.buildActivity(NewbieGuideActivity.class).setup().get();
        // the page dots stay at the foot of the screen while the last page's button is gone
        View dots = (View) guide.findViewById(R.id.imgCircle1).getParent();
        // A top below half the root view's height places the dots in the lower half of the screen.
        assertTrue(Seen.inWindow(dots) && dots.getTop() > dots.getRootView().getHeight() / 2);
        guide.findViewById(R.id.btnSkip).performClick();
        assertEquals(MainActivity.class.getName(), next(guide));
        // the guide is passed: the next launch goes straight on
        assertEquals(MainActivity.class.getName(), next(launch(null)));
    }

    @Test
    public void leavingTheGuideStopsItsScrollingBackground() throws Exception {
        ActivityController<NewbieGuideActivity> guide = Robolectric.buildActivity(NewbieGuideActivity.class).setup();
        // A second of scrolling first, so a background that stopped can be told apart from one
        // that never started.
        run(1000);
        guide.get().findViewById(R.id.btnSkip).performClick();
        // The guide leaves through its full lifecycle. Its scroll offset is then compared before
        // and after another second, and it must not have moved.
        guide.pause().stop().destroy();
        View ground = guide.get().findViewById(R.id.scrollGround);
        int scrolled = ground.getScrollY();
        run(1000);
        assertEquals(scrolled, ground.getScrollY());
    }

    @Test
    public void linkOpensItsPageOverTheMainScreen() throws Exception {
        // A deep link carrying gameId 7; the id arrives as a string extra.
        Activity launch = launch(Uri.parse("gulugulu://mlink/gameDetail?gameId=7"));
        // the latest started screen comes first: the page, then the main screen under it
        Intent page = shadowOf(launch).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("7", page.getStringExtra("gameId"));
        assertEquals(MainActivity.class.getName(), next(launch));
        // Exactly two screens: the queue is empty after the page and the main screen.
        assertNull(next(launch));
    }

    @Test
    public void aLinkToTheUsersOwnPagesAsksALoggedOutUserToLogIn() throws Exception {
        // notifiAt is one of the user's own pages, and no user is logged in during this test.
        Activity launch = launch(Uri.parse("gulugulu://mlink/notifiAt"));
        Intent page = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next(launch));
    }

    @Test
    public void theConfigsAdShowsWithItsCountdownAndATapOpensItsPageOverTheMainScreen() throws Exception {
        // Passing the guide first lets the launch show the ad instead of the guide.
        Utils.passNewbieGuide(RuntimeEnvironment.getApplication());
        // The next config served lists one ad, whose channel data points at game 5.
        put("/api.appserver.example/1.3/config", "{\"inReview\": \"no\", \"ads\": [{\"advertisingId\": \"9\","
                + " \"target\": \"internal\", \"image\": {\"url\": \"http://img.app.example/ad/9.jpg\"},"
                + " \"advertisementChannelData\": {\"channel\": \"game\", \"gameId\": 5}}]}");
        Activity launch = start(null);
        TextView countdown = launch.findViewById(R.id.tv_time_cut);
        // Polls in 100 ms steps, for up to five seconds, until the config reply has come and the
        // countdown shows.
        for (int t = 0; t < 5000 && countdown.getVisibility() != View.VISIBLE; t += 100) run(100);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertTrue(countdown.getText().toString().endsWith("跳过"));

        launch.findViewById(R.id.iv_bg_ad).performClick();
        Intent page = shadowOf(launch).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), page.getComponent().getClassName());
        // Here gameId is a long, unlike the string that the deep link passes.
        assertEquals(5L, page.getLongExtra("gameId", 0));
        assertEquals(MainActivity.class.getName(), next(launch));
        // the countdown stopped with the tap: no second main screen
        run(4000);
        assertNull(next(launch));
    }

    @Test
    public void backOnTheAdScreenStopsItsCountdown() throws Exception {
        // The ad comes from the cached config, so this test needs no server reply.
        ConfigCacher.cache(GsonUtil.toBean("{\"ads\": [{\"advertisingId\": \"9\", \"image\": {\"url\": \"http://img.app.example/ad/9.jpg\"}}]}", OverAllConfig.class));
        ActivityController<AdvertisementActivity> ad = Robolectric.buildActivity(AdvertisementActivity.class).setup();
        ad.get().onBackPressed();
        ad.pause().stop().destroy();
        for (int t = 0; t < 4000; t += 100) { // the countdown's four seconds, as they pass
            // Waits 40 steps of 100 ms in real time, idling the looper at each step. A countdown
            // timed by either the looper or the wall clock would have fired by the end.
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // null means that back and destroy left no screen started.
        assertNull(next(ad.get()));
    }

    /** Replaces the data of an API path on the stand-in, as the server would change it. */
    private void put(String path, String data) throws Exception {
        // Sends a PUT with a JSON body to the server path, and the server is expected to answer
        // 200.
        HttpURLConnection put = (HttpURLConnection) new URL(api + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the stream before getResponseCode reads the reply.
        try (OutputStream out = put.getOutputStream()) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, put.getResponseCode());
    }
}
