/*
 * Drives the config use case end to end, with ApiStandIn started before each test and stopped
 * after it, and the use case taken from a fresh ApiGraph. Results are compared with the JSON stub
 * files under stubs/api. The tests also check what the use case stores in the app's ACache, and
 * that a stored config outlives a later failed fetch.
 */
package com.peltevan.basedomain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import cn.peltevan.common.Common;
import cn.peltevan.common.cache.ACache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltevan.basedata.module.ApiGraph;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AppLiveConfig;
import com.peltevan.basedomain.entity.AttentionUserList;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ConfigUseCaseTest {

    private Context context;
    private ConfigUseCase useCase;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Common.context = context;
        // The secure ANDROID_ID is given a fixed value before the graph is built, so anything that
        // reads it sees the same id in every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        ApiStandIn.start();

        useCase = new ApiGraph(context).configUseCase();
    }

    @After
    public void tearDown() {
        ApiStandIn.stop();
    }

    @Test
    public void liveConfigIsFetchedParsedAndKeptForTheChatScreens() throws Exception {
        JsonObject served = new JsonParser().parse(new String(Files.readAllBytes(
                Paths.get("stubs/api/liveapi.streaming.example/config/GetAppLiveConfig.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // toBlocking().first() waits for the first item of the RxJava Observable and returns it on
        // the test thread; an error is thrown as a RuntimeException.
        AppLiveConfig config = useCase.getAppLiveConfig().toBlocking().first();
        assertEquals(served.get("chatServerName").getAsString(), config.getChatServerName());
        // Only the number of hot words is compared, not their text.
        assertEquals(served.getAsJsonArray("hotWords").size(), config.getHotWords().size());

        // the screens read it back from the app's disk cache
        AppLiveConfig cached = (AppLiveConfig) ACache.get(context).getAsObject(Constant.KEY_APP_CONFIG);
        assertEquals(config.getChatServerName(), cached.getChatServerName());
    }

    @Test
    public void followedUsersAreKeptAndAMissingConfigLeavesTheLastOne() throws Exception {
        String served = new String(Files.readAllBytes(
                Paths.get("stubs/api/roomapi.streaming.example/Follower/GetAllFollowingUid.json")), StandardCharsets.UTF_8);
        // The returned list must have as many ids as the served array has entries, and the same
        // list must then be stored under the key attentionIds.
        List<Integer> followed = useCase.getAllAttentionUserIds(7).toBlocking().first();
        assertEquals(new JsonParser().parse(served).getAsJsonArray().size(), followed.size());
        AttentionUserList kept = (AttentionUserList) ACache.get(context).getAsObject("attentionIds");
        assertEquals(followed, kept.getAttentionUserIdList());

        // This fetch runs while the server is up and refills the cache; after stop, the next fetch
        // must throw, and the earlier config must still be cached.
        useCase.getAppLiveConfig().toBlocking().first();
        ApiStandIn.stop();
        try {
            useCase.getAppLiveConfig().toBlocking().first();
            // Reaching this line means the fetch worked without a server; AssertionError is not a
            // RuntimeException, so the catch below lets it through and the test fails.
            throw new AssertionError("no error without the server");
        } catch (RuntimeException expected) {
            assertTrue(ACache.get(context).getAsObject(Constant.KEY_APP_CONFIG) instanceof AppLiveConfig);
        }
    }
}
