/*
 * Two settings-screen flows with a stored user taken from the user request. Signing out scrolls to
 * the logout item and confirms in the popup. It expects the user forgotten and the screen finished
 * with result code 1. The live push test sets that switch's server state off, cycles the activity
 * through stop and restart, and checks the switch stays off.
 */
package cn.peltevan.gacha.module.self.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void signingOutFromTheSettingsForgetsTheUser() throws Exception {
        // Takes the first emission of the user request, blocking, and stores that user as the
        // signed-in one.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String blackList = settings.getString(R.string.text_blacklist);
        ApiDevice.await(() -> Seen.shows(settings, blackList));
        assertTrue(Seen.shows(settings, blackList));
        View logout = settings.findViewById(R.id.tv_logout);
        // a person scrolls down to it
        ((ScrollView) logout.getParent().getParent()).scrollTo(0, logout.getBottom());
        ApiDevice.await(() -> Seen.inWindow(logout));
        assertTrue(Seen.shows(settings, settings.getString(R.string.self_setting_logout)));
        Clicks.click(logout);
        // The confirmation is the latest popup the application has shown.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(settings.getString(R.string.self_setting_logout), ((TextView) confirm.getContentView().findViewById(R.id.tv_loginout)).getText().toString());
        confirm.getContentView().findViewById(R.id.tv_loginout).performClick();

        assertFalse(UserUtils.isLogin(Common.context));
        assertTrue(settings.isFinishing());
        // The screen finishes with result code 1 after sign-out.
        assertEquals(1, shadowOf(settings).getResultCode());
    }

    @Test
    public void theLivePushSwitchKeepsItsOffStateWhenTheSettingsShowAgain() throws Exception {
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData(); // notifications on
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        // A body of 0 makes the live push status read off, while the user's own notification flag
        // stays on.
        ApiDevice.send("PUT", "liveapi.app.example/LiveApp/GetMsgPushButtonStatus", "0"); // live push off

        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SwitchCompat livePush = controller.get().findViewById(R.id.switchLiveJush);
        // Waits for the server answer to turn the switch off before the lifecycle cycle.
        ApiDevice.await(() -> !livePush.isChecked());
        // Pause, stop, restart, start and resume mimic coming back from another screen, which must
        // not set the switch on again.
        controller.pause().stop().restart().start().resume(); // back from another screen
        // Runs anything the resume posted before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(livePush.isChecked());
    }
}
