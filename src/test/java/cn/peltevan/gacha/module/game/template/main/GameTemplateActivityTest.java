package cn.peltevan.gacha.module.game.template.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game the config names a template game: its page is the template page, with the tabs its
 * template lists, the discussion tab counting the game's topics.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTemplateActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private static final String CONFIG = "stubs/api/api.appserver.example/1.3/config.json";

    private static void cacheConfig(Long templateGame) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(CONFIG)), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        if (templateGame != null) {
            data.add("templateGames", new JsonParser().parse("[" + templateGame + "]"));
        }
        ConfigCacher.cache(GsonUtil.toBean(data.toString(), OverAllConfig.class));
    }

    @After
    public void servedConfigAgain() throws Exception {
        cacheConfig(null);
    }

    @Test
    public void aTemplateGameOpensTheTemplatePageWithItsTabs() throws Exception {
        cacheConfig(1008L);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.launch(from, 1008L);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GameTemplateActivity.class.getName(), intent.getComponent().getClassName());

        GameTemplateActivity page = Robolectric.buildActivity(GameTemplateActivity.class, intent).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabs);
        ApiDevice.await(() -> tabs.getTabCount() > 0);

        assertEquals(3, tabs.getTabCount());
        assertEquals("综合", tabs.getTabAt(0).getText().toString());
        TextView discussion = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
        TextView topics = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_num);
        assertEquals("讨论", discussion.getText().toString());
        assertEquals("36", topics.getText().toString());
        assertEquals("壁纸", tabs.getTabAt(2).getText().toString());
    }
}
