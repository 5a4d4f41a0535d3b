/*
 * Checks that LogUtil writes nothing while debug is false. Once debug is true, it logs at the
 * level its method names, under the given tag, or under a tag starting with "MTLog:" for the calls
 * without a tag. ShadowLog collects every log line of the run, so ours() keeps only the messages
 * this test writes.
 */
package cn.peltevan.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @After
    public void tearDown() {
        // Resets the static flag so it does not carry into other tests.
        LogUtil.debug = false;
    }

    private static List<ShadowLog.LogItem> ours() {
        List<ShadowLog.LogItem> items = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Filters by message text because other code in the process may log too; the order of
            // the kept lines is unchanged.
            if (item.msg.equals("hidden") || item.msg.equals("shown") || item.msg.equals("started")) {
                items.add(item);
            }
        }
        return items;
    }

    @Test
    public void logsOnlyInDebugUnderTheCallersTag() {
        LogUtil.d("hidden");
        LogUtil.i("Tag", "hidden");
        assertTrue(ours().isEmpty());

        LogUtil.debug = true;
        LogUtil.e("shown");
        LogUtil.w("GuluguluApp", "started");

        List<ShadowLog.LogItem> logs = ours();
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        // The failure message is the tag itself, so a mismatch shows which tag was used.
        assertTrue(logs.get(0).tag, logs.get(0).tag.startsWith("MTLog:"));
        assertEquals("shown", logs.get(0).msg);
        assertEquals("GuluguluApp", logs.get(1).tag);
        assertEquals(Log.WARN, logs.get(1).type);
    }
}
