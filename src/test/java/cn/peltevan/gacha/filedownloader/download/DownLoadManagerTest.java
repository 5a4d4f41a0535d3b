/*
 * Drives DownLoadManager against the HTTP answers of ApiStandIn, which is started before each test
 * and stopped after it. One listener turns each callback into a word in events, and await idles
 * the main looper until the last word is one of those given. The tests pause a download and resume
 * it in a second manager built over the stored tasks. They also delete a finished task with its
 * file, let DownLoadService build the app's manager, and expect an error for a file that isn't
 * served.
 */
package cn.peltevan.gacha.filedownloader.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.filedownloader.dbcontrol.FileHelper;
import cn.peltevan.gacha.filedownloader.dbcontrol.SQLDownLoadInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class DownLoadManagerTest {

    /**
     * The same host and path are read from stubs/api further down, to compare the bytes saved with
     * those served.
     */
    private static final String URL = "http://file.app.example/games/1001.apk";
    private final List<String> events = new ArrayList<>();
    private final DownLoadListener listener = new DownLoadListener() {
        @Override public void onStart(SQLDownLoadInfo info) { events.add("start"); }
        // A progress event without breakpoint is recorded as "restart", so the resumed run can
        // prove it didn't start over.
        @Override public void onProgress(SQLDownLoadInfo info, boolean breakpoint) { events.add(breakpoint ? "progress" : "restart"); }
        @Override public void onStop(SQLDownLoadInfo info, boolean breakpoint) { events.add("stop"); }
        @Override public void onError(SQLDownLoadInfo info) { events.add("error"); }
        @Override public void onDownloadSuccess(SQLDownLoadInfo info) { events.add("success"); }
        @Override public void onInstallSuccess(SQLDownLoadInfo info) { events.add("installed"); }
    };

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        ApiStandIn.stop();
    }

    /** Runs the main looper until the task's last event is one of those given. */
    private void await(String... last) throws InterruptedException {
        // 2000 rounds of 5 ms, about ten seconds; only the latest event counts, so an earlier
        // match doesn't end the wait. On timeout it throws with the events recorded so far.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!events.isEmpty() && java.util.Arrays.asList(last).contains(events.get(events.size() - 1))) {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no " + String.join("/", last) + " in " + events);
    }

    @Test
    public void downloadStartsPausesAndResumesWhereItStopped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownLoadManager manager = new DownLoadManager(context);
        manager.setAllTaskListener(listener);

        manager.addTask("1001", URL, "Game", "com.example.game");
        // Waits up to about 5000 ms for the first bytes, so that the stop lands mid-download.
        for (int i = 0; i < 5000 && manager.getAllTask().get(0).getDownFileSize() == 0; i++) {
            Thread.sleep(1);
        }
        manager.stopTask("1001");
        // "success" also ends the wait, so a download that finished before the stop fails the next
        // assertion instead of timing out.
        await("stop", "success");
        assertEquals("stop", events.get(events.size() - 1));
        assertFalse(manager.isTaskdownloading("1001"));

        // the stored task list outlives the manager, as after a restart
        DownLoadManager restarted = new DownLoadManager(context);
        restarted.setAllTaskListener(listener);
        TaskInfo paused = restarted.getAllTask().get(0);
        assertEquals("1001", paused.getTaskID());
        // A size strictly between zero and the full size shows the stop left a partial file
        // behind.
        assertTrue(paused.getDownFileSize() > 0 && paused.getDownFileSize() < paused.getFileSize());
        assertTrue(paused.getProgress() < 100);

        // Cleared so that the await and the "restart" check see only the resumed run.
        events.clear();
        restarted.startTask("1001");
        await("success", "error");
        assertEquals("success", events.get(events.size() - 1));
        assertFalse("resumed with a range request", events.contains("restart"));

        File served = new File("stubs/api/file.app.example/games/1001.apk");
        // The saved file is named after the task id in parentheses, under FileHelper's default
        // path.
        File saved = new File(FileHelper.getFileDefaultPath() + "/(1001)");
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(100, restarted.getAllTask().get(0).getProgress());
        assertEquals(served.length(), DownLoadManager.getTaskInfo("1001").getFileSize());
    }

    /** A manager whose task 1001 has run to its end. */
    private DownLoadManager downloaded() throws InterruptedException {
        DownLoadManager manager = new DownLoadManager(RuntimeEnvironment.getApplication());
        manager.setAllTaskListener(listener);
        manager.addTask("1001", URL, "Game", "com.example.game");
        // "error" ends the wait too, so a failed download returns quickly and the caller's checks
        // fail instead.
        await("success", "error");
        return manager;
    }

    @Test
    public void deletedTaskIsGoneWithItsFile() throws Exception {
        DownLoadManager manager = downloaded();

        manager.deleteTask("1001");
        assertTrue(manager.getAllTask().isEmpty());
        assertNull(DownLoadManager.getTaskInfo("1001"));
        assertFalse(new File(FileHelper.getFileDefaultPath() + "/(1001)").exists());
        // A fresh manager loading nothing shows the deletion reached the stored list, not only the
        // manager in memory.
        assertTrue(new DownLoadManager(RuntimeEnvironment.getApplication()).getAllTask().isEmpty());
    }

    @Test
    public void serviceStartedWithoutAManagerBuildsOneOverTheStoredTasks() throws Exception {
        downloaded();

        // the screens start the service when the app holds no manager, then read its task list
        GuluguluApp.downLoadManager = null;
        Robolectric.buildService(DownLoadService.class).create().startCommand(0, 1);
        assertEquals("1001", GuluguluApp.getDownLoadManager().getAllTask().get(0).getTaskID());
        // The app's listdata shows the finished task at 100, so the manager the service built also
        // filled the app's list.
        assertEquals(100, GuluguluApp.getInstance().listdata.get(0).getProgress());
    }

    @Test
    public void missingFileEndsInError() throws Exception {
        DownLoadManager manager = new DownLoadManager(RuntimeEnvironment.getApplication());
        manager.setAllTaskListener(listener);
        // Nothing is served at this path, so the task must end with onError.
        manager.addTask("7", "http://file.app.example/games/none.apk", "Game", "com.example.none");
        await("error", "success");
        assertEquals("error", events.get(events.size() - 1));
        assertFalse(manager.isTaskdownloading("7"));
    }
}
