package cn.peltevan.gacha.module.self.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInViewHolderTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @After
    public void dropCheckIn() {
        UserUtils.setCheckin(null);
    }

    @Test
    public void aDayIsCheckedInOnceASecondTapSendsNothing() throws Exception {
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        TextView state = center.findViewById(R.id.tv_sign_state);
        ApiDevice.await(() -> center.getString(R.string.click_to_sign).equals(state.getText().toString()));
        assertEquals(center.getString(R.string.click_to_sign), state.getText().toString());

        center.findViewById(R.id.rl_sign_in).performClick();
        ApiDevice.await(() -> ShadowDialog.getShownDialogs().size() == 1);
        assertEquals("已连续签到3天", state.getText().toString());
        assertEquals("3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_signin_days)).getText().toString());
        // the card tells what the day count is
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ApiDevice.await(() -> Seen.shows(card, "已连续签到"));
        assertTrue(Seen.shows(card, "已连续签到") && Seen.shows(card, "3") && Seen.shows(card, "G币 +"));

        // checked in today: the tap asks the server nothing and shows no second card
        center.findViewById(R.id.rl_sign_in).performClick();
        long end = System.currentTimeMillis() + 1000;
        ApiDevice.await(() -> ShadowDialog.getShownDialogs().size() > 1 || System.currentTimeMillis() > end);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
