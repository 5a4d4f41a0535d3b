/*
 * Tests the settings black list. The first test blocks a fan twice from his home's menu, expecting
 * a success toast and then an already-blocked one, and unblocks him from the list. blackListOf22
 * stores 22 blocked users so the list spans pages. The other tests mix unblocks with page loads,
 * scrolled-away rows, and the list's fragment sent under another and back. Each waits on the
 * adapter's data until it settles.
 */
package cn.peltevan.gacha.module.self.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserBlackListFragmentTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aUserIsBlockedFromTheirPageAndUnblockedFromTheSettingsList() throws Exception {
        // Stores the user from the user request as the signed-in one, without a token.
        UserFull full = new UserFull();
        full.setUser(ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData());
        UserUtils.setUserFull(Common.context, full);

        // a fan's page: its "more" (iv_more, as the binding binds it), then the black list button of its menu
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "20003");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(home, "新来的粉丝"));
        // Blocks the same fan twice: the first tap must toast success, the second already-blocked.
        for (String toast : new String[] {home.getString(R.string.add_black_list_success), home.getString(R.string.add_black_list_already)}) {
            Clicks.click(home.findViewById(R.id.iv_more));
            ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popup);
            // Builds the popup list's first entry through its adapter and clicks it, which runs
            // the black list action.
            menu.getAdapter().getView(0, null, menu).performClick();
            ApiDevice.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(toast, ShadowToast.getTextOfLatestToast()); // the second time, the answer says blocked
        }

        // settings, black list: each blocked user, the newest first, with a button that unblocks them
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Clicks.click(settings.findViewById(R.id.ll_black_list));
        // Idles the main looper so the fragment opened by the click is attached before its list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = settings.findViewById(R.id.userBlackList);
        String unblock = settings.getString(R.string.text_black_list_relieve);
        ApiDevice.await(() -> Seen.shows(settings, "新来的粉丝") && Seen.shows(settings, unblock));
        assertTrue(Seen.shows(settings, "咕噜老玩家") && Seen.shows(settings, unblock));
        BaseRecyclerViewAdapter<?> blocked = (BaseRecyclerViewAdapter<?>) list.getAdapter();
        // Two blocked users: the fan just blocked, at the top, and 咕噜老玩家.
        assertEquals(2, blocked.getData().size());
        assertEquals("新来的粉丝", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actor_title)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRelieve).performClick();
        // Waits on the adapter's data, since the row leaves only once the unblock answer comes
        // back.
        ApiDevice.await(() -> blocked.getData().size() == 1);

        assertEquals("咕噜老玩家", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actor_title)).getText().toString());
    }

    /** Opens the black list of a user who has blocked 22 users, 屏蔽1 to 屏蔽22, at its first page. */
    private static RecyclerView blackListOf22() throws Exception {
        ApiDevice.signIn("10001");
        StringBuilder users = new StringBuilder();
        for (int i = 1; i <= 22; i++) {
            // Builds entries with userIds 30001 to 30022 and nicknames 屏蔽1 to 屏蔽22,
            // comma-separated from the second on.
            users.append(i == 1 ? "" : ",").append("{\"userId\": \"").append(30000 + i).append("\", \"nickname\": \"屏蔽").append(i).append("\"}");
        }
        // Sets the black list answer to these 22 users.
        ApiDevice.send("PUT", "api.appserver.example/1.3/user/blacklist", "{\"items\": [" + users + "]}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Clicks.click(settings.findViewById(R.id.ll_black_list));
        // The fragment transaction started by the click runs when the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        ApiDevice.await(() -> Seen.shows(settings, "屏蔽1"));
        return settings.findViewById(R.id.userBlackList);
    }

    @Test
    public void theNextPageStillLoadsAfterAnUnblockTappedWhileItWasLoading() throws Exception {
        RecyclerView list = blackListOf22();
        BaseRecyclerViewAdapter<?> blocked = (BaseRecyclerViewAdapter<?>) list.getAdapter();

        list.scrollBy(0, 100000); // to the end of the first page, which asks for the second
        // Unblocks row 19 while the next page is loading, and the data drops to 19 before that
        // page is added.
        list.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.btnRelieve).performClick();
        ApiDevice.await(() -> blocked.getData().size() == 19);
        list.scrollBy(0, -200);
        android.support.v7.widget.LinearLayoutManager lm = (android.support.v7.widget.LinearLayoutManager) list.getLayoutManager();
        System.out.println("DBG h=" + list.getHeight() + " child=" + list.getChildCount() + " first=" + lm.findFirstVisibleItemPosition() + " last=" + lm.findLastVisibleItemPosition() + " count=" + blocked.getItemCount() + " rowh=" + list.getChildAt(0).getHeight());
        // Scrolling back and then to the end again makes the list ask for the next page after the
        // unblock.
        list.scrollBy(0, 100000);
        // 20 rows are the 19 left after the unblock plus one row from the next page.
        ApiDevice.await(() -> blocked.getData().size() == 20);
        assertEquals(20, blocked.getData().size());
    }

    @Test
    public void anUnblockStillEndsWhenTheNextPageIsAskedWhileItRuns() throws Exception {
        RecyclerView list = blackListOf22();
        BaseRecyclerViewAdapter<?> blocked = (BaseRecyclerViewAdapter<?>) list.getAdapter();
        list.scrollBy(0, 100000); // to the end of the first page, which asks for the second
        ApiDevice.await(() -> blocked.getData().size() == 22);

        list.scrollBy(0, -200);
        // Steps back from the end so the unblocked row is a laid-out one.
        int row = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        // Keeps the row's data item, since its position shifts once it is removed.
        Object user = blocked.getData().get(row);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnRelieve).performClick();
        list.scrollBy(0, 100000); // the end again, which asks for a third page
        ApiDevice.await(() -> !blocked.getData().contains(user));
        // 22 minus the unblocked user leaves 21, so the third page must add none.
        assertEquals(21, blocked.getData().size());
    }

    @Test
    public void theUnblockedRowGoesThoughItsRowWasScrolledAwayMeanwhile() throws Exception {
        RecyclerView list = blackListOf22();
        BaseRecyclerViewAdapter<?> blocked = (BaseRecyclerViewAdapter<?>) list.getAdapter();
        // Holds the first user's item itself, since its holder is rebound by the scroll below.
        Object first = blocked.getData().get(0);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRelieve).performClick();
        list.scrollBy(0, 100000); // its holder now shows a row further down
        // The removal must go by that item, not by the holder that now shows another row.
        ApiDevice.await(() -> !blocked.getData().contains(first));
        assertFalse(blocked.getData().contains(first));
    }

    @Test
    public void theListShowsItsFirstPageAgainWhenItsPageIsBackFromUnderAnother() throws Exception {
        RecyclerView list = blackListOf22();
        list.scrollBy(0, 100000); // the second page
        ApiDevice.await(() -> ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getData().size() == 22);
        // The list's context is the settings activity, whose fragment manager holds the black list
        // in fl_container.
        FragmentManager pages = ((FragmentActivity) list.getContext()).getSupportFragmentManager();
        // Puts a blank fragment over the black list on the back stack, then pops it, so the black
        // list's view is made again.
        pages.beginTransaction().replace(R.id.fl_container, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        pages.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        // Looks the list up again, since the popped page has a new view.
        RecyclerView shown = ((FragmentActivity) list.getContext()).findViewById(R.id.userBlackList);
        // Back on top, it must show its first page again, starting at 屏蔽1.
        ApiDevice.await(() -> Seen.shows(shown, "屏蔽1"));
        assertTrue(Seen.shows(shown, "屏蔽1"));
    }
}
