/*
 * Walks FindPswActivity, the password recovery flow, opened with the findPwd action as the sign-in
 * screen does. The first page takes an account; a known one leads to FindWayFragment, which offers
 * recovery by phone or mail, and from there the screen's jump2 methods open the phone, mail and
 * new-password steps. step() brings a fresh screen to the ways page, runs a jump and returns the
 * view of the tagged fragment. enter() fills fields, presses a button and returns the latest
 * toast. The tests check each step's input rules, a failed code send, a ways page left mid-check,
 * and recreation on the ways page.
 */
package cn.peltevan.gacha.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class FindPswActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aKnownAccountIsOfferedItsWaysBackAndAnEmptyOneIsRefused() throws Exception {
        // as the sign-in screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPswActivity.class).setAction("findPwd");
        FindPswActivity find = Robolectric.buildActivity(FindPswActivity.class, intent).setup().get();
        // Idles the main looper so work posted during setup runs before the title is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        String title = find.getString(R.string.gulu_find_title_find_pwd);
        ApiDevice.await(() -> Seen.shows(find, title));
        assertTrue(Seen.shows(find, title));
        assertTrue(Seen.shows(find, find.getString(R.string.self_next)));
        EditText account = find.findViewById(R.id.et_platform_account);

        // Whitespace only is treated as empty, so the first rule's toast is expected.
        account.setText("   ");
        find.findViewById(R.id.btn_next).performClick();
        assertEquals(find.getString(R.string.gulu_find_errTxt_rule0), ShadowToast.getTextOfLatestToast());

        account.setText("13800000000");
        find.findViewById(R.id.btn_next).performClick();
        // The account is checked against the server, so the test waits for the ways page to be
        // added.
        ApiDevice.await(() -> find.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FindWayFragment));
        String byPhone = find.getString(R.string.gulu_find_title_find_way_phone);
        ApiDevice.await(() -> Seen.shows(find, byPhone));
        assertTrue(Seen.shows(find, byPhone));
    }

    /** The screen past its first page, on the step that the ways page's button (jump) opens. */
    private static View step(java.util.function.Consumer<FindPswActivity> jump, String tag) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPswActivity.class).setAction("findPwd");
        FindPswActivity find = Robolectric.buildActivity(FindPswActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) find.findViewById(R.id.et_platform_account)).setText("13800000000");
        find.findViewById(R.id.btn_next).performClick();
        // Waits for the ways page by its tag, findWayFragment, so the jump runs only after the
        // account check has answered.
        ApiDevice.await(() -> find.getSupportFragmentManager().findFragmentByTag("findWayFragment") != null);
        jump.accept(find);
        // Idles again so the fragment transaction made by the jump is applied before the tag is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // If the jump opened no fragment under tag, findFragmentByTag gives null and getView
        // throws, failing the test.
        return find.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Types the texts into the fields (id, text, ...) and presses the button; the toast it gave. */
    private static String enter(View page, int button, Object... fields) {
        // Fields come in pairs of a view id (Integer) and its text (String), so i steps by two.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) page.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        page.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void byPhoneTheNumberMustBeOneAndTheCodeSixDigits() throws Exception {
        View page = step(f -> f.jump2FindByPhone("13800000000"), "findByPhoneFragment");
        android.content.Context context = page.getContext();

        assertEquals(context.getString(R.string.gulu_reg_phone_errTxt_rule0),
                enter(page, R.id.but_send_code, R.id.et_find_phone_num, "23800000000"));
        assertEquals(context.getString(R.string.gulu_find_errTxt_rule3),
                enter(page, R.id.btn_next, R.id.et_find_phone_num, "13800000000", R.id.et_find_valid_code, ""));
        assertEquals(context.getString(R.string.gulu_reg_phone_errTxt_rule1),
                enter(page, R.id.btn_next, R.id.et_find_valid_code, "12345"));
    }

    /** A code that could not be sent leaves the send button on, so the user can send it again. */
    @Test
    public void byPhoneACodeThatWasNotSentCanBeAskedForAgain() throws Exception {
        View page = step(f -> f.jump2FindByPhone("13800000000"), "findByPhoneFragment");
        View send = page.findViewById(R.id.but_send_code);
        ((EditText) page.findViewById(R.id.et_find_phone_num)).setText("13800000000");
        // Points the API base at port 9 on the local host, where nothing answers, so the code
        // request fails.
        System.setProperty(ApiStandIn.PROPERTY, "http://127.0.0.1:9"); // nothing answers there

        send.performClick();
        // Waits until the failed send leaves the button enabled.
        ApiDevice.await(() -> send.isEnabled());
        assertTrue(send.isEnabled());
    }

    @Test
    public void byMailTheAddressMustBeOne() throws Exception {
        View page = step(f -> f.jump2FindByMail("13800000000"), "findByMailFragment");

        assertEquals(page.getContext().getString(R.string.gulu_find_errTxt_rule1),
                enter(page, R.id.btn_send_mail, R.id.et_verify_mail, "gulu.example.com"));
    }

    @Test
    public void theNewPasswordIsRefusedEmptyUnmatchedShorterThanSixOrAllDigits() throws Exception {
        // The phone step is opened first, then the reset step with the phone and code, in the
        // order the flow reaches them.
        View page = step(f -> {
            f.jump2FindByPhone("13800000000");
            f.jump2SetPassword("13800000000", "123456");
        }, "findPasswordResetFragment");
        TextView tip = page.findViewById(R.id.tv_error_tip);
        android.content.Context context = page.getContext();

        // These errors show in tv_error_tip rather than as toasts, so enter's return is ignored;
        // both fields are set on each press, and an empty retype gives rule4.
        enter(page, R.id.btn_next, R.id.et_new_password, "abc123", R.id.et_retype_password, "");
        assertEquals(context.getString(R.string.gulu_find_errTxt_rule4), tip.getText().toString());
        // abc123 against abc124: the two entries do not match.
        enter(page, R.id.btn_next, R.id.et_new_password, "abc123", R.id.et_retype_password, "abc124");
        assertEquals(context.getString(R.string.gulu_find_errTxt_rule5), tip.getText().toString());
        // abc12 has five characters, one fewer than six.
        enter(page, R.id.btn_next, R.id.et_new_password, "abc12", R.id.et_retype_password, "abc12");
        assertEquals(context.getString(R.string.gulu_find_errTxt_rule6), tip.getText().toString());
        // 12345678 is long enough and matches, but it is all digits.
        enter(page, R.id.btn_next, R.id.et_new_password, "12345678", R.id.et_retype_password, "12345678");
        assertEquals(context.getString(R.string.gulu_find_errTxt_rule7), tip.getText().toString());
    }

    /** Left while its checks run, the ways page still tells that the account has nothing bound. */
    @Test
    public void theWaysPageLeftWhileItChecksStillTellsThatNothingIsBound() throws Exception {
        // The mail check is made to answer null before the screen opens; the phone check is
        // changed inside the jump, after the ways page has opened.
        ApiDevice.send("PUT", "passportapi.accounts.example/mobile/checkemail", "null");
        step(f -> {
            try {
                ApiDevice.send("PUT", "passportapi.accounts.example/mobile/checkphone", "null");
            } catch (java.io.IOException e) {
                // A Consumer cannot throw a checked IOException, so it is wrapped in
                // UncheckedIOException.
                throw new java.io.UncheckedIOException(e);
            }
            // Back leaves the ways page while its checks may still be running; the view returned
            // for findPasswordFragment is not used.
            f.findViewById(R.id.btnBack).performClick();
        }, "findPasswordFragment");
        String nothing = RuntimeEnvironment.getApplication().getString(R.string.no_binding_anything);
        // The no-binding toast must still show after the page has been left.
        ApiDevice.await(() -> nothing.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(nothing, ShadowToast.getTextOfLatestToast());
    }

    /** Turned on the ways page, the screen keeps that page alone and still opens recovery by phone. */
    @Test
    public void aTurnOnTheWaysPageKeepsItAndItsPhoneStep() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPswActivity.class).setAction("findPwd");
        org.robolectric.android.controller.ActivityController<FindPswActivity> screen =
                Robolectric.buildActivity(FindPswActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.get().findViewById(R.id.et_platform_account)).setText("13800000000");
        screen.get().findViewById(R.id.btn_next).performClick();
        // Waits for the ways page before the screen is turned.
        ApiDevice.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("findWayFragment") != null);

        // recreate stands for the turn; the controller hands back the new activity instance, which
        // the test uses from here on.
        FindPswActivity find = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first page's fragment comes back hidden behind the ways page.
        assertTrue(find.getSupportFragmentManager().findFragmentByTag("findPasswordFragment").isHidden());
        find.jump2FindByPhone("13800000000");
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the phone step hides the ways page, and the phone title shows.
        assertTrue(find.getSupportFragmentManager().findFragmentByTag("findWayFragment").isHidden());
        assertTrue(Seen.shows(find, find.getString(R.string.gulu_find_title_find_way_phone)));
    }
}
