package cn.peltevan.gacha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.module.article.maintab.ArticleFragment;
import cn.peltevan.gacha.module.game.GameFragment;
import cn.peltevan.gacha.module.gquan.NewGquanFragment;
import cn.peltevan.gacha.module.home.HomeFragment;
import cn.peltevan.gacha.module.self.SelfFragment;

import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ApiStandIn;

/** The main screen's five tabs: the bottom bar, selectTab and the "page" extra. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        // the launch screen caches the app's config before the main screen opens
        AtomicBoolean loaded = new AtomicBoolean();
        ConfigImpl.getConfig().subscribe(config -> {
            ConfigCacher.cache(config);
            loaded.set(true);
        });
        for (int i = 0; i < 2000 && !loaded.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @After
    public void tearDown() {
        close();
        ApiStandIn.stop();
    }

    private ActivityController<MainActivity> screen;

    /** Opens the main screen; there is one at a time (singleTask), so a test closes it after. */
    private MainActivity open(Intent intent) {
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return screen.get();
    }

    private void close() {
        if (screen != null) screen.pause().stop().destroy();
        screen = null;
    }

    /** The one tab fragment that shows. */
    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // a tab has a view; Glide's headless request fragment (added once a tab loads an image) has none
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null) {
                assertTrue("two tabs show", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void theBottomBarSwitchesTabs() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(shown(main) instanceof HomeFragment);
        int[] tabs = {R.id.ll_article, R.id.ll_game, R.id.ll_gquan, R.id.btnMe, R.id.ll_home};
        Class<?>[] fragments = {ArticleFragment.class, GameFragment.class, NewGquanFragment.class,
                SelfFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertTrue(fragments[i].isInstance(shown(main)));
        }
    }

    /** Turned (recreated) on its first tab, the screen still shows one tab at a time as the bar switches. */
    @Test
    public void afterATurnTheBarStillShowsOneTab() {
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = screen.recreate().get();
        main.findViewById(R.id.ll_game).performClick();
        assertTrue(shown(main) instanceof GameFragment);
    }

    @Test
    public void selectTabAndThePageExtraPickTheTab() {
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity first = open(main);
        first.selectTab(4);
        assertTrue(shown(first) instanceof NewGquanFragment);
        close();

        Intent games = new Intent(main).putExtra("page", "/games");
        MainActivity opened = open(games);
        assertTrue(shown(opened) instanceof GameFragment);
        // the task center hands the running main screen a new page
        opened.onNewIntent(new Intent(games).putExtra("page", "/articles/news"));
        assertTrue(shown(opened) instanceof ArticleFragment);
    }

    @Test
    public void theGameTabHidesWhenTheConfigTurnsGamesOff() {
        OverAllConfig served = ConfigCacher.getConfig();
        ConfigCacher.cache(new Gson().fromJson("{\"features\": {\"game\": \"no\"}}", OverAllConfig.class));
        try {
            MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            assertEquals(View.GONE, main.findViewById(R.id.ll_game).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_gquan).getVisibility());
        } finally {
            // the cached config outlives the test: later ones get the served one back
            ConfigCacher.cache(served);
        }
    }
}
