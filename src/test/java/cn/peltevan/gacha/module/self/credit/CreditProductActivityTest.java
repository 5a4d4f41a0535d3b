/*
 * Walks the wallet and redeem-code flow for a signed-in user. The wallet shows the served balance,
 * and its redeem control starts the redeem screen; that intent is used again later to build a
 * second redeem screen. An unknown code is refused with the server's message in a custom toast and
 * the screen stays open. A valid code closes the screen with a success toast and raises the
 * balance from 120 to 170 on a newly built wallet. Redeeming that code again is refused as already
 * used.
 */
package cn.peltevan.gacha.module.self.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreditProductActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @After
    public void dropBalance() {
        // The balance is held by UserUtils rather than by an activity, so it is set back to 0
        // after each test.
        UserUtils.setGB(0);
    }

    /**
     * Reads the message from the tv_toast view inside the latest toast, so it needs a toast built
     * with that view; with no toast shown yet, getLatestToast returns null and this call throws.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void theWalletShowsTheBalanceAndARedeemIsRefusedAsTheServerSaysOrTakenAndClosed() throws Exception {
        // Fetches the API's user with a blocking call and stores it through UserUtils, so the
        // wallet opens signed in.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        // as the self tab's wallet item opens it: no extras
        CreditProductActivity wallet = Robolectric.buildActivity(CreditProductActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_credit_much);
        ApiDevice.await(() -> Seen.shows(wallet, "120"));
        assertTrue(Seen.inWindow(balance));
        assertEquals("120", balance.getText().toString());

        assertTrue(Seen.shows(wallet, wallet.getString(R.string.self_redeem)));
        Clicks.click(wallet.findViewById(R.id.iv_credit_redeem));
        Intent opened = shadowOf(wallet).getNextStartedActivity();
        CreditRedeemActivity redeem = Robolectric.buildActivity(CreditRedeemActivity.class, opened).setup().get();
        EditText code = redeem.findViewById(R.id.et_credit_redeem);

        code.setText("GULU-2024");
        Clicks.click(redeem.findViewById(R.id.tv_credit_redeem));
        ApiDevice.await(() -> ShadowToast.getLatestToast() != null && toast().equals("兑换码不存在"));
        assertEquals("兑换码不存在", toast());
        // A refused code leaves the redeem screen open for another try.
        assertFalse(redeem.isFinishing());

        code.setText("GULU-2026");
        Clicks.click(redeem.findViewById(R.id.tv_credit_redeem));
        ApiDevice.await(redeem::isFinishing);
        assertTrue(redeem.isFinishing());
        // The success message is read with getTextOfLatestToast, not through toast() as the
        // refusals are.
        assertEquals(redeem.getString(R.string.text_credit_redeem_success), ShadowToast.getTextOfLatestToast());

        // the code's 50 G币 are in the wallet, and the code is used
        CreditProductActivity again = Robolectric.buildActivity(CreditProductActivity.class).setup().get();
        // 120 plus the code's 50 gives 170; a new wallet is built so the balance is loaded again
        // instead of read from the first screen.
        ApiDevice.await(() -> Seen.shows(again, "170"));
        assertEquals("170", ((TextView) again.findViewById(R.id.tv_credit_much)).getText().toString());
        // The first redeem intent is used again, so this screen opens exactly as the wallet's
        // redeem control opened it.
        CreditRedeemActivity twice = Robolectric.buildActivity(CreditRedeemActivity.class, opened).setup().get();
        ((EditText) twice.findViewById(R.id.et_credit_redeem)).setText("GULU-2026");
        Clicks.click(twice.findViewById(R.id.tv_credit_redeem));
        // getView is checked before toast() reads the custom view, since the latest toast at this
        // point may be one without that view.
        ApiDevice.await(() -> ShadowToast.getLatestToast().getView() != null && toast().equals("兑换码已被使用"));
        assertEquals("兑换码已被使用", toast());
    }
}
