/*
 * Robolectric test of the chapter picker dialog. It is shown over an AppCompatActivity with two
 * chapters, and its list is checked before and after the order switch. A row tap must then post a
 * ChapterSelectedEvent on the default EventBus and remove the dialog. The test itself is the
 * subscriber: it registers only around the tap, and onChapterSelected stores the event in a field
 * that the assertions read.
 */
package cn.peltevan.gacha.module.comic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.module.comic.event.ChapterSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComicVerticalChapterDialogTest {
    /**
     * Holds the event received during the tap; it stays null if none is posted.
     */
    private ChapterSelectedEvent selected;

    @Subscribe
    public void onChapterSelected(ChapterSelectedEvent event) {
        selected = event;
    }

    private static ComicChapter chapter(String id, String title) {
        ComicChapter chapter = new ComicChapter();
        chapter.id = id;
        chapter.bookId = "b1";
        chapter.title = title;
        return chapter;
    }

    private static String rowText(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.chapter_tv)).getText().toString();
    }

    @Test
    public void aPickedChapterIsSentToTheReaderAndTheDialogCloses() {
        AppCompatActivity reader = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before the dialog is shown, so the dialog's views inflate under the
        // app's styles.
        reader.setTheme(R.style.AppTheme);
        List<ComicChapter> chapters = new ArrayList<>();
        chapters.add(chapter("c1", "第1话"));
        chapters.add(chapter("c2", "第2话"));
        ComicVerticalChapterDialog dialog = ComicVerticalChapterDialog.newInstance(chapters, null);
        dialog.show(reader.getSupportFragmentManager(), "chapters");
        // show() commits its fragment transaction asynchronously; idling the main looper runs it
        // so that getDialog() returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) dialog.getDialog().findViewById(R.id.recyclerView);
        // A RecyclerView creates child rows only on layout, so measuring and laying it out at
        // 1080x1500 makes both rows exist for getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1500);
        assertEquals("第1话", rowText(list, 0));
        // the order switch reverses the list
        dialog.getDialog().findViewById(R.id.order_ll).performClick();
        // The looper runs the work queued by the switch, and the list is laid out again so its
        // children show the new order.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1500);
        assertEquals("第2话", rowText(list, 0));

        // Registered only for the tap and unregistered in finally, so the default bus keeps no
        // reference to this test even if the click throws.
        EventBus.getDefault().register(this);
        try {
            // After the reversal, child 1 is 第1话, so picking it must select chapter c1.
            list.getChildAt(1).findViewById(R.id.root_fl).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The event was already received during the click, since the test unregisters before this;
        // idling lets the dialog's dismissal finish before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c1", selected.chapter.id);
        // A null lookup by the tag chapters shows the dialog fragment was removed.
        assertNull(reader.getSupportFragmentManager().findFragmentByTag("chapters"));
    }
}
