/*
 * Drives the Cordova-style package plugin under Robolectric. setUp installs one fake package and
 * gives the plugin the activity plus a sink that records in `page` every statement meant for the
 * page. Each test then calls execute or sends a package broadcast, and reads the recorded
 * statements. It takes the callback argument or event payload out of the statement text by its
 * brackets or braces.
 */
package cn.peltevan.gacha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {

    /**
     * Statements in the order they were sent; tests read the first or the last.
     */
    private final List<String> page = new ArrayList<>();
    private final PackageReceiver plugin = new PackageReceiver();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.versionName = "1.2";
        // Both tests later read this version code 12 back, once from the package list and once
        // from the install event.
        game.versionCode = 12;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        // Registers the package with Robolectric's package manager so that it counts as installed
        // when the package manager is queried.
        shadowOf(activity.getPackageManager()).installPackage(game);
        plugin.initialize(() -> activity, page::add);
    }

    /** The argument the page's callback gets, from "cordova.callbackFromNative(id,ok,status,[arg],keep);". */
    private static JSONObject argument(String statement) throws JSONException {
        // Cuts from the first '[' to the last ']' inclusive and parses that as an array. For
        // cordova.callbackFromNative("cb1",true,1,[{"com.example.game":12}],false); it yields the
        // object {"com.example.game":12}.
        return new JSONArray(statement.substring(statement.indexOf('['), statement.lastIndexOf(']') + 1)).getJSONObject(0);
    }

    @Test
    public void pageGetsTheInstalledPackages() throws JSONException {
        assertTrue(plugin.execute("getInstalledPackages", new JSONArray(), new CallbackContext("cb1", page::add)));
        // The reply is expected as the very first statement, with each package name mapped to its
        // version code.
        assertEquals(12, argument(page.get(0)).getInt("com.example.game"));
    }

    @Test
    public void pageIsToldOfAnInstallAndAnUninstall() throws JSONException {
        // EXTRA_REPLACING false marks a plain install rather than an update of a package already
        // there.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, false));
        // Robolectric delivers the broadcast only when the main looper runs, so the looper is
        // idled before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        String installed = page.get(page.size() - 1);
        assertTrue(installed.startsWith("cordova.fireWindowEvent('packageInstalled', "));
        // The event's detail object lies between the first '{' and the last '}' of the statement.
        JSONObject info = new JSONObject(installed.substring(installed.indexOf('{'), installed.lastIndexOf('}') + 1));
        assertEquals("com.example.game", info.getString("packageName"));
        assertEquals(12, info.getInt("versionCode"));

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get(page.size() - 1).startsWith("cordova.fireWindowEvent('packageUninstalled', "));
    }

    @Test
    public void aFileThatIsNoPackageStillAnswersThePage() throws Exception {
        // a download that broke off: the file is there, but it is no package
        File file = File.createTempFile("part", ".apk");
        file.deleteOnExit();
        JSONArray paths = new JSONArray().put(file.getPath());
        // The paths travel as one array in the first argument slot, so args[0] is the list of
        // files.
        assertTrue(plugin.execute("getPackageArchiveInfo", new JSONArray().put(paths), new CallbackContext("cb2", page::add)));
        // The callback for id cb2 must report success (true), not fail or stay silent.
        assertTrue(page.get(page.size() - 1).startsWith("cordova.callbackFromNative(\"cb2\",true,"));
    }
}
