/*
 * Checks that SpUtil and PreferencesUtils share one preferences store, so a value written through
 * one is read through the other. It also checks what each returns for a key never set, and that a
 * stored data list keeps its order. Common.context is set before each test, ahead of any SpUtil
 * call.
 */
package cn.peltevan.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import cn.peltevan.common.Common;
import cn.peltevan.common.constants.Constants;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Common.context = context;
    }

    @Test
    public void settingWrittenBySpUtilIsReadByPreferencesUtils() {
        // GuluguluApp stores the version name through SpUtil at each launch; the screens read it back through both.
        assertEquals(Constants.versionName, PreferencesUtils.getString(context, Constants.KEY_VERSIONNAME));
        SpUtil.getSp().putString(Constants.KEY_VERSIONNAME, "2.3.0");
        assertEquals("2.3.0", PreferencesUtils.getString(context, Constants.KEY_VERSIONNAME));

        PreferencesUtils.putLong(context, Constants.KEY_PUBLISH_FORUM_ID, 42);
        // putLong received an int 42 widened to long, and SpUtil's read must give the same value.
        assertEquals(42, SpUtil.getSp().getLong(Constants.KEY_PUBLISH_FORUM_ID, 0));
    }

    @Test
    public void missingSettingsGiveTheirDefaults() {
        // Defaults differ by type: null for strings, -1 for longs, false for booleans and an empty
        // list for data lists.
        assertNull(PreferencesUtils.getString(context, "never_set"));
        assertEquals(-1, PreferencesUtils.getLong(context, "never_set"));
        assertEquals(false, PreferencesUtils.getBoolean(context, "never_set"));
        assertEquals(Collections.emptyList(), SpUtil.getSp().getDataList("never_set"));
    }

    @Test
    public void dataListKeepsItsOrder() {
        // Given out of alphabetical order, so a store that sorted or deduplicated the list would
        // fail the check.
        SpUtil.getSp().putDataList("tags", Arrays.asList("b", "a", "c"));
        assertEquals(Arrays.asList("b", "a", "c"), SpUtil.getSp().getDataList("tags"));
    }
}
