/*
 * Stores a user fetched from the API as the current user's full record, then opens the
 * commented-topics list with no extras. It waits until a known topic title shows and checks that
 * the title sits in the first row's topic_title view.
 */
package cn.peltevan.gacha.module.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCommentedTopicActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void theTopicsTheUserCommentedOnAreListed() throws Exception {
        // The list belongs to the stored user, so the record has to be saved before the activity
        // is built.
        UserFull full = new UserFull();
        full.setUser(ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData());
        UserUtils.setUserFull(Common.context, full);

        // as the self tab's comments item opens it: no extras
        MyCommentedTopicActivity commented = Robolectric.buildActivity(MyCommentedTopicActivity.class).setup().get();
        RecyclerView list = commented.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(commented, "新手入坑指南"));
        assertTrue(Seen.shows(commented, "新手入坑指南"));

        // The row check confirms the title is in the first adapter position and not merely
        // somewhere on screen.
        assertEquals("新手入坑指南", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.topic_title)).getText().toString());
    }
}
