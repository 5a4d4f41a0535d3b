package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.adapter.ImageTextListAdapter;
import cn.peltevan.gacha.module.ShownTexts;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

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
public class PublishActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The editor keeps the forum it fetched for the next editor. */
    @After
    public void forgetTheForum() {
        CacheData.lastPublishForum = null;
    }

    /** Publishing an empty topic in a forum is refused on the title, and the editor stays open. */
    @Test
    public void emptyTopicIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra(PublishActivity.FORUM_ID, 11L);
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.tv_publish).performClick();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("标题字数不足", toast.getText().toString());
        assertFalse(screen.isFinishing());
    }

    /** Opens the editor as the publish menu of the forum tab does (no forum given). */
    private static PublishActivity openFromPublishMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra("hasExpression", true);
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Types into the title row and the first text row as a user does: each row focused, then written. */
    private static void write(PublishActivity screen, String title, String body) throws InterruptedException {
        RecyclerView rows = screen.findViewById(R.id.rv_input);
        ApiDevice.await(() -> rows.getChildCount() >= 2 && Seen.inWindow(rows.getChildAt(1)));
        String[] texts = {title, body};
        for (int row = 0; row < 2; row++) {
            EditText field = rows.getChildAt(row).findViewById(R.id.etInput);
            field.requestFocus();
            field.setText(texts[row]);
        }
    }

    private static String at(String path) throws Exception {
        return ApiDevice.send("GET", "api.appserver.example/1.3/" + path, null);
    }

    /**
     * A topic from the forum tab's publish menu, with a picture picked for it, goes to the forum the
     * editor shows; the editor closes and the topic opens with its text and its picture, and with its (empty) comments
     * and likers.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void topicGoesToTheForumTheEditorShows() throws Exception {
        PublishActivity screen = openFromPublishMenu();
        ApiDevice.await(() -> Seen.shows(screen.findViewById(R.id.rv_input), "咕噜综合"));
        write(screen, "新人报到", "大家好");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(picture.getPath()));
        screen.onActivityResult(10607, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_string_array_list", picked));
        PublishBaseFragmentNew editor = (PublishBaseFragmentNew) screen.getSupportFragmentManager().getFragments().get(0);
        ApiDevice.await(() -> !editor.uploadedMediaMap.isEmpty()); // uploaded as it is picked
        assertTrue(Seen.shows(screen, "发布"));

        screen.findViewById(R.id.tv_publish).performClick();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tvConfirm) != null) {
                dialog.findViewById(R.id.tvConfirm).performClick(); // the picture goes under the text
            }
        }
        ApiDevice.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertTrue(at("forums/11/topics"), at("forums/11/topics").contains("\"title\":\"新人报到\""));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().get();
        ApiDevice.await(() -> Seen.shows(topic, "大家好"));
        assertTrue(Seen.shows(topic, "新人报到"));
        assertTrue(Seen.shows(topic, "大家好"));
        // its comments and likers are there, none yet
        ApiDevice.await(() -> topic.findViewById(R.id.iv_empty).isShown());
        assertTrue(topic.findViewById(R.id.iv_empty).isShown());
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            assertFalse(ShownTexts.of(toast.getView()).toString(), ShownTexts.of(toast.getView()).contains("加载失败"));
        }
    }

    /** A title with nothing under it is refused; so is a title over 60 (a CJK character counts two) once sent. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void emptyContentAndOverlongTitleAreRefused() throws Exception {
        PublishActivity screen = openFromPublishMenu();
        write(screen, "新人报到", "");
        screen.findViewById(R.id.tv_publish).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        String overlong = new String(new char[31]).replace('\0', '抽');
        write(screen, overlong, "大家好");
        screen.findViewById(R.id.tv_publish).performClick();
        ApiDevice.await(() -> "标题长度为4到60个字符".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("标题长度为4到60个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(at("forums/11/topics").contains("抽抽"));
    }

    /** A topic the server refuses (its answer's code not 200) keeps the editor open, saying why. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void refusedTopicKeepsTheEditorOpen() throws Exception {
        ApiDevice.send("PUT", "api.appserver.example/1.3/forums/14/topics/generals",
                "{\"code\":403,\"errorMessage\":\"你已被禁言\",\"data\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra(PublishActivity.FORUM_ID, 14L);
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        write(screen, "新人报到", "大家好");

        screen.findViewById(R.id.tv_publish).performClick();
        ApiDevice.await(() -> "你已被禁言".equals(ShadowToast.getTextOfLatestToast()) || screen.isFinishing());

        assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** A picked picture tapped in the panel of a just-opened editor goes into the text after its first row. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aPickedPictureGoesIntoTheText() throws Exception {
        PublishActivity screen = openFromPublishMenu();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(picture.getPath()));
        screen.onActivityResult(10607, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_string_array_list", picked));
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.imgPhoto).performClick();
        ImageTextListAdapter rows = (ImageTextListAdapter) ((RecyclerView) screen.findViewById(R.id.rv_input)).getAdapter();
        assertEquals(4, rows.getItemCount());
        assertEquals(picture.getPath(), rows.getInputBeanList().get(2).getContent());
    }

    /** A user picked for an "@" typed mid-text takes that "@"'s place; the text after it stays. */
    @Test
    public void pickedUserTakesTheTypedAtSign() throws Exception {
        PublishActivity screen = openFromPublishMenu();
        write(screen, "新人报到", "你好@世界");
        EditText body = ((RecyclerView) screen.findViewById(R.id.rv_input)).getChildAt(1).findViewById(R.id.etInput);
        body.setSelection(3);
        body.performClick();
        cn.peltevan.common.model.User ann = new cn.peltevan.common.model.User();
        ann.setNickname("Ann");
        ann.setUserId("7");
        ArrayList<cn.peltevan.common.model.User> users = new ArrayList<>(Collections.singletonList(ann));

        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("user", users));

        assertEquals("你好@Ann 世界", body.getText().toString());
        assertEquals(7, body.getSelectionStart());
    }

    /** Images placed in the text stop at twenty: the twenty-first is refused with a tip. */
    @Test
    public void imagesInTheTextStopAtTwenty() {
        PublishActivity screen = openFromPublishMenu();
        ImageTextListAdapter rows = (ImageTextListAdapter) ((RecyclerView) screen.findViewById(R.id.rv_input)).getAdapter();
        rows.setFocusPos(1);
        for (int i = 1; i <= 21; i++) {
            rows.addImageItem("/sdcard/DCIM/" + i + ".jpg", "");
        }

        assertEquals(20, rows.getImagePathSet().size());
        assertFalse(rows.getImagePathSet().contains("/sdcard/DCIM/21.jpg"));
        assertEquals("图片插入已达到最大值哦", ShadowToast.getTextOfLatestToast());
    }
}
