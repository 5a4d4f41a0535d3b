/*
 * Feeds a parsed OverAllConfig to ConfigCacher.cache and checks what other code then reads: the
 * disk copy under Constants.KEY_CONFIG, AdConfig's ad flag, and GameMap's lookups from category,
 * genre, platform and region ids to names. GsonUtil parses the CONFIG text into the model, so its
 * field names must match OverAllConfig's. Common.context is set before each test, ahead of any
 * cache call.
 */
package cn.peltevan.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.peltevan.common.Common;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.util.GsonUtil;

@RunWith(RobolectricTestRunner.class)
public class ConfigCacherTest {

    /**
     * Holds one entry per lookup table, with two platforms so that a lookup by id has to pick the
     * second one. It also holds an empty ads array and one template game id, 12.
     */
    private static final String CONFIG = "{\"game\":{"
            + "\"categories\":[{\"id\":\"3\",\"name\":\"角色扮演\"}],"
            + "\"genres\":[{\"id\":\"8\",\"name\":\"日系\"}],"
            + "\"platforms\":[{\"id\":\"1\",\"name\":\"Android\"},{\"id\":\"2\",\"name\":\"iOS\"}],"
            + "\"regions\":[{\"id\":\"cn\",\"name\":\"国服\"}]},"
            + "\"ads\":[],\"templateGames\":[12]}";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Common.context = context;
    }

    @Test
    public void configIsKeptOnDiskWhereTheLaunchReadsIt() {
        ConfigCacher.cache(GsonUtil.toBean(CONFIG, OverAllConfig.class));

        // AdvertisementActivity reads the config of the last launch straight from the disk cache.
        OverAllConfig stored = (OverAllConfig) ACache.get(context).getAsObject(Constants.KEY_CONFIG);
        // templateGames holds longs, so the check uses 12L. A boxed Integer 12 would never be
        // found by contains in a list of Long.
        assertTrue(stored.getTemplateGames().contains(12L));
        // ads is an empty array in CONFIG, so hasAds is expected to be false.
        assertEquals(false, AdConfig.hasAds());
    }

    @Test
    public void idsAreNamedFromTheConfig() {
        ConfigCacher.cache(GsonUtil.toBean(CONFIG, OverAllConfig.class));

        assertEquals("角色扮演", GameMap.getCateName("3"));
        assertEquals("日系", GameMap.getGenreName("8"));
        assertEquals("iOS", GameMap.getPlatformName("2"));
        assertEquals("国服", GameMap.getRegion("cn").getName());
        // An unknown category id gives an empty name, while an unknown region gives null, because
        // getRegion returns the whole region object rather than a name.
        assertEquals("", GameMap.getCateName("99"));
        assertNull(GameMap.getRegion("jp"));
    }
}
