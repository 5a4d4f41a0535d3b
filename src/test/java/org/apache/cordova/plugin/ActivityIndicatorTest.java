/*
 * Checks the Cordova ActivityIndicator plugin. It is initialized with a lambda that returns a
 * Robolectric activity and a sink that collects every message sent to the page. show must open an
 * AndroidProgressHUD and answer its callback, and hide must dismiss it and answer too. An unknown
 * action must return false and send nothing.
 */
package org.apache.cordova.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityIndicatorTest {

    /** What the plugin sends to the page. */
    private final List<String> page = new ArrayList<>();
    private final ActivityIndicator plugin = new ActivityIndicator();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both the plugin's own messages and the callbacks' replies go to the same page list.
        plugin.initialize(() -> activity, page::add);
    }

    private boolean call(String action, JSONArray args) throws JSONException {
        // Callback ids are numbered by page.size(), so the first call gets cb0, the id the first
        // test expects in the reply.
        return plugin.execute(action, args, new CallbackContext("cb" + page.size(), page::add));
    }

    @Test
    public void pageShowsAndHidesTheIndicator() throws JSONException {
        assertTrue(call("show", new JSONArray().put("加载中")));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof AndroidProgressHUD);
        assertTrue(shown.isShowing());
        // The reply is the script call for callback cb0 with success true, an empty argument list
        // and keep-callback false.
        assertEquals("cordova.callbackFromNative(\"cb0\",true,1,[],false);", page.get(0));

        assertTrue(call("hide", new JSONArray()));
        assertFalse(shown.isShowing());
        // hide adds one reply of its own, which makes two messages in total.
        assertEquals(2, page.size());
    }

    @Test
    public void hideWithNothingShownLeavesTheNextShow() throws JSONException {
        // A hide with nothing shown must not stop the show that follows; both calls still answer,
        // hence two messages.
        call("hide", new JSONArray());
        call("show", new JSONArray().put("加载中"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, page.size());
    }

    @Test
    public void unknownActionIsRefused() throws JSONException {
        // A false result from execute tells Cordova that the plugin does not handle the action.
        assertFalse(call("spin", new JSONArray()));
        assertTrue(page.isEmpty());
    }
}
