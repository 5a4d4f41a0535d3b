/*
 * Tests how the task center and the self tab present the served task state. Every test starts with
 * the served user stored as the current user. The online-time rules are checked for order and
 * finished state. The self tab's task-center dot is shown while a task is unfinished and hidden
 * again once a fully completed answer is served and the host resumes. After each test the tab
 * factory and the stored check-in are cleared, so no state passes from one test to the next.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.main.MainFragmentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterPresenterTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Before
    public void signIn() {
        // The served user must be stored before any screen opens, since the task center and the
        // self tab read it through UserUtils.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
    }

    @After
    public void releaseTabsAndCheckIn() {
        // MainFragmentFactory keeps state between calls; releasing it after each test stops a tab
        // from one test reaching the next.
        MainFragmentFactory.release();
        UserUtils.setCheckin(null);
    }

    private static String shown(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineTimeRulesNotYetReachedComeFirstAndSayUnfinished() throws Exception {
        // ten minutes online: the thirty-minute rule is not reached, the five-minute one is
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        ListView online = center.findViewById(R.id.lv_task_online);
        ApiDevice.await(() -> online.getAdapter() != null);

        // At ten minutes online the 30-minute rule is not reached, so it comes first and reads
        // 未完成; the 5-minute rule follows, done.
        assertEquals("在线30分钟", shown(online, 0, R.id.tv_task_name));
        assertEquals("未完成", shown(online, 0, R.id.tv_finished));
        assertEquals("在线5分钟", shown(online, 1, R.id.tv_task_name));
        assertEquals("己完成", shown(online, 1, R.id.tv_finished));
    }

    @Test
    public void theSelfTabMarksTheTaskCenterWhileATaskIsUnfinished() throws Exception {
        // Released before building the tab as well, so getFragment gives a tab made for this host.
        MainFragmentFactory.release();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment tab = MainFragmentFactory.getFragment(MainFragmentFactory.MAIN_SELF);
        // commitNow attaches the fragment synchronously; without it getView would still be null
        // below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View dot = tab.getView().findViewById(R.id.giv_task_center).findViewById(R.id.tv_dot);
        // The dot becomes visible once the served tasks show something unfinished.
        ApiDevice.await(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // every task done: checked in, online long enough, the daily tasks completed
        String done = "{\"checkin\":{\"completed\":\"yes\",\"credits\":5,\"days\":3},"
                + "\"onlineTime\":{\"second\":1800,\"rule\":[{\"credits\":5,\"seconds\":1800}]},\"general\":[],"
                + "\"period\":[{\"taskId\":1,\"name\":\"每日签到\",\"displayable\":\"yes\",\"currentPeriodCompleted\":\"yes\"}],"
                + "\"invitation\":{\"invitee\":{\"completed\":{\"users\":[]},\"uncompleted\":{\"users\":[]}}}}";
        ApiDevice.send("PUT", "api.appserver.example/1.3/user/tasks", done);
        // Pausing and resuming the host makes the tab clear the dot and ask for the tasks again.
        host.pause().resume();
        // the dot is cleared on resume; the answer comes within a second
        long end = System.currentTimeMillis() + 1000;
        // A fixed one-second wait, since a dot that stays GONE gives no change to wait on.
        ApiDevice.await(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, dot.getVisibility());
        // Destroyed here so the host and its tab do not outlive the test.
        host.destroy();
    }
}
