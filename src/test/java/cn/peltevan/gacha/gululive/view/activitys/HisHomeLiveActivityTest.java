package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HisHomeLiveActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The screen's visible texts once it shows all of expected (fails naming what it showed). */
    static void shows(Activity screen, String... expected) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        ApiDevice.await(() -> {
            shown.clear();
            texts(screen.getWindow().getDecorView(), shown);
            for (String text : expected) if (!shown.contains(text)) return false;
            return true;
        });
        for (String text : expected) assertTrue(text + " not in " + shown, shown.contains(text));
    }

    /** A rank row opens a streamer's live home (jumpToLiveHomeActivity with his id): his counts, the room's state and his replays show. */
    @Test
    public void aStreamersLiveHomeShowsHisCountsAndReplays() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HisHomeLiveActivity.jumpToLiveHomeActivity(from, 1001);
        Intent intent = shadowOf(from).getNextStartedActivity();
        HisHomeLiveActivity home = Robolectric.buildActivity(HisHomeLiveActivity.class, intent).setup().get();

        shows(home, "Mika", "8.8k", "主播还未开播");
        RecyclerView replays = home.findViewById(R.id.recycleViewPlayback);
        ApiDevice.await(() -> replays.getAdapter() != null && replays.getAdapter().getItemCount() == 2);
        replays.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        replays.layout(0, 0, 480, 2000);
        List<String> shown = new ArrayList<>();
        texts(replays, shown);
        assertTrue(String.valueOf(shown), shown.contains("昨晚的唱歌直播"));
    }
}
