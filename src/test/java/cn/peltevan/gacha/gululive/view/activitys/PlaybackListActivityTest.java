package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.adapter.PlayBackListAdapter;

import com.peltevan.basedomain.constant.Constant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of a streamer's replay list: opening a replay by its source, editing, refreshing, an empty list. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackListActivityTest {

    private static final String LIST = "liveapi.streaming.example/replay/GetRoomReplayList";

    @Rule
    public final ApiDevice api = new ApiDevice();

    private static String replay(int id, String title, int sourceType) {
        return "{\"videoId\": " + id + ", \"roomId\": 201, \"userId\": 1001, \"title\": \"" + title + "\", \"cover\": \"\", "
                + "\"views\": 10, \"duration\": 60, \"createTime\": 1797364800, \"videoUrl\": \"http://vod.stream.example/" + id
                + ".mp4\", \"liveSourceType\": " + sourceType + "}";
    }

    /** The live centre's replay entry opens the list with the user's id. */
    private static PlaybackListActivity open() throws InterruptedException {
        PlaybackListActivity list = Robolectric.buildActivity(PlaybackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaybackListActivity.class).putExtra(Constant.KEY_USERID, 1001)).setup().get();
        ApiDevice.await(() -> adapter(list).getItemCount() > 0);
        return list;
    }

    private static PlayBackListAdapter adapter(PlaybackListActivity list) {
        return (PlayBackListAdapter) ((RecyclerView) list.findViewById(R.id.recycleView)).getAdapter();
    }

    private static String titles(PlaybackListActivity list) {
        PlayBackListAdapter rows = adapter(list);
        return IntStream.range(0, rows.getItemCount()).mapToObj(i -> rows.getItem(i).getTitle()).collect(Collectors.toList()).toString();
    }

    /** The row at position as the list lays it out. */
    private static View row(PlaybackListActivity list, int position) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.recycleView);
        ApiDevice.await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A replay recorded from the phone opens the playback screen, one from OBS the replay screen. */
    @Test
    public void aReplayOpensTheScreenOfItsSource() throws Exception {
        ApiDevice.send("PUT", LIST, "{\"totalItems\": 2, \"items\": [" + replay(501, "手机直播", 1) + ", " + replay(502, "OBS直播", 2) + "]}");
        PlaybackListActivity list = open();
        row(list, 0).performClick();
        Intent phone = shadowOf(list).getNextStartedActivity();
        assertEquals(LivePlayBackActivity.class.getName(), phone.getComponent().getClassName());
        row(list, 1).performClick();
        assertEquals(LiveReplayActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Editing: delete does nothing while no replay is chosen; a chosen replay is counted in the
     * title, deleted after the confirmation and gone from the list, which leaves editing; back
     * while editing only leaves editing.
     */
    @Test
    public void editingDeletesOnlyTheChosenReplaysAfterConfirmation() throws Exception {
        PlaybackListActivity list = open();
        TextView edit = list.findViewById(R.id.tvRight);
        TextView title = list.findViewById(R.id.tvTitle);
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.select_ll).getVisibility());

        Clicks.click(list.findViewById(R.id.select_del_tv));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        row(list, 0).performClick();
        assertEquals("已选择1个录播视频", title.getText().toString());
        Clicks.click(list.findViewById(R.id.select_del_tv));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        confirm.getContentView().findViewById(R.id.commit_tv).performClick();
        ApiDevice.await(() -> adapter(list).getItemCount() == 1);
        assertEquals("[周末聊天]", titles(list));
        assertEquals("编辑", edit.getText().toString());
        assertFalse(adapter(list).isSelect());

        edit.performClick();
        list.onBackPressed();
        assertFalse(list.isFinishing());
        assertEquals("编辑", edit.getText().toString());
        assertEquals("录播视频", title.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Choosing all toggles between all and none, and the title counts them. */
    @Test
    public void choosingAllTogglesAllTheReplays() throws Exception {
        PlaybackListActivity list = open();
        list.findViewById(R.id.tvRight).performClick();
        TextView all = list.findViewById(R.id.select_all_tv);
        Clicks.click(all);
        assertEquals("取消全选", all.getText().toString());
        row(list, 0);
        assertEquals("已选择2个录播视频", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        Clicks.click(all);
        assertEquals("全选", all.getText().toString());
        assertFalse(adapter(list).isSelectVideo());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A refresh replaces the list with the first page rather than adding to it; an empty answer empties it. */
    @Test
    public void aRefreshReplacesTheListAndAnEmptyAnswerEmptiesIt() throws Exception {
        PlaybackListActivity list = open();
        SmartRefreshLayout refresh = list.findViewById(R.id.feed_swipeRefreshLayout);
        ApiDevice.send("PUT", LIST, "{\"totalItems\": 1, \"items\": [" + replay(503, "新的回放", 1) + "]}");
        refresh.autoRefresh(0, 0.5f);
        ApiDevice.await(() -> adapter(list).getItemCount() == 1);
        assertEquals("[新的回放]", titles(list));

        // the refresh ends, so the list can be pulled again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ApiDevice.send("PUT", LIST, "{\"totalItems\": 0, \"items\": []}");
        assertTrue(refresh.autoRefresh(0, 0.5f));
        ApiDevice.await(() -> adapter(list).getItemCount() == 0);
        assertEquals(0, adapter(list).getItemCount());
    }
}
