package cn.peltevan.gacha.module.game.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.model.GameCategory;
import cn.peltevan.gacha.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game library: the configured categories shown in a four-column grid, as GameLibraryFragment sets it up. */
@RunWith(RobolectricTestRunner.class)
public class GameLibraryAdapterTest {

    @Test
    public void showsEachCategoryByName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        activity.setContentView(recyclerView);
        GameLibraryAdapter adapter = new GameLibraryAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setData(Arrays.asList(new GameCategory("1", "角色扮演"), new GameCategory("2", "策略")));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);

        assertEquals(2, recyclerView.getChildCount());
        assertEquals("角色扮演", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("策略", ((TextView) recyclerView.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }
}
