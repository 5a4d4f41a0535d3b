/*
 * Robolectric tests of ACache. They write through the application's cache or ACache.get(context),
 * read back through ACache.get(context), and look at the ACache directory under the app's cache
 * dir. The first test checks that a list and a string round-trip and that two keys leave two
 * files. The second checks that an absent key, a key overwritten with null, and a file overwritten
 * with bytes that are not a stored value all read as null.
 */
package cn.peltevan.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cn.peltevan.gacha.GuluguluApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void objectPutIsReadBackFromDisk() {
        // the screens store through the app's cache, as GuluguluApp.getCache hands it out
        ACache cache = ((GuluguluApp) context).getCache();
        // The list is an ArrayList, so it is Serializable and can be stored as an object.
        cache.put("key_image_list", new ArrayList<>(Arrays.asList("a.png", "b.png")));
        cache.put("key_gift_config", "{}");

        assertEquals(Arrays.asList("a.png", "b.png"), ACache.get(context).getAsObject("key_image_list"));
        assertEquals("{}", ACache.get(context).getAsString("key_gift_config"));
        // Two keys were put, so two files are expected in the directory.
        assertEquals(2, new File(context.getCacheDir(), "ACache").list().length);
    }

    @Test
    public void missingRemovedOrDamagedEntriesReadAsNull() throws Exception {
        assertNull(ACache.get(context).getAsObject("never_put"));

        ACache.get(context).put("gone", "value");
        // Putting a null String for an existing key has to leave it reading as null.
        ACache.get(context).put("gone", (String) null);
        assertNull(ACache.get(context).getAsString("gone"));

        ACache.get(context).put("damaged", "value");
        // Every file in the directory is overwritten, so the test does not depend on how ACache
        // names a key's file.
        for (File file : new File(context.getCacheDir(), "ACache").listFiles()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
        }
        assertNull(ACache.get(context).getAsObject("damaged"));
    }
}
