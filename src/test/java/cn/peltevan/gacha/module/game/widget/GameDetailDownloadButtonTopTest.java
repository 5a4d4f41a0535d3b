/*
 * Checks the game page's top button in two ways. Built directly on a bare activity with a Game
 * parsed from JSON, it maps each status to a label and an enabled state. Inside GameDetailActivity
 * for reservable game 1006, a click opens either login or PreregistDialog. The dialog test signs
 * in first, enters a wrong and then a valid phone number, and expects the button to read reserved
 * once the server accepts. Signing out after each test keeps the signed-in state from leaking.
 */
package cn.peltevan.gacha.module.game.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Clicks;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.dialog.PreregistDialog;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game page's top button, by the game's status, and the reservation it starts: a signed-out
 * user is sent to sign in, a wrong phone number is refused, a reservation the server takes turns
 * the button to "reserved".
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailDownloadButtonTopTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @After
    public void signOut() {
        GameTests.signOut();
    }

    private static GameDetailDownloadButtonTop buttonFor(String gameJson) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The button is built outside any game page; setGame alone sets its label, so no load or
        // await is needed.
        GameDetailDownloadButtonTop button = new GameDetailDownloadButtonTop(host);
        button.setGame(GsonUtil.toBean(gameJson, Game.class));
        return button;
    }

    @Test
    public void theLabelFollowsTheGamesStatus() {
        // The window starts in the past and ends far ahead, so the current time falls inside it.
        String open = "\"startAt\": \"2020-01-01T00:00:00Z\", \"endAt\": \"2099-01-01T00:00:00Z\"";
        // Not reserved with the window open: the reserve label, enabled.
        GameDetailDownloadButtonTop reserve = buttonFor("{\"id\": 1, \"platformIds\": [\"1\"], \"preregistration\": {\"preregistered\": \"no\", " + open + "}}");
        assertEquals("预约", reserve.getText().toString());
        assertTrue(reserve.isEnabled());

        // Already reserved: the label changes and the button is disabled.
        GameDetailDownloadButtonTop reserved = buttonFor("{\"id\": 2, \"platformIds\": [\"1\"], \"preregistration\": {\"preregistered\": \"yes\", " + open + "}}");
        assertEquals("已预约", reserved.getText().toString());
        assertFalse(reserved.isEnabled());

        // a closed reservation window is no reservation: the game's own platform decides
        GameDetailDownloadButtonTop web = buttonFor("{\"id\": 3, \"platformIds\": [\"3\"], \"preregistration\": {\"preregistered\": \"no\", "
                + "\"startAt\": \"2020-01-01T00:00:00Z\", \"endAt\": \"2021-01-01T00:00:00Z\"}}");
        assertEquals("去玩", web.getText().toString());
        assertTrue(web.isEnabled());

        // No preregistration block on platform 1: the coming-soon label, disabled.
        GameDetailDownloadButtonTop noApk = buttonFor("{\"id\": 4, \"platformIds\": [\"1\"]}");
        assertEquals("敬请期待", noApk.getText().toString());
        assertFalse(noApk.isEnabled());
    }

    private static GameDetailActivity openReservableGame() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.launch(from, 1006L);
        Intent intent = shadowOf(from).getNextStartedActivity();
        GameDetailActivity page = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        GameDetailDownloadButtonTop button = page.findViewById(R.id.game_detail_down_btn);
        // Waits until the loaded game has set the reserve label, so the clicks in the tests act on
        // a reservable game.
        ApiDevice.await(() -> "预约".contentEquals(button.getText()));
        return page;
    }

    @Test
    public void aSignedOutUserIsSentToSignInWithoutTheDialog() throws Exception {
        GameDetailActivity page = openReservableGame();
        // Clears the recorded dialogs so the null check below sees only a dialog this click might
        // open.
        ShadowDialog.reset();

        page.findViewById(R.id.game_detail_down_btn).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWrongNumberIsRefusedAndAReservationTheServerTakesMarksTheGameReserved() throws Exception {
        ApiDevice.signIn("20002");
        GameDetailActivity page = openReservableGame();
        GameDetailDownloadButtonTop button = page.findViewById(R.id.game_detail_down_btn);

        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PreregistDialog);
        EditText number = dialog.findViewById(R.id.et_num);
        // Seven digits are refused: the dialog stays open with the warning shown, and the button
        // keeps its label.
        number.setText("2345678");
        Clicks.click(dialog.findViewById(R.id.tv_continue));
        // Idling runs any posted work, so a number that was wrongly accepted would have closed the
        // dialog by now.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_warning).getVisibility());
        assertEquals("预约", button.getText().toString());

        // An eleven-digit number is accepted; the dialog closes once the server takes the
        // reservation.
        number.setText("13800138000");
        Clicks.click(dialog.findViewById(R.id.tv_continue));
        ApiDevice.await(() -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        assertEquals("已预约", button.getText().toString());
        assertFalse(button.isEnabled());
        // the number is kept for the next reservation
        PreregistDialog next = new PreregistDialog(page, 1007L);
        assertEquals("13800138000", ((EditText) next.findViewById(R.id.et_num)).getText().toString());
    }
}
