package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;

import cn.peltevan.common.model.PollData;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.adapter.PollOptionAdapter;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.module.main.MainFragmentFactory;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishPollFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private PublishActivity screen;

    @After
    public void release() {
        MainFragmentFactory.release();
    }

    /**
     * Opens the poll editor as a person does: signed in (the sign-in answer's user may publish
     * polls), the forum tab's post button, then the publish menu's poll entry.
     */
    private ListView openPollEditor() throws InterruptedException {
        ApiDevice.signInOnTheSignInScreen();
        AppCompatActivity main = Robolectric.setupActivity(AppCompatActivity.class);
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MainFragmentFactory.getFragment(MainFragmentFactory.MAIN_GQUAN)).commitNow();
        ApiDevice.await(() -> main.findViewById(R.id.imageTipPost) != null);
        main.findViewById(R.id.imageTipPost).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popupBtnTopicPoll).performClick();
        screen = Robolectric.buildActivity(PublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return screen.findViewById(R.id.lv_push_poll);
    }

    private String refusal() {
        screen.findViewById(R.id.textMore).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private void option(ListView options, int row, String text) throws InterruptedException {
        ApiDevice.await(() -> options.getChildCount() > row && Seen.inWindow(options.getChildAt(row)));
        ((EditText) options.getChildAt(row).findViewById(R.id.et_item_option_content)).setText(text);
    }

    /**
     * A poll is refused, one rule at a time, until it has a tag, a title of at least four (a CJK
     * character counts two), an end date after today, and every text option filled (an option over
     * 30 is refused as it is typed and not kept); then it is published to the forum the editor shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void pollIsRefusedUntilEachRuleHoldsThenPublished() throws Exception {
        ListView options = openPollEditor();
        ApiDevice.await(() -> "咕噜综合".equals(((android.widget.TextView) screen.findViewById(R.id.tv_GquanTitle)).getText().toString()));
        EditText title = screen.findViewById(R.id.et_pollTitle);
        title.setText("最爱的角色");
        assertEquals("请至少添加一个标签", refusal());

        Fragment poll = screen.getSupportFragmentManager().getFragments().get(0);
        poll.onActivityResult(999, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("tags", new ArrayList<>(Arrays.asList("抽卡"))));
        title.setText("投");
        assertEquals("标题不能少于4个字符", refusal());
        title.setText("最爱的角色");
        assertEquals("请设置截止日期", refusal());

        assertTrue(Seen.shows(screen, "截止时间"));
        screen.findViewById(R.id.ly_set_poll_date_limit).performClick();
        DatePickerDialog.OnDateSetListener picked = shadowOf((DatePickerDialog) ShadowDialog.getLatestDialog()).getOnDateSetListenerCallback();
        Calendar today = Calendar.getInstance();
        picked.onDateSet(null, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals("截止日期要晚于今天", ShadowToast.getTextOfLatestToast());
        picked.onDateSet(null, today.get(Calendar.YEAR) + 1, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals("截止日期须在今年之内", ShadowToast.getTextOfLatestToast());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picked.onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals("1天", ((android.widget.TextView) screen.findViewById(R.id.tv_poll_date_limit)).getText().toString());

        assertTrue(Seen.shows(screen, "文字投票"));
        screen.findViewById(R.id.tv_text_poll).performClick();
        option(options, 0, "Zelda");
        assertEquals("内容不能为空", refusal());
        option(options, 1, "Mario Kart Double Dash Deluxe 8");
        assertEquals("选项不能超过15个字", ShadowToast.getTextOfLatestToast());
        assertEquals("内容不能为空", refusal());

        option(options, 1, "Mario");
        screen.findViewById(R.id.textMore).performClick();
        ApiDevice.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // the new poll's page shows its options, and it is the newest topic of 最新 and of the followed forums
        Activity page = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        ApiDevice.await(() -> Seen.shows(page, "Mario"));
        assertTrue(Seen.shows(page, "Zelda"));
        assertEquals("最爱的角色", firstTitle("forums/home?sort=2&page=1"));
        assertEquals("最爱的角色", firstTitle("forums/topics?followed=yes&sinceId=0"));
    }

    /**
     * A poll ending on a day of January is published with that end date. The date dialog takes days
     * of this year only, so such a date is picked in January, and the dialog keeps its month as
     * Calendar.MONTH gives it: 0.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void pollEndingInJanuaryIsPublished() throws Exception {
        ListView options = openPollEditor();
        ApiDevice.await(() -> "咕噜综合".equals(((android.widget.TextView) screen.findViewById(R.id.tv_GquanTitle)).getText().toString()));
        screen.getSupportFragmentManager().getFragments().get(0).onActivityResult(999, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("tags", new ArrayList<>(Arrays.asList("抽卡"))));
        ((EditText) screen.findViewById(R.id.et_pollTitle)).setText("最爱的角色");
        screen.findViewById(R.id.ly_set_poll_date_limit).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        shadowOf((DatePickerDialog) ShadowDialog.getLatestDialog()).getOnDateSetListenerCallback()
                .onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        screen.pMonth = Calendar.JANUARY;
        screen.findViewById(R.id.tv_text_poll).performClick();
        option(options, 0, "Zelda");
        option(options, 1, "Mario");

        screen.findViewById(R.id.textMore).performClick();
        ApiDevice.await(screen::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), screen.isFinishing());
        String sent = ApiDevice.send("GET", "api.appserver.example/1.3/forums/11/topics", null);
        assertTrue(sent, sent.contains("\"expireAt\":\"" + tomorrow.get(Calendar.YEAR) + "-01-"));
    }

    /** The title of the first topic that a list of topics serves. */
    private static String firstTitle(String list) throws java.io.IOException {
        JsonObject served = new JsonParser().parse(ApiDevice.send("GET", "api.appserver.example/1.3/" + list, null)).getAsJsonObject();
        return served.getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject().get("title").getAsString();
    }

    /** A poll holds at most 100 options: the add button refuses the 101st. */
    @Test
    public void optionsStopAtOneHundred() throws Exception {
        ListView options = openPollEditor();
        List<PollData> list = ((PollOptionAdapter) options.getAdapter()).getOptionList();
        while (list.size() < 99) {
            list.add(new PollData());
        }
        screen.findViewById(R.id.ly_add_poll_item).performClick();
        assertEquals(100, options.getAdapter().getCount());
        screen.findViewById(R.id.ly_add_poll_item).performClick();

        assertEquals(100, options.getAdapter().getCount());
        assertEquals("选项不能超过100个", ShadowToast.getTextOfLatestToast());
    }
}
