/*
 * Drives the interest-preference flow from end to end. The signed-in user and the app config are
 * fetched and stored first. The user info screen is then built and awaited until it shows the
 * user's interests, and its interest row is clicked to open InterestPreferActivity with the intent
 * that click started. On that screen one row starts checked and another unchecked; checking the
 * second and pressing back must send the new choice, which is read back as the "data" member of a
 * GET on the interests path.
 */
package cn.peltevan.gacha.module.self.userinfo.interest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.ConfigApi;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.self.userinfo.UserInfoActivity;

import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterestPreferActivityTest {

    /**
     * A fresh ApiDevice rule per test; its static await and send are what the helpers and the test
     * below use to wait on screens and reach the API.
     */
    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The row at the position, once the list has laid out what changed. */
    private static CheckedTextView row(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition gives null until the position has been laid out, so
        // this waits for a holder to exist rather than letting the cast below fail on null.
        ApiDevice.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (CheckedTextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String servedInterests() throws Exception {
        // Reads what the server now holds and returns only the JSON of the "data" member, so the
        // final check compares just that object.
        String body = ApiDevice.send("GET", "api.appserver.example/1.3/user/interests", null);
        return new JsonParser().parse(body).getAsJsonObject().get("data").toString();
    }

    @Test
    public void theUsersInterestsOpenCheckedFromTheirInfoAndAChangeIsSentOnLeaving() throws Exception {
        // The user and the config are both stored before the info screen is built, so they are in
        // place when it is set up.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        // what the launch screen caches: the config, with the interests to choose from
        ConfigCacher.cache(ApiService.getConfigApi(ConfigApi.class).getConfig().toBlocking().first().getData());

        ActivityController<UserInfoActivity> infoScreen = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = infoScreen.get();
        // The assertion repeats the awaited condition, so a wait that ends without the text still
        // fails here.
        ApiDevice.await(() -> Seen.shows(info, "动漫、声优"));
        assertTrue(Seen.shows(info, "动漫、声优"));

        Clicks.click(info.findViewById(R.id.ll_interest_prefer));
        // Building the prefer screen from the intent the click started gives it the same extras
        // the click passed.
        Intent opened = shadowOf(info).getNextStartedActivity();
        InterestPreferActivity prefer = Robolectric.buildActivity(InterestPreferActivity.class, opened).setup().get();
        RecyclerView interests = prefer.findViewById(R.id.rv_interest);
        ApiDevice.await(() -> Seen.shows(prefer, "手游"));
        assertTrue(Seen.shows(prefer, "手游"));
        // Row 1 must be the interest awaited above, and it starts unchecked while row 0 starts
        // checked, so the click below changes exactly one choice.
        assertEquals("手游", row(interests, 1).getText().toString());
        assertTrue(row(interests, 0).isChecked());
        assertFalse(row(interests, 1).isChecked());

        row(interests, 1).performClick();
        // The new check state appears only once the row is rebound, so the wait fetches the holder
        // again on each try instead of keeping the first view.
        ApiDevice.await(() -> interests.findViewHolderForAdapterPosition(1) != null
                && ((CheckedTextView) interests.findViewHolderForAdapterPosition(1).itemView).isChecked());
        assertTrue(row(interests, 1).isChecked());
        // Leaving the screen is what sends the change; the wait polls the served interests until
        // they carry an "ids" key, and a read that throws counts as not yet sent.
        prefer.onBackPressed();
        ApiDevice.await(() -> {
            try {
                return servedInterests().contains("ids");
            } catch (Exception e) {
                return false;
            }
        });
        // The whole body is compared, so both which ids are sent and their order must match.
        assertEquals("{\"ids\":[\"1\",\"3\",\"2\"]}", servedInterests());
        // The info screen was built by the test itself, so it is destroyed here to end its
        // lifecycle.
        infoScreen.destroy();
    }
}
