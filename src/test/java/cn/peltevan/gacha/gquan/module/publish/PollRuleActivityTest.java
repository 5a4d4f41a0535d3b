package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PollRuleActivityTest {

    /** A vote's rules open, as the vote form opens them, under their title; back closes them. */
    @Test
    public void voteRulesShowAndBackCloses() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PollRuleActivity.class);
        ActivityController<PollRuleActivity> controller = Robolectric.buildActivity(PollRuleActivity.class, intent).setup();
        PollRuleActivity activity = controller.get();

        TextView title = activity.findViewById(R.id.textTopTitle);
        assertEquals("投票规则", title.getText().toString());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
