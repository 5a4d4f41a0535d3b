package cn.peltevan.gacha.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    /** The main screen keeps its tabs until it is destroyed; the next test starts a fresh one. */
    @After
    public void closeMainScreen() {
        main.pause().stop().destroy();
    }

    /** The main screen opens on the home tab, which shows the feed that the API serves. */
    @Test
    public void homeTabShowsTheFeed() throws Exception {
        MainActivity activity = main.setup().get();
        ApiDevice.await(() -> {
            RecyclerView rv = activity.findViewById(R.id.rv);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 5;
        });
        RecyclerView list = activity.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        List<String> shown = ShownTexts.of(list);
        assertTrue(String.valueOf(shown), shown.contains("本周新游盘点"));
        assertTrue(String.valueOf(shown), shown.contains("咕噜冒险"));
    }
}
