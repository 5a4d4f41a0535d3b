/*
 * Opens the task center for a signed-in user and reads its lists. The daily tasks are checked for
 * order, for the hiding of non-displayable tasks, and for where the unfinished task leads when
 * tapped. A second test rewrites the served tasks answer to contain twelve finished invitees. It
 * then scrolls to the invitee list and checks that eleven invitees and a trailing more button are
 * shown. The `shown` helper reads a field of any list row straight from the adapter.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameAmWayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * getView with a null convertView inflates a fresh row, so positions outside the visible area
     * can still be read.
     */
    private static String shown(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theDailyTasksListUnfinishedFirstAndHideWhatIsNotDisplayable() throws Exception {
        // as the self tab's task center item opens it for a signed-in user: no extras
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        ListView daily = center.findViewById(R.id.lv_task_daily);
        // Waiting for the first task's name means the tasks answer has arrived and the daily
        // adapter is filled.
        ApiDevice.await(() -> Seen.shows(center, "评论三款游戏"));
        assertTrue(Seen.shows(center, "评论三款游戏"));
        assertTrue(Seen.shows(center, center.getString(R.string.self_task_daily)));

        ListAdapter tasks = daily.getAdapter();
        // Three rows: unfinished tasks come first and done ones last, whatever order the server
        // gave, and the non-displayable tasks are left out.
        assertEquals(3, tasks.getCount());
        assertEquals("评论三款游戏", shown(daily, 0, R.id.tv_task_name));
        // Progress reads done/target; one comment out of three here.
        assertEquals("1/3", shown(daily, 0, R.id.tv_progress));
        assertEquals("每日签到", shown(daily, 1, R.id.tv_task_name));
        assertEquals("点赞一个帖子", shown(daily, 2, R.id.tv_task_name)); // served first, done today
        // The newcomer task list is hidden for this user.
        assertEquals(View.GONE, center.findViewById(R.id.lv_task_newer).getVisibility());

        // 去完成 on the unfinished task goes where its url leads: the comment wall
        daily.performItemClick(daily.getChildAt(0), 0, 0);
        assertEquals(GameAmWayActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void elevenFinishedInviteesShowWithTheMoreButtonAfterThem() throws Exception {
        // twelve invitees done: the screen shows eleven of them and the more button after them
        String path = "api.appserver.example/1.3/user/tasks";
        // GET returns the body currently served for the path; only its data object is taken and
        // edited.
        JSONObject tasks = new JSONObject(ApiDevice.send("GET", path, null)).getJSONObject("data");
        JSONArray users = new JSONArray();
        for (int i = 1; i <= 12; i++) {
            // Twelve invitees, u1 to u12, named 好友1 to 好友12 in order.
            users.put(new JSONObject().put("userId", "u" + i).put("nickname", "好友" + i));
        }
        tasks.getJSONObject("invitation").getJSONObject("invitee")
                .getJSONObject("completed").put("users", users);
        // The edited data is served back on the same path before the task center opens, so the
        // screen loads twelve finished invitees.
        ApiDevice.send("PUT", path, tasks.toString());
        // The user signed in, u0, is not one of the invitees.
        ApiDevice.signIn("u0");

        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        RecyclerView invitees = center.findViewById(R.id.rv_anli_complete);
        // Twelve children means eleven invitee items plus the more item, so the adapter has bound
        // every row.
        ApiDevice.await(() -> invitees.getAdapter() != null && invitees.getChildCount() == 12);
        assertEquals(12, invitees.getChildCount());
        // scrolled down to the invitees, at the foot of the screen
        View page = invitees;
        while (!(page instanceof ScrollView)) page = (View) page.getParent();
        // Scrolls by the content's full height; ScrollView clamps this to its largest scroll,
        // which is the bottom.
        page.scrollTo(0, ((ScrollView) page).getChildAt(0).getHeight());
        // Idling the main looper lets layout and drawing run after the scroll, so Seen checks the
        // new positions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Seen.shows(center, "好友11"));
        // Child 11, the twelfth, holds the more button, after the eleventh invitee (好友11).
        View more = invitees.getChildAt(11).findViewById(R.id.iv_item_task_info_more);
        assertTrue(more != null && Seen.inWindow(more));
    }
}
