/*
 * Robolectric tests of the self tab as the main screen builds it, using MainFragmentFactory's
 * MAIN_SELF fragment added to a bare AppCompatActivity. The helper openSelfTab sets the shared
 * host field, and nextScreen reads the activities that host starts, so each test must open the tab
 * before asking for the next screen. The tests cover the signed-out tab, where the head and the
 * message row lead to sign-in, and a stored user whose messages open the conversation screen. They
 * also cover signing in from the tab through the sign-in screen, after which the check-in is
 * offered and then withdrawn once done. The last test checks that a 10-credit check-in raises the
 * shown balance from 120 to 130.
 */
package cn.peltevan.gacha.module.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.main.MainFragmentFactory;
import cn.peltevan.gacha.module.self.conversation.ConversationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfFragmentTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * The host is assigned in openSelfTab, and nextScreen reads it, so nextScreen before
     * openSelfTab would find it null.
     */
    private AppCompatActivity host;

    /** The self tab as the main screen shows it: the factory's fragment for MAIN_SELF. */
    private View openSelfTab() {
        // The factory is released before getFragment on every open, so each test begins from the
        // factory's released state.
        MainFragmentFactory.release();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = MainFragmentFactory.getFragment(MainFragmentFactory.MAIN_SELF);
        // commitNow runs the transaction at once, so the fragment's view exists when getView is
        // called on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    private String nextScreen() {
        // getNextStartedActivity removes the intent it returns, so two clicks in a row are each
        // checked against their own started screen.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutTheTabOffersSignInAndItsRowsLeadThere() throws Exception {
        // With the token cleared, the tab is built signed out.
        UserUtils.cleanAccesstoken(Common.context);
        View tab = openSelfTab();
        String signIn = host.getString(R.string.click_to_login_register);
        ApiDevice.await(() -> Seen.shows(tab, signIn));
        assertTrue(Seen.shows(tab, signIn));
        assertTrue(Seen.shows(tab, host.getString(R.string.self_message)));

        View head = tab.findViewById(R.id.rl_self_head);
        // The head must be inside the window to receive the click below.
        assertTrue(Seen.inWindow(head));
        Clicks.click(head);
        assertEquals(LoginActivity.class.getName(), nextScreen());
        Clicks.click(tab.findViewById(R.id.giv_message));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void signedInTheTabShowsTheUserAndOpensTheirMessages() throws Exception {
        // The fetched user is stored before the tab opens, so the tab binds as signed in from the
        // start.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);

        View tab = openSelfTab();
        ApiDevice.await(() -> Seen.shows(tab, "咕噜新人"));
        assertTrue(Seen.shows(tab, "咕噜新人"));
        assertTrue(Seen.shows(tab, host.getString(R.string.text_fans)));

        View messages = tab.findViewById(R.id.giv_message);
        assertTrue(Seen.inWindow(messages));
        Clicks.click(messages);
        assertEquals(ConversationActivity.class.getName(), nextScreen());
    }

    /** Signing in from the tab: the day's check-in, not done yet, is offered until it is done. */
    @Test
    public void aUserSigningInFromTheTabIsOfferedTheCheckInUntilItIsDone() throws Exception {
        UserUtils.cleanAccesstoken(Common.context);
        View tab = openSelfTab();
        Clicks.click(tab.findViewById(R.id.rl_self_head));
        // The sign-in screen is built from the intent the head click started and signed in on
        // there, so the tab picks up the result the way it would after a real return.
        ApiDevice.signInOnTheSignInScreen(Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get());
        String checkIn = host.getString(R.string.text_check_in_not);
        ApiDevice.await(() -> Seen.shows(tab, checkIn));
        assertTrue(Seen.shows(tab, "咕噜新人"));
        assertTrue(Seen.shows(tab, checkIn));

        Clicks.click(tab.findViewById(R.id.tv_sign_in));
        // The check-in completes asynchronously, and the test waits on the stored check-in state
        // before checking that the prompt has left the tab.
        ApiDevice.await(() -> UserUtils.isCheckedIn());
        assertFalse(Seen.shows(tab, checkIn));
    }

    /** A check-in worth 10 G币 raises the balance the tab shows by those 10, no more. */
    @Test
    public void aCheckInAddsItsCreditsToTheBalanceShown() throws Exception {
        // The check-in is answered with 10 credits before anything else runs, so the click below
        // receives exactly that answer.
        ApiDevice.send("PATCH", "api.appserver.example/1.3/user/checkin", "{\"credits\": 10}");
        UserUtils.cleanAccesstoken(Common.context);
        View tab = openSelfTab();
        Clicks.click(tab.findViewById(R.id.rl_self_head));
        ApiDevice.signInOnTheSignInScreen(Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get());
        TextView balance = tab.findViewById(R.id.tv_gbi_num);
        // 120 is the balance after sign-in, and the test waits for it so the later change is
        // measured from that value.
        ApiDevice.await(() -> "120".contentEquals(balance.getText()));

        Clicks.click(tab.findViewById(R.id.tv_sign_in));
        ApiDevice.await(() -> !"120".contentEquals(balance.getText()));
        // 120 + 10 = 130. Any other value means the credits were added more than once or not at
        // all.
        assertEquals("130", balance.getText().toString());
    }
}
