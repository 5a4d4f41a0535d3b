package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.view.fragments.DayRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.FansMostFragment;
import cn.peltevan.gacha.gululive.view.fragments.TotalRankFragment;

import com.peltevan.basedata.module.ApiGraph;
import com.peltevan.basedomain.constant.Constant;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The rules of the rank screens: which rank each tab shows, its order, and an empty rank. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RankActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the views with this id in a fragment's list, row by row as a person sees the list laid out. */
    private static List<String> texts(Fragment page, int id) {
        RecyclerView list = page.getView().findViewById(R.id.recycleView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Seen.inWindow(list.getChildAt(i))) collect(list.getChildAt(i), id, out);
        }
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private static int rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recycleView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A room's contribution rank opens on the total, in the total's order; the day tab shows the
     * day's order, and the header the room's contribution; the first three carry a medal, the rest
     * their place. A gift sent in the room counts in both, in the giver's row.
     */
    @Test
    public void aRoomsRankShowsTheTotalFirstAndTheDayOnItsTab() throws Exception {
        new ApiGraph(RuntimeEnvironment.getApplication()).giftUserCase().sendGift(201, "rocket", 2).toBlocking().first();
        RankActivity rank = Robolectric.buildActivity(RankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("key_roomId", 201)).setup().get();
        ViewPager pager = rank.findViewById(R.id.entertainmentviewPager);
        assertEquals("贡献总榜", pager.getAdapter().getPageTitle(0).toString());
        assertEquals(0, pager.getCurrentItem());
        TotalRankFragment total = fragment(rank, TotalRankFragment.class);
        ApiDevice.await(() -> texts(total, R.id.tvSended).size() == 4);
        assertEquals("[Miu, Aki, Sei, 咕噜新人]", texts(total, R.id.tvSended).toString());

        pager.setCurrentItem(1, false);
        DayRankFragment day = fragment(rank, DayRankFragment.class);
        ApiDevice.await(() -> texts(day, R.id.tvSended).size() == 4);
        assertEquals("[Aki, Miu, 咕噜新人, Jun]", texts(day, R.id.tvSended).toString());
        assertEquals("[, , , 4]", texts(day, R.id.tvRankSign).toString());
        assertEquals("4600", ((TextView) rank.findViewById(R.id.tvGZCount)).getText().toString());
    }

    /** 我的直播's 贡献榜 opens the user's own room, which nobody has given to yet: it lists nobody, with a contribution of 0. */
    @Test
    public void anEmptyRoomRankListsNobody() throws Exception {
        LivePersonCenterActivity center = Robolectric.buildActivity(LivePersonCenterActivity.class).setup().get();
        ApiDevice.await(() -> "咕噜新人".contentEquals(((TextView) center.findViewById(R.id.tvSended)).getText()));
        center.findViewById(R.id.linearContribute).performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(205, opened.getIntExtra("key_roomId", 0));
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, opened).setup().get();
        TextView contribution = rank.findViewById(R.id.tvGZCount);
        ApiDevice.await(() -> "0".contentEquals(contribution.getText()));
        assertEquals("0", contribution.getText().toString());
        assertEquals(0, rows(fragment(rank, DayRankFragment.class)));
        assertEquals(0, rows(fragment(rank, TotalRankFragment.class)));
    }

    /** A watched room whose day rank is empty shows no rank strip; one with givers does. */
    @Test
    public void aRoomShowsItsRankStripOnlyWhenSomeoneHasGiven() throws Exception {
        ApiDevice.send("PUT", "roomapi.streaming.example/Rank/GetRoomUserContributionDailyRank/201", "{\"totalContribution\": 0, \"rankList\": []}");
        ActivityController<LivePlayingActivity> empty = Robolectric.buildActivity(LivePlayingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePlayingActivity.class).putExtra(Constant.ROOMID, 201)).setup();
        View strip = empty.get().findViewById(R.id.linear_rank);
        ApiDevice.await(() -> strip.isEnabled() && ((TextView) empty.get().findViewById(R.id.room_subject)).length() > 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(View.VISIBLE, strip.getVisibility());
        empty.pause().stop().destroy();

        ApiDevice.send("PUT", "roomapi.streaming.example/Rank/GetRoomUserContributionDailyRank/201", "{\"totalContribution\": 2000, \"rankList\": [{\"avatar\": \"\", \"userName\": \"Aki\", \"contribution\": 2000}]}");
        ActivityController<LivePlayingActivity> given = Robolectric.buildActivity(LivePlayingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePlayingActivity.class).putExtra(Constant.ROOMID, 201)).setup();
        View shown = given.get().findViewById(R.id.linear_rank);
        ApiDevice.await(() -> shown.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, shown.getVisibility());
        given.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The charm rank puts the first three on the podium, the first in the middle, the second on
     * its left and the third on its right, then a numbered row each from the fourth; a shorter
     * rank leaves the podium's empty places empty, and an empty one lists nobody.
     */
    @Test
    public void theCharmRankFillsThePodiumThenNumberedRows() throws Exception {
        HomeRankActivity home = Robolectric.buildActivity(HomeRankActivity.class, new Intent()).setup().get();
        FansMostFragment charm = fragment(home, FansMostFragment.class);
        ApiDevice.await(() -> podiumAndRows(charm).size() == 5);
        assertEquals("[Ren, Mika, Sora, Yui, Kai]", podiumAndRows(charm).toString());
        assertEquals("[4, 5]", texts(charm, R.id.tvRank).toString());

        ApiDevice.send("PUT", "roomapi.streaming.example/Rank/GetRoomCharmRank", "[{\"avatar\": \"\", \"userName\": \"Mika\", \"charm\": 98200}, {\"avatar\": \"\", \"userName\": \"Ren\", \"charm\": 75410}]");
        home = Robolectric.buildActivity(HomeRankActivity.class, new Intent()).setup().get();
        FansMostFragment two = fragment(home, FansMostFragment.class);
        ApiDevice.await(() -> podiumAndRows(two).size() == 3);
        assertEquals("[Ren, Mika, ]", podiumAndRows(two).toString());

        ApiDevice.send("PUT", "roomapi.streaming.example/Rank/GetRoomCharmRank", "[]");
        home = Robolectric.buildActivity(HomeRankActivity.class, new Intent()).setup().get();
        FansMostFragment none = fragment(home, FansMostFragment.class);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(none));
    }

    /** Left, middle and right of the podium, then the numbered rows' names. */
    private static List<String> podiumAndRows(Fragment page) {
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.tvUserName1, R.id.tvUserName2, R.id.tvUserName3, R.id.tvUserName}) {
            names.addAll(texts(page, id));
        }
        return names;
    }
}
