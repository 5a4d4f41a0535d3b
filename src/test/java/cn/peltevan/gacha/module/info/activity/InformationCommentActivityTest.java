/*
 * Opens InformationCommentActivity with an articleId extra, and waits in open() until the comment
 * list's adapter holds at least two items, so each test starts from a loaded list. One test checks
 * that the served comments and their author show, and that the adapter holds exactly two. The
 * other types a one-character comment, presses send and reads the latest toast's texts through
 * ShownTexts.
 */
package cn.peltevan.gacha.module.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationCommentActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The comments screen of an article, opened with its id as the information screen does. */
    private InformationCommentActivity open() throws InterruptedException {
        Intent intent = new Intent(Common.context, InformationCommentActivity.class);
        // The id goes in as a long (901L) under the key "articleId".
        intent.putExtra("articleId", 901L);
        InformationCommentActivity activity = Robolectric.buildActivity(InformationCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter may still be null right after setup, so it is checked before counting; two
        // matches the count asserted in commentsOfTheArticleShow.
        ApiDevice.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        return activity;
    }

    /** The article's comments show with their authors, newest first as the API gives them. */
    @Test
    public void commentsOfTheArticleShow() throws Exception {
        InformationCommentActivity activity = open();
        ApiDevice.await(() -> Seen.shows(activity, "岛上的音乐太好听了"));

        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(Seen.shows(activity, "岛上的音乐太好听了"));
        assertTrue(Seen.shows(activity, "小岛居民"));
    }

    /** A comment shorter than four characters is refused before anything is posted. */
    @Test
    public void tooShortCommentIsRefused() throws Exception {
        InformationCommentActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("好");
        activity.findViewById(R.id.btn_send).performClick();

        // The toast's text is gathered from its view with ShownTexts, and the whole list is
        // printed as the failure message if the expected tip is missing.
        List<String> toast = ShownTexts.of(ShadowToast.getLatestToast().getView());
        assertTrue(String.valueOf(toast), toast.contains(activity.getString(R.string.tip_text_information_comment_latest)));
    }
}
