/*
 * Tests that bind HeadViewHolder on a freshly inflated self-tab layout and read the texts it
 * writes. When signed out, the access token is cleared and the head must show the sign-in prompt,
 * zero counts and no check-in button. When signed in, a user fetched from the API is stored as the
 * current user with no check-in recorded. The head must then show that user's name, signature and
 * counts, and a G-coin balance that arrives asynchronously.
 */
package cn.peltevan.gacha.module.self;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The head of the self tab, bound on the tab's own layout as SelfFragment binds it. */
@RunWith(RobolectricTestRunner.class)
public class HeadViewHolderTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * A plain activity supplies a themed context for inflation. The null parent means the view is
     * detached and is only read through findViewById.
     */
    private View selfTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return LayoutInflater.from(activity).inflate(R.layout.fragment_self_2, null);
    }

    /**
     * It assumes the id points to a TextView inside the given tab, and the cast fails otherwise.
     */
    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutTheHeadAsksToSignIn() {
        // Clearing the token is what makes bindUser treat the user as signed out.
        UserUtils.cleanAccesstoken(Common.context);
        View tab = selfTab();
        // Binding happens synchronously for every field checked below.
        new HeadViewHolder(tab).bindUser();

        assertEquals(tab.getContext().getString(R.string.click_to_login_register), text(tab, R.id.tv_self_nickname));
        assertEquals("0", text(tab, R.id.tv_fans_num));
        assertEquals("0", text(tab, R.id.tv_gbi_num));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_sign_in).getVisibility());
    }

    @Test
    public void signedInTheHeadShowsTheUserAndTheirGCoins() throws Exception {
        // toBlocking().first() waits for the single API answer, so the user exists before it is
        // stored.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        // With no check-in recorded, the head treats today as not checked in and shows the button.
        UserUtils.setCheckin(null);

        View tab = selfTab();
        new HeadViewHolder(tab).bindUser();

        assertEquals("咕噜新人", text(tab, R.id.tv_self_nickname));
        assertEquals("今天也在玩游戏", text(tab, R.id.tv_self_signature));
        assertEquals("2", text(tab, R.id.tv_fans_num));
        assertEquals("2", text(tab, R.id.tv_attention_num));
        // not checked in today: the check-in button shows
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_sign_in).getVisibility());
        // The balance is fetched separately from the stored user. It can therefore still be stale
        // right after binding, so the test waits for "120" before asserting it.
        ApiDevice.await(() -> "120".equals(text(tab, R.id.tv_gbi_num)));
        assertEquals("120", text(tab, R.id.tv_gbi_num));
    }
}
