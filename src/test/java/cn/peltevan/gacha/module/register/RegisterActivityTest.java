/*
 * Robolectric tests that walk the registration screen through its steps: phone number, texted
 * code, password, nickname with an optional friend code, and the final recommendations. A test
 * either drives the screen from the phone step or uses the activity's own jump methods (through
 * the helper at) to land on a later step. The helper enter types into one field, presses one
 * button and reads the toast that resulted. Validation tests compare toasts against string
 * resources. Tests that depend on network answers wait on the ApiDevice rule first and then
 * assert.
 */
package cn.peltevan.gacha.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aPhoneNumberGetsItsCodeSentAndTheCodePageOpens() throws Exception {
        // setup() takes the activity through create, start and resume, so its first page is
        // attached before the test looks for the next button's text.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String next = register.getString(R.string.self_next);
        // The first page's content may arrive after setup, so the test waits for the label before
        // it asserts and types.
        ApiDevice.await(() -> Seen.shows(register, next));
        assertTrue(Seen.shows(register, next));
        EditText phone = register.findViewById(R.id.register_by_phone_number);

        // Five digits is too short for a phone number, so pressing next stays on this page and
        // only raises the rule0 toast.
        phone.setText("12345");
        Clicks.click(register.findViewById(R.id.register_by_phone_btn_next));
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule0), ShadowToast.getTextOfLatestToast());

        // An eleven-digit number passes the check. Next then sends the code and swaps in the code
        // page asynchronously, which is why the test waits on the fragment manager rather than
        // asserting at once.
        phone.setText("13800000000");
        Clicks.click(register.findViewById(R.id.register_by_phone_btn_next));
        // The fragment has to be resumed as well as added, because the code page's message only
        // shows once its view is live.
        ApiDevice.await(() -> register.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RegisterValidCodeFragment && f.isResumed()));
        String sent = register.getString(R.string.gulu_reg_text_valid_code_msg_left);
        ApiDevice.await(() -> Seen.shows(register, sent));
        assertTrue(Seen.shows(register, sent));
    }

    /** The register screen on the step the app's own jump leads to. */
    private static RegisterActivity at(java.util.function.Consumer<RegisterActivity> jump) {
        // Each call builds a new activity, so no step state carries over between tests.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        jump.accept(register);
        // Running the main looper's pending tasks lets the fragment transaction posted by the jump
        // finish, so the step's views exist when the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return register;
    }

    /** Types the text into the field and presses the button; the toast it gave. */
    private static String enter(RegisterActivity register, int field, String text, int button) {
        ((EditText) register.findViewById(field)).setText(text);
        // If the press raises no toast, the text returned is whatever toast came last, possibly
        // one from an earlier press in the same test.
        register.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theCodeMustBeSixDigits() {
        // The jump carries the phone number the code belongs to, which puts the code page in place
        // without sending a text.
        RegisterActivity register = at(r -> r.jump2ValidCodePage("13800000000"));

        // "12345" is one digit short. The next assertion uses six characters with a letter in
        // them, and it gets the same rule1 toast, so both length and digits-only are checked.
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule1),
                enter(register, R.id.register_valid_code_password, "12345", R.id.register_valid_code_btn_next));
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule1),
                enter(register, R.id.register_valid_code_password, "12345a", R.id.register_valid_code_btn_next));
    }

    @Test
    public void aPasswordIsRefusedBlankShorterThanSixOrAllDigits() {
        // The jump takes the phone number and the already-checked code, which the password page
        // carries forward.
        RegisterActivity register = at(r -> r.jump2SetPwdPage("13800000000", "123456"));
        View next = register.findViewById(R.id.register_set_pwd_btn_next);
        ((EditText) register.findViewById(R.id.register_set_pwd_edt)).setText("");
        // An empty field disables the button, so an empty password cannot reach the toast checks
        // below.
        assertFalse(next.isEnabled());

        // Three spaces make the text non-empty, so the button is enabled, yet the password is
        // still refused as blank.
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_not_null),
                enter(register, R.id.register_set_pwd_edt, "   ", R.id.register_set_pwd_btn_next));
        // "abc12" mixes letters and digits but has five characters, one short of the six-character
        // minimum, so it hits rule3.
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule3),
                enter(register, R.id.register_set_pwd_edt, "abc12", R.id.register_set_pwd_btn_next));
        // Eight characters pass the length check, but all of them are digits, so rule4 refuses the
        // password.
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule4),
                enter(register, R.id.register_set_pwd_edt, "12345678", R.id.register_set_pwd_btn_next));
    }

    @Test
    public void aNicknameIsRefusedOutOfLengthAndAFriendCodeOutOfForm() {
        // The nickname page needs no arguments from earlier steps.
        RegisterActivity register = at(RegisterActivity::jump2SetNickNamePage);

        // The single character counts as 2, which is under the minimum nickname length.
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule5),
                enter(register, R.id.et_reg_nick_name, "咕", R.id.btn_reg_login));
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule6),
                enter(register, R.id.et_reg_nick_name, "咕噜咕噜咕噜咕噜", R.id.btn_reg_login)); // 16 counted, two a character
        ((EditText) register.findViewById(R.id.et_reg_expand_code)).setText("AB23CD8"); // 8 is not a code letter
        // "咕噜玩家" counts 4 × 2 = 8, which fits the length rules. The refusal therefore comes from
        // the friend code set just before, and it surfaces only when the nickname itself passes.
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule8),
                enter(register, R.id.et_reg_nick_name, "咕噜玩家", R.id.btn_reg_login));
    }

    /** A nickname saved, the recommendations shown and skipped: the new user's meeting choice is kept and the main screen opens. */
    @Test
    public void theLastStepsKeepTheUsersChoiceAndOpenTheMainScreen() throws Exception {
        // The new user is stored under this id, so the stored user read at the end is that user.
        ApiDevice.signIn("10001"); // the registration's sign-in holds the new user
        RegisterActivity register = at(RegisterActivity::jump2SetNickNamePage);
        enter(register, R.id.et_reg_nick_name, "咕噜玩家", R.id.btn_reg_login);
        // Both the recommended-user list and the forum list load asynchronously, so the wait
        // covers both names.
        ApiDevice.await(() -> Seen.shows(register, "咕噜老玩家") && Seen.shows(register, "二次元同好"));
        assertTrue(Seen.shows(register, "咕噜老玩家")); // the recommended users and forums
        assertTrue(Seen.shows(register, "二次元同好"));
        // Skipping the recommendations is what finishes registration and starts the main screen.
        Clicks.click(register.findViewById(R.id.textMore));
        // Peeking leaves the started intent in the queue, so getNextStartedActivity below still
        // finds it.
        ApiDevice.await(() -> shadowOf(register).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The meeting choice is read back from the user record kept on the device, which shows the
        // last step saved it there.
        assertEquals(User.AllowStrangerMeetEnum.yes, UserUtils.getUserFull(Common.context).getUser().getAllowStrangerMeet());
    }

    @Test
    public void aNicknameThatCannotBeSavedShowsTheWholeMessage() throws Exception {
        RegisterActivity register = at(RegisterActivity::jump2SetNickNamePage);
        // The property is set after the screen is built and before the nickname is submitted. That
        // makes the save request fail, and the test then expects the network error message.
        System.setProperty(ApiStandIn.PROPERTY, "http://127.0.0.1:9"); // nothing answers there

        enter(register, R.id.et_reg_nick_name, "咕噜玩家", R.id.btn_reg_login);
        String failed = register.getString(R.string.net_error_message);
        // The wait checks the count before reading the text, so the text it reads belongs to a
        // toast actually shown. A shown but empty toast does not end the wait.
        ApiDevice.await(() -> ShadowToast.shownToastCount() > 0 && !ShadowToast.getTextOfLatestToast().isEmpty());

        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }
}
