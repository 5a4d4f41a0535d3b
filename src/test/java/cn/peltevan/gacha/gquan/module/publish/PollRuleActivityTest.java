/*
 * Exercises the poll editor's rules link under Robolectric: the editor opens in poll mode and its
 * rules link is clicked. The rules activity is then rebuilt from the captured intent, and its
 * title, the address its web view loaded and its back button are checked.
 */
package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PollRuleActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Writing a poll (the publish menu's poll entry), "see the rules" opens the voting rules page; back closes it. */
    @Test
    public void pollEditorOpensTheVotingRules() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        // Selects the poll form of the editor; the rules link clicked below belongs to that form.
        intent.putExtra("publishType", "poll");
        PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        // Runs tasks posted to the main thread during setup so the editor's views are settled
        // before the click.
        ShadowLooper.idleMainLooper();

        editor.findViewById(R.id.tv_look_poll_rule).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PollRuleActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the click produced, so anything the editor put in it reaches
        // the rules page.
        PollRuleActivity rules = Robolectric.buildActivity(PollRuleActivity.class, next).setup().get();

        assertEquals("投票规则", ((TextView) rules.findViewById(R.id.textTopTitle)).getText().toString());
        assertEquals("http://static.app.example/html/Votingrules.html",
                shadowOf((WebView) rules.findViewById(R.id.fragment_webView)).getLastLoadedUrl());
        rules.findViewById(R.id.btnBack).performClick();
        assertTrue(rules.isFinishing());
    }
}
