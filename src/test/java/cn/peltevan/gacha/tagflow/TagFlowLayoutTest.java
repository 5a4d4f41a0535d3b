/*
 * Checks TagFlowLayout with a TagFlowAdapter over three tags. The layout must show one chip per
 * tag in list order, and a tap must report the chip's position to the item click listener. In edit
 * state, a chip's delete icon must remove its tag from the list the adapter was given, leaving the
 * layout one chip fewer.
 */
package cn.peltevan.gacha.tagflow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void tagsAreChipsThatTellTheirPlaceAndCanBeDeleted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Copied into an ArrayList because the delete removes from this very list, and a list from
        // Arrays.asList cannot shrink.
        List<String> tags = new ArrayList<>(Arrays.asList("动作", "冒险", "二次元"));
        List<Integer> tapped = new ArrayList<>();
        // as a topic's page shows its tags
        TagFlowLayout layout = new TagFlowLayout(activity);
        TagFlowAdapter adapter = new TagFlowAdapter(activity, tags);
        layout.setAdapter(adapter);
        layout.setItemClickListener(tapped::add);

        assertEquals(3, layout.getChildCount());
        assertEquals("冒险", ((TextView) layout.getChildAt(1).findViewById(R.id.tv_tag)).getText().toString());
        layout.getChildAt(2).performClick();
        // The listener gets the tapped chip's position, 2 for the third chip.
        assertEquals(Arrays.asList(2), tapped);

        // while the tags are edited, a chip's delete icon removes its tag and the chips follow
        adapter.setEditStae(true);
        // Notifying makes the chips rebuild under the edit state before the delete icon is
        // clicked.
        adapter.notifyDataSetChanged();
        layout.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(Arrays.asList("冒险", "二次元"), tags);
        assertEquals(2, layout.getChildCount());
    }
}
