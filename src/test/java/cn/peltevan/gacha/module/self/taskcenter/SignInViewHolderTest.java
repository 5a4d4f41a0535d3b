/*
 * Checks one check-in end to end on the task center against the served user data. The first tap
 * shows a single result card with the streak and credits. A second tap the same day produces no
 * second card. Afterwards, a fresh task center, the wallet and the credit record all reflect the
 * check-in. The current user is stored through UserUtils before any screen opens, and the check-in
 * state kept there is cleared after each test.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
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
import cn.peltevan.gacha.module.self.credit.CreditProductActivity;
import cn.peltevan.gacha.module.self.credit.CreditTransactionsActivity;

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
        // UserUtils holds the check-in across screens, so it is cleared or the next test would
        // start already checked in.
        UserUtils.setCheckin(null);
    }

    @Test
    public void aDayIsCheckedInOnceASecondTapSendsNothing() throws Exception {
        // The served user is stored as the current user; the task center reads it from UserUtils
        // when it opens.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        TextView state = center.findViewById(R.id.tv_sign_state);
        // Tapping before the state reads click_to_sign could race the initial load of the tasks.
        ApiDevice.await(() -> center.getString(R.string.click_to_sign).equals(state.getText().toString()));
        assertEquals(center.getString(R.string.click_to_sign), state.getText().toString());

        center.findViewById(R.id.rl_sign_in).performClick();
        // A dialog count of exactly one marks that the check-in answer has arrived and its card
        // was shown.
        ApiDevice.await(() -> ShadowDialog.getShownDialogs().size() == 1);
        // The row's state and the card's day count both come from the same answer: three days.
        assertEquals("已连续签到3天", state.getText().toString());
        assertEquals("3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_signin_days)).getText().toString());
        // the card tells what the day count is
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ApiDevice.await(() -> Seen.shows(card, "已连续签到"));
        assertTrue(Seen.shows(card, "已连续签到") && Seen.shows(card, "3") && Seen.shows(card, "G币 +"));

        // checked in today: the tap asks the server nothing and shows no second card
        center.findViewById(R.id.rl_sign_in).performClick();
        // With no event to wait for, the await ends either on a second dialog or after one second;
        // the assert then requires that none appeared.
        long end = System.currentTimeMillis() + 1000;
        ApiDevice.await(() -> ShadowDialog.getShownDialogs().size() > 1 || System.currentTimeMillis() > end);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // where he looks next: the task center opened again, the wallet and the G币 record
        TaskCenterActivity again = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        ListView daily = again.findViewById(R.id.lv_task_daily);
        ApiDevice.await(() -> daily.getAdapter() != null);
        assertEquals("已连续签到3天", ((TextView) again.findViewById(R.id.tv_sign_state)).getText().toString());
        String checkInTask = null;
        // Rows are built through the adapter with a null convertView, so every row is read even if
        // it is not laid out.
        for (int i = 0; i < daily.getAdapter().getCount(); i++) {
            View row = daily.getAdapter().getView(i, null, daily);
            if ("每日签到".equals(((TextView) row.findViewById(R.id.tv_task_name)).getText().toString())) {
                checkInTask = ((TextView) row.findViewById(R.id.tv_progress)).getText().toString();
            }
        }
        assertEquals("己完成", checkInTask);
        CreditProductActivity wallet = Robolectric.buildActivity(CreditProductActivity.class).setup().get();
        // The wallet loads its balance asynchronously; the wait ends once 125 is on screen.
        ApiDevice.await(() -> Seen.shows(wallet, "125"));
        assertEquals("125", ((TextView) wallet.findViewById(R.id.tv_credit_much)).getText().toString());
        CreditTransactionsActivity record = Robolectric.buildActivity(CreditTransactionsActivity.class).setup().get();
        RecyclerView records = record.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(record, "+5G"));
        // Position 0 is the newest transaction, the one this check-in created: the daily check-in
        // row, credited +5G.
        View newest = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("每日签到", ((TextView) newest.findViewById(R.id.tv_tran_name)).getText().toString());
        assertEquals("+5G", ((TextView) newest.findViewById(R.id.tv_tran_credit)).getText().toString());
    }
}
