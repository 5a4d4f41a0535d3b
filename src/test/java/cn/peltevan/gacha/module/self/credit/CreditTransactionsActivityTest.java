/*
 * Checks the G-coin record screen opened with no extras. It lists the transactions answered
 * through the ApiDevice rule, newest first, with spends signed minus and gains signed plus.
 */
package cn.peltevan.gacha.module.self.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditTransactionsActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * Reads the text of view id in the row bound at position. The holder is null, and this throws,
     * when that row is not laid out.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theCoinRecordShowsEachTransactionSignedGainsWithAPlus() throws Exception {
        // as the self tab's G-coin count opens it: no extras
        CreditTransactionsActivity record = Robolectric.buildActivity(CreditTransactionsActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.recyclerView);
        // The list fills from the server's answer, so this waits until both the gain and the spend
        // text show before reading rows.
        ApiDevice.await(() -> Seen.shows(record, "每日签到") && Seen.shows(record, "-5G"));
        assertTrue(Seen.shows(record, "每日签到"));
        assertTrue(Seen.shows(record, record.getString(R.string.text_gb_record_title)));

        // newest first
        assertEquals("-5G", row(list, 0, R.id.tv_tran_credit));
        // Row 1 is the older daily sign-in gain, so it sits below the newer spend of row 0.
        assertEquals("每日签到", row(list, 1, R.id.tv_tran_name));
        assertEquals("+30G", row(list, 1, R.id.tv_tran_credit));
    }
}
