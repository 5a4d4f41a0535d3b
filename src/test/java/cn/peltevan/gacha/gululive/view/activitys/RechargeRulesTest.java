package cn.peltevan.gacha.gululive.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import com.peltevan.basedomain.entity.GDProduct;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules of recharging G beans and exchanging G score: amounts refused, orders refused, payment answers. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRulesTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @After
    public void tearDown() {
        GDRechargeActivity.weixinBundle = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pay screen for 300 G beans at 30 yuan, as the G-bean screen opens it for a chosen product. */
    private static ActivityController<GDRechargeActivity> pay() {
        GDProduct product = new GDProduct();
        product.setProductId("gd_30");
        product.setRmb(30);
        product.setGbeans(300);
        return Robolectric.buildActivity(GDRechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GDRechargeActivity.class).putExtra("key_product", product)).setup();
    }

    private static String result(GDRechargeActivity screen) {
        TextView result = screen.findViewById(R.id.tv_operate_result);
        return result == null ? null : result.getText().toString();
    }

    /** With no WeChat installed the payment is not started, and the button is given back. */
    @Test
    public void aWeChatPaymentWithoutWeChatStartsNothing() throws Exception {
        // for WeChat the order carries the payment's request, encoded
        ApiDevice.send("PATCH", "roomapi.streaming.example/GenericPay/GenerateOrder", "{\"payTradeNo\": \"eyJhcHBJZCI6ICJ3eC1hcHAiLCAicGFydG5lcklkIjogInAxIiwgInByZXBheUlkIjogInByZXBheS03MDAxIiwgInBhY2thZ2VWYWx1ZSI6ICJTaWduPVdYUGF5IiwgIm5vbmNlU3RyIjogIm4xIiwgInRpbWVTdGFtcCI6ICIxNzk3MzY0ODAwIiwgInNpZ24iOiAiczEifQ==\"}");
        GDRechargeActivity screen = pay().get();
        Clicks.click(screen.findViewById(R.id.relaWp));
        View pay = screen.findViewById(R.id.but_pay);
        Clicks.click(pay);
        ApiDevice.await(() -> pay.isEnabled());
        assertEquals("未安装微信或版本过低", ShadowToast.getTextOfLatestToast());
        assertNull(result(screen));
    }

    /** An order the server refuses starts no payment and tells why; choosing a channel again allows another try. */
    @Test
    public void anOrderTheServerRefusesStartsNoPayment() throws Exception {
        ApiDevice.send("PATCH", "roomapi.streaming.example/GenericPay/GenerateOrder", "{\"result\": 900011}");
        GDRechargeActivity screen = pay().get();
        View pay = screen.findViewById(R.id.but_pay);
        Clicks.click(pay);
        ApiDevice.await(() -> "支付产品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付产品不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isEnabled());
        assertNull(result(screen));
        Clicks.click(screen.findViewById(R.id.relaAl));
        assertTrue(pay.isEnabled());
    }

    /**
     * A payment's answer handed back to the screen: cancelled, it says so and stays on the pay
     * screen; failed, the result screen shows it unpaid; paid (the test's own answer), paid.
     */
    @Test
    public void aPaymentAnswerHandedBackShowsItsResult() throws Exception {
        ActivityController<GDRechargeActivity> controller = pay();
        GDRechargeActivity screen = controller.get();

        GDRechargeActivity.weixinBundle = new Intent().putExtra("pay_result", "cancel");
        controller.pause().resume();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertNull(result(screen));
        assertNull(GDRechargeActivity.weixinBundle);

        GDRechargeActivity.weixinBundle = new Intent().putExtra("pay_result", "fail");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败", result(screen));

        GDRechargeActivity.weixinBundle = new Intent().putExtra("pay_result", "success");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", result(screen));
    }

    /**
     * Paying through Alipay, the channel chosen at first: the SDK answers neither paid nor
     * confirming here, so no result is shown and the pay button is given back for another try.
     */
    @Test
    public void anAlipayPaymentThatIsNotPaidShowsNoResult() throws Exception {
        GDRechargeActivity screen = pay().get();
        View pay = screen.findViewById(R.id.but_pay);
        Clicks.click(pay);
        assertFalse(pay.isEnabled());
        ApiDevice.await(() -> pay.isEnabled());
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isEnabled());
        assertNull(result(screen));
    }

    private static GFChangeActivity exchange() throws InterruptedException {
        GFChangeActivity screen = Robolectric.buildActivity(GFChangeActivity.class, new Intent()).setup().get();
        ApiDevice.await(() -> "5000".contentEquals(((TextView) screen.findViewById(R.id.tvGFLeft)).getText()));
        return screen;
    }

    /** The preset amount at position as the grid lays it out. */
    private static View preset(GFChangeActivity screen, int position) throws InterruptedException {
        RecyclerView presets = screen.findViewById(R.id.reycleviewGFChange);
        ApiDevice.await(() -> presets.findViewHolderForAdapterPosition(position) != null);
        return presets.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearItem);
    }

    /**
     * The exchange refuses to go on with no amount chosen or typed; a typed amount is shown in G
     * score (times 1000) and exchanged, after which the balances are the server's; typing clears a
     * chosen preset, and choosing one again makes it count.
     */
    @Test
    public void theExchangeTakesAChosenOrTypedAmountAndRefusesNone() throws Exception {
        GFChangeActivity screen = exchange();
        TextView score = screen.findViewById(R.id.tvGFLeft);
        TextView shown = screen.findViewById(R.id.tvChangedGF);
        Clicks.click(screen.findViewById(R.id.btnChange));
        assertEquals("请选择或输入兑换金额", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5000", score.getText().toString());

        ((TextView) screen.findViewById(R.id.btnElse)).setText("12");
        assertEquals("12000", shown.getText().toString());
        Clicks.click(screen.findViewById(R.id.btnChange));
        ApiDevice.await(() -> "4000".contentEquals(score.getText()));
        assertEquals("G分兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("400", ((TextView) screen.findViewById(R.id.tvGBLeft)).getText().toString());

        preset(screen, 2).performClick();
        assertEquals("100000", shown.getText().toString());
        ((TextView) screen.findViewById(R.id.btnElse)).setText("7");
        assertEquals("7000", shown.getText().toString());
        preset(screen, 1).performClick();
        assertEquals("50000", shown.getText().toString());

        ApiDevice.send("PATCH", "roomapi.streaming.example/gscore/ExchangeGScore", "{\"result\": 230001}");
        Clicks.click(screen.findViewById(R.id.btnChange));
        ApiDevice.await(() -> "G币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("G币余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("4000", score.getText().toString());
    }

    /** A typed amount too large to exchange is turned away with a word and nothing is sent. */
    @Test
    public void aTypedAmountTooLargeIsTurnedAway() throws Exception {
        GFChangeActivity screen = exchange();
        ((TextView) screen.findViewById(R.id.btnElse)).setText("9999999999");
        Clicks.click(screen.findViewById(R.id.btnChange));
        assertEquals("兑换金额过大", ShadowToast.getTextOfLatestToast());
        assertEquals("5000", ((TextView) screen.findViewById(R.id.tvGFLeft)).getText().toString());
    }
}
