/*
 * Tests GuluChargeRootActivity opened directly with a pay bundle for a 60-coin package that offers
 * a single channel, alip; signIn is shared with the cashier desk test. The tests cover an order
 * for the chosen channel, a payment result left in the static onWxPayBundle and read on resume,
 * and pressing pay once the stored key time is past. Orders go through the ApiDevice rule and are
 * read back from it.
 */
package cn.peltevan.gacha.module.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.CreditsProductPaymentPlatform;
import cn.peltevan.common.model.MTUserInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuluChargeRootActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The recharge screen as the credit recharge screen opens it for a package of 60 G coins. */
    private ActivityController<GuluChargeRootActivity> open() {
        // This is the only channel offered, so row 0 of the channel list is alip.
        CreditsProductPaymentPlatform alipay = new CreditsProductPaymentPlatform();
        alipay.setPlatformId("alip");
        alipay.setName("支付宝");
        ArrayList<CreditsProductPaymentPlatform> channels = new ArrayList<>();
        channels.add(alipay);
        // Price 6 and amount 60; the amount is what appears as 60 in the screen's amount text.
        MtPayInfo payInfo = MtPayInfo.Builder().setProductId("g60").setProductName("60 G币")
                .setPrice(6).setAmount(60).setChannels(channels).setTokenPassJumpPage(R.id.ll_home);
        Bundle payBundle = new Bundle();
        // The pay info goes in as a Serializable under info, inside a Bundle extra named payInfo,
        // which is how the screen is opened here.
        payBundle.putSerializable("info", payInfo);
        Intent chargeIntent = new Intent(Common.context, GuluChargeRootActivity.class);
        chargeIntent.putExtra("payInfo", payBundle);
        return Robolectric.buildActivity(GuluChargeRootActivity.class, chargeIntent).setup();
    }

    /** What the sign-in keeps of its answer: the user and the platform keys. */
    static void signIn() {
        User user = new User();
        user.setUserId("10001");
        user.setNickname("咕噜新人");
        UserFull full = new UserFull();
        full.setUser(user);
        full.setAccessToken("token-10001");
        // The user and access token are stored first, then the four platform keys; bk-1 is the
        // value the order later carries as bk.
        UserUtils.setUserFull(Common.context, full);
        MTUserInfo keys = new MTUserInfo();
        keys.setRid("rid-1");
        keys.setLk("lk-1");
        keys.setBk("bk-1");
        keys.setIk("ik-1");
        UserUtils.setMtUserInfo(Common.context, keys);
    }

    @Test
    public void aRechargeIsOrderedForTheChosenChannelAndAnswersUnpaid() throws Exception {
        signIn();
        GuluChargeRootActivity root = open().get();
        assertEquals(root.getString(R.string.gulu_charge_amount, "60"),
                ((TextView) root.findViewById(R.id.tv_amount)).getText().toString());
        Button pay = root.findViewById(R.id.but_pay);
        // Pay stays disabled until a channel row is clicked.
        assertFalse(pay.isEnabled());

        RecyclerView channels = root.findViewById(R.id.rev_pay_channels);
        // Laid out at 1080 by 1920 so row 0 has a view holder to click.
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 1920);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(pay.isEnabled());
        pay.performClick();

        // With no payment made, the result page shows the failure text.
        ApiDevice.await(() -> root.getSupportFragmentManager().findFragmentByTag("notifyFragment") != null);
        assertEquals(root.getString(R.string.gulu_charge_notify_failure),
                ((TextView) root.findViewById(R.id.tv_operate_result)).getText().toString());

        String ordered = ApiDevice.send("GET", "api.appserver.example/1.3/user/credits/recharge", null);
        JsonObject order = new JsonParser().parse(ordered).getAsJsonObject();
        assertEquals("g60", order.get("productId").getAsString());
        assertEquals("alip", order.get("platformId").getAsString());
        // The order carries productId g60, platformId alip and bk-1, the bk stored by signIn.
        assertEquals("bk-1", order.get("bk").getAsString());

        // back from the result page closes the recharge screen
        root.onBackPressed();
        assertTrue(root.isFinishing());
    }

    @Test
    public void aPaymentResultHandedBackClosesTheScreenOnlyWhenPaid() {
        ActivityController<GuluChargeRootActivity> controller = open();
        GuluChargeRootActivity root = controller.get();

        // onWxPayBundle is static and is read when the screen resumes, so each result is set
        // before a pause and resume.
        GuluChargeRootActivity.onWxPayBundle = new Intent().putExtra("pay_result", "cancel");
        controller.pause().resume();
        // cancel shows the cancel tip and FAIL shows the failure title as a toast; neither one
        // closes the screen.
        assertEquals(root.getString(R.string.tips_alipay_pay_cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(root.isFinishing());

        GuluChargeRootActivity.onWxPayBundle = new Intent().putExtra("pay_result", "FAIL");
        controller.pause().resume();
        assertEquals(root.getString(R.string.gulu_charge_notify_title_pay_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(root.isFinishing());

        GuluChargeRootActivity.onWxPayBundle = new Intent().putExtra("pay_result", "success");
        controller.pause().resume();
        // success finishes the screen and clears the static, so the result is not left for a later
        // screen to read.
        assertTrue(root.isFinishing());
        assertEquals(null, GuluChargeRootActivity.onWxPayBundle);
    }
    @Test
    public void aSignedOutUserIsToldToSignInAgainAndLosesTheStoredKeys() {
        signIn();
        // thirty-one days after the keys were kept they count as past
        SpUtil.getSp().putLong("user_bk_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000);
        GuluChargeRootActivity root = open().get();
        RecyclerView channels = root.findViewById(R.id.rev_pay_channels);
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 1920);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Pressing pay with past keys signs the user out and empties the stored BK token.
        root.findViewById(R.id.but_pay).performClick();

        assertFalse(UserUtils.isLogin(Common.context));
        assertEquals("", UserUtils.getLocalPlatToken(Common.context, UserUtils.TokenType.BK));
    }
}
