/*
 * Tests the pay-channel list of the recharge desk opened from CreditRechargeActivity's first
 * credit package, with a user signed in. Setup picks the package, presses recharge and builds
 * GuluChargeRootActivity from the intent that click started. Helpers lay out the channel list and
 * read its rows. Each test chooses a channel and presses pay, then checks the choice icons, the
 * ordered platformId, the result page, a toast, or the sign-in screen that opens when the stored
 * key time is past.
 */
package cn.peltevan.gacha.module.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.credit.CreditRechargeActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuluChargeCashierDeskFragmentTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    private GuluChargeRootActivity root;
    private RecyclerView channels;

    /** The cashier desk as the recharge screen opens it for its first package: Alipay, WeChat, UnionPay. */
    @Before
    public void openForTheFirstPackage() throws Exception {
        // The user and platform keys are stored before either recharge screen is opened.
        GuluChargeRootActivityTest.signIn();
        CreditRechargeActivity recharge = Robolectric.buildActivity(CreditRechargeActivity.class).setup().get();
        RecyclerView packages = recharge.findViewById(R.id.gv_credit_product);
        // Three packages must be listed before position 0 has a view holder to click.
        ApiDevice.await(() -> packages.getAdapter().getItemCount() == 3);
        // The list is measured and laid out at 1080 by 1920 so that
        // findViewHolderForAdapterPosition can find view holders.
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 1920);
        Clicks.click(packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_credit_credits));
        Clicks.click(recharge.findViewById(R.id.tv_now_recharge));
        // The desk is built from the intent the recharge button started, as the app would open it.
        root = Robolectric.buildActivity(GuluChargeRootActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        channels = root.findViewById(R.id.rev_pay_channels);
    }

    /**
     * Lays the list out again on every call, so the row at that position has a current view
     * holder.
     */
    private View channel(int position) {
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 1920);
        return channels.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the drawable resource the row's choice icon was created from, so the mark can be
     * compared with R.drawable ids.
     */
    private int choiceIcon(int position) {
        return shadowOf(((ImageView) channel(position).findViewById(R.id.iv_channel_choice)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The result page is the fragment added under the tag notifyFragment; if it is present, the
     * pay attempt has ended.
     */
    private boolean onTheResultPage() {
        return root.getSupportFragmentManager().findFragmentByTag("notifyFragment") != null;
    }

    @Test
    public void theLastChosenChannelIsMarkedAndOrderedAndAnOrderWithNoPaymentEndsOnTheFailurePage() throws Exception {
        // Choosing row 0 and then row 1 leaves row 1 marked with icon_choice2; rows 0 and 2 show
        // icon_choice3.
        channel(0).findViewById(R.id.lin_channel_container).performClick();
        channel(1).findViewById(R.id.lin_channel_container).performClick();
        assertEquals(R.drawable.icon_choice3, choiceIcon(0));
        assertEquals(R.drawable.icon_choice2, choiceIcon(1));
        assertEquals(R.drawable.icon_choice3, choiceIcon(2));

        root.findViewById(R.id.but_pay).performClick();
        ApiDevice.await(this::onTheResultPage);
        String ordered = ApiDevice.send("GET", "api.appserver.example/1.3/user/credits/recharge", null);
        // The order read back from the device carries platformId wchp, the channel of the row
        // chosen last.
        assertEquals("wchp", new JsonParser().parse(ordered).getAsJsonObject().get("platformId").getAsString());
        assertEquals(root.getString(R.string.gulu_charge_notify_failure),
                ((TextView) root.findViewById(R.id.tv_operate_result)).getText().toString());
        assertEquals(root.getString(R.string.gulu_charge_notify_title_pay_failure),
                ((TextView) root.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aWeChatOrderThatNoWeChatAppTakesKeepsTheDeskWithATip() throws Exception {
        channel(1).findViewById(R.id.lin_channel_container).performClick();
        String order = "{\"code\":0,\"data\":{\"platformId\":\"wchp\",\"paymentInfo\":{\"prepayId\":\"wx201\","
                + "\"exData\":{\"appId\":\"wxapp\",\"partnerId\":\"1900\",\"prepayId\":\"wx201\",\"packageValue\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n0\",\"timeStamp\":\"1500000000\",\"sign\":\"s1\"}}}}";
        // While this OneAnswerServer is open, pay gets a 200 order for platform wchp with payment
        // data. The desk is expected to show the not-installed tip because no app is installed to
        // take the payment.
        try (OneAnswerServer orders = new OneAnswerServer(200, order)) {
            root.findViewById(R.id.but_pay).performClick();
            ApiDevice.await(() -> root.getString(R.string.tips_weixin_pay_not_install).equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(root.getString(R.string.tips_weixin_pay_not_install), ShadowToast.getTextOfLatestToast());
        // The desk stays open: no result page was added, and pay is enabled again for another try.
        assertNull(root.getSupportFragmentManager().findFragmentByTag("notifyFragment"));
        assertTrue(root.findViewById(R.id.but_pay).isEnabled());
    }

    @Test
    public void aRefusedOrderEndsOnTheFailurePage() throws Exception {
        channel(2).findViewById(R.id.lin_channel_container).performClick();
        try (OneAnswerServer refusing = new OneAnswerServer(403, "{\"code\":\"403\",\"message\":\"refused\"}")) {
            root.findViewById(R.id.but_pay).performClick();
            ApiDevice.await(this::onTheResultPage);
        }
        assertEquals(root.getString(R.string.gulu_charge_notify_failure),
                ((TextView) root.findViewById(R.id.tv_operate_result)).getText().toString());
    }

    @Test
    public void payingWithKeysPastTheirTimeOpensTheSignInOnceAndOrdersNothing() throws Exception {
        channel(0).findViewById(R.id.lin_channel_container).performClick();
        // A stored key time of 0 counts as past, so pressing pay leads to sign-in instead of an
        // order.
        SpUtil.getSp().putLong("user_bk_time", 0L);
        root.findViewById(R.id.but_pay).performClick();

        int signIns = 0;
        // Drains every started intent and counts those for LoginActivity, which shows that sign-in
        // opened exactly once.
        for (Intent next; (next = shadowOf(root).getNextStartedActivity()) != null; ) {
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                signIns++;
            }
        }
        assertEquals(1, signIns);
        // no order went out: the pay button is locked only while one is pending
        assertTrue(root.findViewById(R.id.but_pay).isEnabled());
    }
}
