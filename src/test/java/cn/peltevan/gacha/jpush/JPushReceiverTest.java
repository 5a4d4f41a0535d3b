/*
 * Sends the app the broadcasts the push library sends and checks how they are handled. push sets
 * the app's package as both category and target, puts the notice JSON under EXTRA_EXTRA, and idles
 * the main looper so the broadcast is handled before the test goes on. An opened new-fan notice
 * must start MyFansActivity, whose list then shows a follower. A received new-fan message must
 * have the reminders loaded again, so the fan badge on the self tab shows 3.
 */
package cn.peltevan.gacha.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.main.MainFragmentFactory;
import cn.peltevan.gacha.module.self.MyFansActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the app the broadcast that the push service sends, with the notice's extra. */
    private void push(String action, String extra) {
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // The broadcast is delivered on the main looper; without idling, the receiver would not
        // have run by the time the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTappedNoticeOfANewFanOpensTheFans() throws Exception {
        ApiDevice.signIn("10001");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"TYPE\":1005}");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MyFansActivity.class.getName(), opened.getComponent().getClassName());
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, opened).setup().get();
        ApiDevice.await(() -> Seen.shows(fans, "咕噜老玩家"));
        assertTrue(Seen.shows(fans, "咕噜老玩家"));
    }

    @Test
    public void aMessageOfNewFansShowsTheirCountOnTheSelfTab() throws Exception {
        ApiDevice.signIn("10001");
        // the user as the stand-in serves it, with the level the self tab shows
        UserUtils.getUserFull(app).setUser(ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData());
        // Released before the self tab is asked for, so the tab used here is not one kept from an
        // earlier test.
        MainFragmentFactory.release();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = MainFragmentFactory.getFragment(MainFragmentFactory.MAIN_SELF);
        // commitNow attaches the tab at once, so getView is already set for the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView badge = tab.getView().findViewById(R.id.tv_self_fans_tip_num);

        // Unlike a tapped notice, this message carries DATA as a JSON object rather than a JSON
        // string.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"TYPE\":1005,\"DATA\":{\"followers\":3}}");
        // the message has the reminders loaded again: the stand-in counts three new fans
        ApiDevice.await(() -> Seen.inWindow(badge));
        assertTrue(Seen.inWindow(badge));
        assertEquals("3", badge.getText().toString());
    }
}
