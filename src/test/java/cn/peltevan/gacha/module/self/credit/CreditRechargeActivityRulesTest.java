/*
 * Checks the recharge screen's selection rules and its failure path. The helpers wait until the
 * package list has no pending adapter updates or layout and has a holder at the position, and only
 * then read or click that package. That way no assertion sees a row bound before the last click
 * was applied. One test clicks recharge with nothing chosen and checks nothing starts, then
 * chooses two packages and checks the marking and the price. The other has OneAnswerServer serve a
 * 500 answer and checks the toast and the empty list.
 */
package cn.peltevan.gacha.module.self.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.charge.OneAnswerServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreditRechargeActivityRulesTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The credits of the package at the position, once the screen has laid out what changed. */
    private static TextView credits(RecyclerView packages, int position) throws InterruptedException {
        // Reading before pending adapter updates and layout have run could return a holder that
        // still shows the state from before the last click.
        ApiDevice.await(() -> !packages.hasPendingAdapterUpdates() && !packages.isLayoutRequested()
                && packages.findViewHolderForAdapterPosition(position) != null);
        return packages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_credit_credits);
    }

    private static void choose(RecyclerView packages, int position) throws InterruptedException {
        // Called only for its wait, so the click lands on a settled row.
        credits(packages, position);
        Clicks.click(packages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item_credit_credits));
    }

    @Test
    public void nothingIsPaidBeforeAPackageIsChosenAndOnlyTheLastChosenIsMarked() throws Exception {
        CreditRechargeActivity screen = Robolectric.buildActivity(CreditRechargeActivity.class).setup().get();
        RecyclerView packages = screen.findViewById(R.id.gv_credit_product);
        ApiDevice.await(() -> packages.getAdapter().getItemCount() == 3);

        Clicks.click(screen.findViewById(R.id.tv_now_recharge));
        // A null next activity means the click with no package chosen started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        choose(packages, 0);
        choose(packages, 2);
        int green = ContextCompat.getColor(screen, R.color.gulu_green);
        // Position 2 was chosen last, so it alone is green; position 0, chosen first, is back to
        // black, as is position 1, which was never chosen.
        assertEquals(green, credits(packages, 2).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(screen, R.color.gulu_black), credits(packages, 0).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(screen, R.color.gulu_black), credits(packages, 1).getCurrentTextColor());
        // The price follows the last choice, position 2, and not the first.
        assertEquals("98" + screen.getString(R.string.text_rmb_yuan),
                ((TextView) screen.findViewById(R.id.tv_credit_pay_much)).getText().toString());
    }

    @Test
    public void aFailedBalanceShowsTheServersErrorAndNoPackages() throws Exception {
        // try-with-resources closes the server when the block ends, so its 500 answer applies only
        // to this test's requests.
        try (OneAnswerServer failing = new OneAnswerServer(500, "{\"code\":\"500\",\"message\":\"服务暂不可用\"}")) {
            CreditRechargeActivity screen = Robolectric.buildActivity(CreditRechargeActivity.class).setup().get();
            ApiDevice.await(() -> "服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("服务暂不可用", ShadowToast.getTextOfLatestToast());
            // After the failed load the adapter has no packages to show, not a partly filled list.
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.gv_credit_product)).getAdapter().getItemCount());
        }
    }
}
