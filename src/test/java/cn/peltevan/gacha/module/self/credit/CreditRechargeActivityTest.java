/*
 * Follows one recharge from start to finish. The screen loads the balance and three packages, the
 * package at position 1 is chosen and its price shown, and the recharge click starts the charge
 * activity. The payment details travel as a Serializable under "info" inside the "payInfo" bundle
 * extra. The test checks the product id, the amount and the channel count.
 */
package cn.peltevan.gacha.module.self.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.charge.GuluChargeRootActivity;
import cn.peltevan.gacha.module.charge.MtPayInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditRechargeActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aPackageIsChosenAndPaidForOnTheRechargeScreen() throws Exception {
        CreditRechargeActivity screen = Robolectric.buildActivity(CreditRechargeActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.tv_credit_much);
        RecyclerView packages = screen.findViewById(R.id.gv_credit_product);
        // Waits on one package label and the balance together, so neither the list nor the balance
        // is checked before it has loaded.
        ApiDevice.await(() -> Seen.shows(screen, "300G") && Seen.shows(screen, "120"));
        for (String shown : new String[] {"120", "60G", "300G", "980G"}) {
            assertTrue(shown, Seen.shows(screen, shown));
        }
        assertEquals("120", balance.getText().toString());

        // Position 1 is the 300G package, which the price text then shows as 30 yuan.
        Clicks.click(packages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item_credit_credits));
        assertEquals("30" + screen.getString(R.string.text_rmb_yuan),
                ((TextView) screen.findViewById(R.id.tv_credit_pay_much)).getText().toString());

        Clicks.click(screen.findViewById(R.id.tv_now_recharge));
        Intent charge = shadowOf(screen).getNextStartedActivity();
        assertEquals(GuluChargeRootActivity.class.getName(), charge.getComponent().getClassName());
        // The pay info is read back out of the bundle, so it is checked as the charge screen would
        // receive it.
        MtPayInfo payInfo = (MtPayInfo) charge.getBundleExtra("payInfo").getSerializable("info");
        assertEquals("g300", payInfo.getProductId());
        // The amount is the package's 300 credits, not its 30 yuan price.
        assertEquals(300, payInfo.getAmount());
        assertEquals(3, payInfo.getChannels().size());
    }
}
