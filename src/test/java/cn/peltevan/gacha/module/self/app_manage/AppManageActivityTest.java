/*
 * Drives the download-management screen under Robolectric with one task in the app-wide download
 * manager. Each test adds task "1001", opens the screen with no extras and waits for the first
 * list row before it asserts anything. The first test checks the row count and the shown title.
 * The second clicks the row's delete label twice, cancelling the dialog the first time and
 * confirming it the second, and checks that only the confirmation empties both the list and the
 * manager. The After hook deletes the task so it does not carry over into the next test.
 */
package cn.peltevan.gacha.module.self.app_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.filedownloader.download.DownLoadManager;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * Set by openWithOneDownload and read by the tests after it, so it holds a usable list only
     * once that helper has run.
     */
    private RecyclerView list;

    @After
    public void dropTask() {
        // The manager is reached statically through GuluguluApp, so the task added by a test is
        // removed here; otherwise the next test would start with it already present.
        GuluguluApp.downLoadManager.deleteTask("1001");
    }

    /** The download screen over one download: a game's download button hands it to the app's manager. */
    private View openWithOneDownload() throws InterruptedException {
        GuluguluApp.downLoadManager.addTask("1001", "http://file.app.example/games/1001.apk", "星之旅人", "com.example.game");
        // as the self tab's download item opens it: no extras
        AppManageActivity manage = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        list = manage.findViewById(R.id.recyclerview);
        // The row may not be bound right after setup, so the helper waits until position 0 has a
        // view holder; reading itemView before that would hit a null holder.
        ApiDevice.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void theDownloadsListEachGameTheManagerHoldsWithItsServedTitle() throws Exception {
        TextView name = openWithOneDownload().findViewById(R.id.tv_game_name);
        assertEquals(1, list.getAdapter().getItemCount());
        ApiDevice.await(() -> Seen.shows(name, "星之旅人"));
        assertTrue(Seen.shows(name, "星之旅人"));
    }

    @Test
    public void aDownloadIsDeletedOnlyOnceTheUserConfirms() throws Exception {
        View row = openWithOneDownload();
        assertEquals("删除", ((TextView) row.findViewById(R.id.tv_delete)).getText().toString());
        row.findViewById(R.id.tv_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the queued main-looper work lets anything the cancel click posted take effect
        // before the count is checked, so an unchanged count of 1 really means nothing was
        // deleted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        row.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // The task must be gone from the manager as well as from the list, so the screen is not
        // just hiding the row.
        assertNull(DownLoadManager.getTaskInfo("1001"));
    }
}
