/*
 * Drives the feedback screen the way a user reaches it: the settings screen is opened, its
 * feedback row is tapped, and the intent it started is used to launch the feedback screen. The
 * helper `send` waits for the form, types the contact and the content, and taps submit. Each test
 * then waits on the outcome. On success the screen finishes and shows a success toast. When the
 * served feedback answer is a non-200 refusal, the screen stays open and shows a failure toast.
 */
package cn.peltevan.gacha.module.self.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.self.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * Returns null until any toast has been shown; otherwise reads tv_toast from the latest
     * toast's view instead of the toast's plain text.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** As the settings' feedback row opens it, with what the user typed, sent. */
    private static FeedBackActivity send(String contact, String content) throws InterruptedException {
        // Going through the settings row means the feedback screen gets exactly the intent and
        // extras settings gives it, not one the test built.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Clicks.click(settings.findViewById(R.id.ll_feedback));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // the fields and the submit word lie in the window
        ApiDevice.await(() -> Seen.shows(feedback, "提交"));
        // All three views must be in the window before typing, so the text goes into a laid-out
        // form and the click reaches a visible submit control.
        for (int id : new int[] {R.id.et_contact_info, R.id.et_feedback_content, R.id.tv_text}) {
            assertTrue(Seen.inWindow(feedback.findViewById(id)));
        }
        ((EditText) feedback.findViewById(R.id.et_contact_info)).setText(contact);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText(content);
        // tv_text is the control labelled 提交; tapping it sends whatever the two fields hold,
        // including empty strings.
        Clicks.click(feedback.findViewById(R.id.tv_text));
        return feedback;
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        FeedBackActivity feedback = send("qq 10001", "礼包页打不开");
        // Success is observed as the activity finishing, so the test waits on isFinishing before
        // checking the toast.
        ApiDevice.await(feedback::isFinishing);

        assertTrue(feedback.isFinishing());
        assertEquals("提交反馈成功", toast());
    }

    @Test
    public void feedbackTheServerRefusesKeepsTheForm() throws Exception {
        // the app checks nothing itself: an empty feedback goes out, and the server's refusal
        // (any code but 200) is what refuses it
        ApiDevice.send("DELETE", "api.appserver.example/1.3/feedback", null);
        // The feedback path is made to answer code 422 with a message; the app reacts to the
        // non-200 code, and its toast is its own 提交失败, not the served message.
        ApiDevice.send("PUT", "api.appserver.example/1.3/feedback", "{\"code\": 422, \"message\": \"反馈内容不能为空\"}");

        // Both fields are left empty, so any refusal here can only come from the served answer.
        FeedBackActivity feedback = send("", "");
        ApiDevice.await(() -> "提交失败".equals(toast()));

        assertEquals("提交失败", toast());
        // After a refusal the form stays open, so the user can edit and resend.
        assertFalse(feedback.isFinishing());
    }
}
