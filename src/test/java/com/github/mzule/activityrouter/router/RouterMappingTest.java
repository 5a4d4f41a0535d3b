/*
 * Checks that Router.launchUrl turns a link into an activity intent. A known path opens its
 * screen, with path segments passed as typed extras, and a path mapped by the forum module opens
 * that module's screen. Any other path falls back to an intent with the web page action that
 * carries the whole URL. Each launch is read back from the starting activity's shadow.
 */
package com.github.mzule.activityrouter.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.common.Common;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterMappingTest {

    private Activity from;

    @Before
    public void setUp() {
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // setUp runs before each test, so every test gets a fresh starting activity, and
        // Common.context is set from its application before any launch.
        Common.context = from.getApplicationContext();
    }

    @Test
    public void aLinkOfTheAppOpensItsScreenWithTheValuesOfThePath() {
        Router.launchUrl(from, "http://www.app.example/article/42");

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The 42 from the path must arrive as a long extra; if no extra had been put, the default
        // 0 would show up instead.
        assertEquals(42L, intent.getLongExtra("articleId", 0));
    }

    @Test
    public void theForumModuleMapsItsOwnLinksAndAnUnknownPathOpensTheWebPage() {
        Router.launchUrl(from, "http://www.app.example/forum/3/topic/9");
        Intent topic = shadowOf(from).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());

        Router.launchUrl(from, "http://www.app.example/nothing/here");
        Intent page = shadowOf(from).getNextStartedActivity();
        // An unmatched path yields an intent chosen by action rather than by class, with the full
        // link under the stringUrl extra.
        assertEquals("gulu.webview", page.getAction());
        assertEquals("http://www.app.example/nothing/here", page.getStringExtra("stringUrl"));
    }
}
