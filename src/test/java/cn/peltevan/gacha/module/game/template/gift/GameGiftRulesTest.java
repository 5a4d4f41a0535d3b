/*
 * Exercises gift taking on game 1001's gift list. open() caches the app config, launches
 * GameGiftActivity through its launch helper, and waits for rows; button(row) reads a row's action
 * button. The tests cover three cases: a sold-out row is disabled; a signed-out tap starts
 * LoginActivity without a dialog; and a signed-in tap opens a dialog that fetches a code. After
 * taking the gift, reopening the list shows the new count, asking again returns the same code, and
 * MyGiftActivity lists the gift. Each open() replaces the shared list field, so button() always
 * reads the latest activity.
 */
package cn.peltevan.gacha.module.game.template.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.adapter.GiftAdapter;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.MyGiftActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Receiving a game's gift: a gift none is left of can't be taken; a signed-out user is sent to sign
 * in; a signed-in user takes the gift's code, and its row then shows the code can be looked at.
 */
@RunWith(RobolectricTestRunner.class)
public class GameGiftRulesTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Reassigned by every open(); rows from an earlier activity are no longer reachable through
     * it.
     */
    private RecyclerView list;

    /**
     * Clears the sign-in that the third test sets, so it cannot leak into other tests.
     */
    @After
    public void signOut() {
        GameTests.signOut();
    }

    /** The gift rows of game 1001: 新手礼包 (380 left), then 周年庆礼包 (none left). */
    private void open() throws InterruptedException {
        // the app's config, fetched and cached at launch as LaunchActivity does
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache);
        // The gift activity is launched only once the config is cached.
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameGiftActivity.launch(from, 1001L);
        Intent intent = shadowOf(from).getNextStartedActivity();
        GameGiftActivity activity = Robolectric.buildActivity(GameGiftActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // More than two laid-out children means holders exist for rows 0 and 1; without them,
        // button() would throw on a null holder.
        ApiDevice.await(() -> list.getChildCount() > 2);
    }

    private TextView button(int row) {
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // for rows that are not.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnGift);
    }

    @Test
    public void aGiftNoneIsLeftOfCannotBeTaken() throws Exception {
        open();

        assertEquals("领取", button(0).getText().toString());
        assertTrue(button(0).isEnabled());
        assertEquals("已领完", button(1).getText().toString());
        assertFalse(button(1).isEnabled());
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() throws Exception {
        open();
        // Drops any dialog recorded earlier, so the assertNull below reflects only this click.
        ShadowDialog.reset();

        button(0).performClick();

        // Read from the application's shadow rather than the gift activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSignedInUserTakesTheCodeAndTheRowThenShowsIt() throws Exception {
        // Signed in before open, so the rows are bound for a signed-in user.
        ApiDevice.signIn("20002");
        open();

        button(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing get inside the dialog requests the code, which fills textCoupon asynchronously.
        dialog.findViewById(R.id.btnGiftGet).performClick();
        TextView code = dialog.findViewById(R.id.textCoupon);
        ApiDevice.await(() -> code.length() > 0);

        assertEquals("XK7Q-2026", code.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutCoupon).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the list lays out the changed row
        assertEquals("查看", button(0).getText().toString());
        GiftAdapter adapter = (GiftAdapter) list.getAdapter();
        // The taken gift's used count moves to 121.
        assertEquals(121, adapter.getData().get(0).getUsed());

        // opened again the gift counts him, asked again it gives him the same code, and his gifts list it first
        open();
        // 380 were left before the take; with 121 of 500 used, 500 − 121 gives the 379 shown, in
        // the "379 /500" text format.
        assertEquals("379 /500", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textProgressGift)).getText().toString());
        button(0).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnGiftGet).performClick();
        TextView same = again.findViewById(R.id.textCoupon);
        ApiDevice.await(() -> same.length() > 0);
        // A second request returns the code already taken, not a new one.
        assertEquals("XK7Q-2026", same.getText().toString());
        // Built without an Intent, as the user's own gift list.
        MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        RecyclerView held = mine.findViewById(R.id.containerList);
        ApiDevice.await(() -> Seen.shows(mine, "新手礼包"));
        assertEquals("新手礼包", ((TextView) held.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gift_title)).getText().toString());
        assertEquals("查看", ((TextView) held.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnGift)).getText().toString());
    }
}
