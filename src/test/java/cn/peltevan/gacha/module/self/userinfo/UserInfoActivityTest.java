/*
 * Exercises the signed-in user's info screen. It checks the displayed info, the nickname and
 * signature length rules, the avatar flow with an empty and with a refused upload, and that a
 * saved signature is read back after signing in again. The helper `open` stores the served user
 * before launching the screen. The helper `edit` opens a row's edit page, types text, presses
 * finish and returns the latest toast. The avatar tests skip the crop screen and hand its result
 * straight to the fragment in fl_container.
 */
package cn.peltevan.gacha.module.self.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.charge.OneAnswerServer;

import com.kevin.crop.UCrop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The signed-in user's info screen, as the self tab opens it. */
    private static UserInfoActivity open() {
        // The info screen reads the user from UserUtils, so the served user is stored first.
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /** Opens the edit page of the row, types the text and presses finish; the toast it gave. */
    private static String edit(UserInfoActivity info, int row, int field, String text) {
        Clicks.click(info.findViewById(row));
        // The row opens its edit page asynchronously; idling the main looper makes the input field
        // findable.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) info.findViewById(field)).setText(text);
        Clicks.click(info.findViewById(R.id.btnFinish));
        // Returns the latest toast text, which may be from an earlier action if finish showed
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theUsersInfoShowsAndATooShortNicknameIsRefused() throws Exception {
        UserInfoActivity info = open();
        ApiDevice.await(() -> Seen.shows(info, "咕噜新人"));
        assertTrue(Seen.shows(info, "咕噜新人"));
        assertTrue(Seen.shows(info, info.getString(R.string.self_nickname)));
        assertTrue(Seen.inWindow(info.findViewById(R.id.ll_nick_name)));

        // One character is below the nickname minimum, so finish is refused with rule5's message.
        assertEquals(info.getString(R.string.gulu_reg_phone_errTxt_rule5), edit(info, R.id.ll_nick_name, R.id.inputNickname, "咕"));
    }

    @Test
    public void aNicknameOverTwelveIsRefused() {
        UserInfoActivity info = open();
        // Seven characters count as 14 at two per Chinese character, over the 12 allowed, so rule6
        // refuses it.
        assertEquals(info.getString(R.string.gulu_reg_phone_errTxt_rule6),
                edit(info, R.id.ll_nick_name, R.id.inputNickname, "咕噜咕噜咕噜咕")); // 14 counted, two a character
    }

    @Test
    public void aSignatureIsRefusedUnderFourAndCutAtSixty() {
        UserInfoActivity info = open();
        // Two characters are under the signature minimum of four.
        assertEquals("签名(4-60)个字,太短、太长都不行哟", edit(info, R.id.ll_signature, R.id.inputSignature, "好玩"));

        EditText signature = info.findViewById(R.id.inputSignature);
        // Builds a 70-character string of 'a' (char 0 replaced); the field keeps only 60, so the
        // cut happens as the text is entered, before finish.
        signature.setText(new String(new char[70]).replace('\0', 'a'));
        assertEquals(60, signature.getText().length());
    }

    @Test
    public void anEmptyAvatarPictureIsRefused() throws Exception {
        UserInfoActivity info = open();
        // createTempFile leaves the file at zero bytes, standing in for a crop that produced
        // nothing.
        File cropped = File.createTempFile("avatar", ".jpg", info.getCacheDir()); // the crop screen wrote nothing
        // the crop screen's result, as the avatar row's picture flow receives it
        info.getSupportFragmentManager().findFragmentById(R.id.fl_container).onActivityResult(UCrop.REQUEST_CROP,
                Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));

        // A zero-byte picture is refused before any upload, with the file size tip.
        assertEquals(info.getString(R.string.tip_photo_file_size_limit), ShadowToast.getTextOfLatestToast());
    }

    /** An avatar upload the server refuses fails nothing, and the avatar stays as it was. */
    @Test
    public void aFailedAvatarUploadKeepsTheScreenAndTheAvatar() throws Exception {
        UserInfoActivity info = open();
        // The avatar before the attempt, compared after the refused upload.
        Object avatar = UserUtils.getUserFull(Common.context).getUser().getProfileAvatarImage();
        File cropped = File.createTempFile("avatar", ".jpg", info.getCacheDir());
        // Three bytes make the file non-empty, so it passes the size check and is uploaded.
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        // the upload is sent at once and refused; its answer comes on the main looper
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // The server answers once with 500 and closes when the block ends; the result has to be
        // delivered within this block.
        try (OneAnswerServer refusing = new OneAnswerServer(500, "{\"code\":\"500\",\"message\":\"failed\"}")) {
            info.getSupportFragmentManager().findFragmentById(R.id.fl_container).onActivityResult(UCrop.REQUEST_CROP,
                    Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        } finally {
            // Reset in finally so a failure here still restores the default schedulers for later
            // tests.
            RxJavaHooks.reset();
        }
        List<Throwable> crashes = new ArrayList<>();
        // Errors thrown while the looper delivers the refusal go to a handler that collects them,
        // not to the test thread; the old handler is put back afterwards.
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }

        // An empty list means handling the refusal threw nothing.
        assertEquals(new ArrayList<>(), crashes);
        // The stored avatar must be unchanged after the refused upload.
        assertEquals(avatar, UserUtils.getUserFull(Common.context).getUser().getProfileAvatarImage());
    }

    /** A signature edited on the info screen is his: signed in again, the info screen reads it. */
    @Test
    public void anEditedSignatureReadsAfterSigningInAgain() throws Exception {
        // Signs in through the sign-in screen, so the user stored is the one that flow saves.
        ApiDevice.signInOnTheSignInScreen();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        edit(info, R.id.ll_signature, R.id.inputSignature, "周末只玩解谜游戏");
        // The input field disappears once the edit page closes after saving, and that marks the
        // save as done.
        ApiDevice.await(() -> info.findViewById(R.id.inputSignature) == null);

        // Signing in again replaces the stored user, so the new screen shows the signature as
        // served after the edit.
        ApiDevice.signInOnTheSignInScreen();
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(Seen.shows(again, "周末只玩解谜游戏"));
    }
}
