/*
 * Checks that the course detail screen puts the course title into its tv_title view. The first
 * test opens the screen with no VideoId extra and expects a default course title. The second
 * stores a course body for id 103 and opens the screen with that id.
 */
package cn.peltevan.gacha.module.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoCourseDetailActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aCourseShowsItsTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCourseDetailActivity.class);
        final VideoCourseDetailActivity course = Robolectric.buildActivity(VideoCourseDetailActivity.class, intent).setup().get();
        final TextView title = course.findViewById(R.id.tv_title);
        // The title arrives after setup, so the test waits for it and then asserts the same text.
        ApiDevice.await(() -> "独立游戏开发入门".equals(title.getText().toString()));
        assertEquals("独立游戏开发入门", title.getText().toString());
    }

    @Test
    public void aCourseOpenedWithItsIdShowsThatCourse() throws Exception {
        // Stores a response with code 0 and a title at the path for course 103, so the title
        // asserted below can only come from that id.
        ApiDevice.send("PUT", "video.api.apphost.example/1/bangumis/103", "{\"code\": 0, \"data\": {\"title\": \"像素美术基础\"}}");
        // The id goes in as the VideoId extra and matches the path stored above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCourseDetailActivity.class).putExtra("VideoId", "103");
        final VideoCourseDetailActivity course = Robolectric.buildActivity(VideoCourseDetailActivity.class, intent).setup().get();
        final TextView title = course.findViewById(R.id.tv_title);
        ApiDevice.await(() -> "像素美术基础".equals(title.getText().toString()));
        assertEquals("像素美术基础", title.getText().toString());
    }
}
