/*
 * Checks the game-update screen along its two ways in. The first test signs in the API's user,
 * installs build 3 of a package in the shadow package manager, and mounts the self tab in a bare
 * host activity. It waits for the update item's dot, clicks the item and replays the intent it
 * started. It then checks the row's title, version text and button label, and that the button
 * registers download task "1001" with the package name. The second test opens the screen with only
 * an "installed" map extra and checks that it asks the checkUpdate path itself for that map's
 * packages.
 */
package cn.peltevan.gacha.module.self.app_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.filedownloader.download.DownLoadManager;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.main.MainFragmentFactory;

import com.google.gson.JsonParser;

import java.util.HashMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @After
    public void tearDown() {
        GuluguluApp.downLoadManager.deleteTask("1001");
        // Released here and again just before the tab is built, so the self-tab fragment each test
        // uses is not one left over from an earlier test.
        MainFragmentFactory.release();
    }

    @Test
    public void anInstalledGameWithANewerBuildIsListedAndItsUpdateGoesToTheDownloadManager() throws Exception {
        // Fetches the API's user with a blocking call and stores it through UserUtils, so the flow
        // below runs signed in.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        // build 3 of the game is installed; the API's update check offers build 5
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        installed.versionCode = 3;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.game";
        // The shadow package manager now reports versionCode 3 for the package, which is the
        // installed side of the "3 → 1.5" text checked below.
        shadowOf(Common.context.getPackageManager()).installPackage(installed);

        // the self tab checks for updates as it shows, and its update item opens the list
        MainFragmentFactory.release();
        // A plain AppCompatActivity hosts the tab, so the intent started by the item's click can
        // be read back from this host's shadow.
        ActivityController<AppCompatActivity> tabHost = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = tabHost.get();
        Fragment tab = MainFragmentFactory.getFragment(MainFragmentFactory.MAIN_SELF);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View update = tab.getView().findViewById(R.id.giv_update);
        // The dot shows only after the tab's update check has answered. Clicking earlier would
        // open the screen without the update list, which is the case the second test covers.
        ApiDevice.await(() -> update.findViewById(R.id.tv_dot).getVisibility() == View.VISIBLE);
        Clicks.click(update);
        Intent opened = shadowOf(host).getNextStartedActivity();

        // The intent the tab started is used unchanged to build the update screen, so the screen
        // gets whatever extras the tab put on it.
        AppUpdateActivity updates = Robolectric.buildActivity(AppUpdateActivity.class, opened).setup().get();
        RecyclerView list = updates.findViewById(R.id.recyclerview);
        ApiDevice.await(() -> Seen.shows(updates, "星之旅人"));
        assertTrue(Seen.shows(updates, "星之旅人"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星之旅人", ((TextView) row.findViewById(R.id.tv_game_name)).getText().toString());
        // Left of the arrow is the installed versionCode 3; right of it is the version text served
        // for the update, not the build number 5.
        assertEquals("3 → 1.5", ((TextView) row.findViewById(R.id.tv_game_version)).getText().toString());

        TextView updateButton = row.findViewById(R.id.btn_game_download);
        assertEquals("更新", updateButton.getText().toString());
        // Granted before the click so the permission is already held when the button's handler
        // runs.
        shadowOf(GuluguluApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        updateButton.performClick();
        // "1001" is the game's id. The task can be registered after performClick returns, so the
        // test waits for it before asserting.
        ApiDevice.await(() -> DownLoadManager.getTaskInfo("1001") != null);
        assertNotNull(DownLoadManager.getTaskInfo("1001"));
        assertEquals("com.example.game", GuluguluApp.downLoadManager.getAllTask().get(0).getPackageName());
        // Destroying the host tears down the tab fragment before tearDown releases the factory and
        // deletes the task.
        tabHost.destroy();
    }

    @Test
    public void openedBeforeTheTabsCheckAnsweredTheScreenAsksForTheInstalledGamesItself() throws Exception {
        // what the self tab hands over before its update check has answered: no update list
        HashMap<String, Integer> installed = new HashMap<>();
        installed.put("com.example.game", 3);
        // Built by hand with only the installed map (package name to versionCode 3), the same kind
        // of intent the tab sends before its update check has answered.
        Intent opened = new Intent(Common.context, AppUpdateActivity.class).putExtra("installed", installed);
        AppUpdateActivity updates = Robolectric.buildActivity(AppUpdateActivity.class, opened).setup().get();
        RecyclerView list = updates.findViewById(R.id.recyclerview);
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        String asked = ApiDevice.send("GET", "api.appserver.example/1.3/games/checkUpdate", null);
        // The checkUpdate request's packages field must hold exactly the map's one key, as a JSON
        // array.
        assertEquals("[\"com.example.game\"]", new JsonParser().parse(asked).getAsJsonObject().get("packages").toString());
    }
}
