/*
 * Exercises InformationDetailActivity against the served article 901: opening it from an Article
 * row, capping the comments shown under it, its bottom bar reacting to the keyboard, and posting a
 * comment. open() first loads the app config into ConfigCacher, as the launch screen does. It then
 * waits for the comment count text to contain a parenthesis, which marks that comments have
 * loaded. send() changes the server's comments for article 901 with a raw OkHttp call, so tests
 * can add comments or empty the list before or during a run.
 */
package cn.peltevan.gacha.module.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class InformationDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** An information row opens the article (InformationDetailActivity.launch): it is fetched again and its title, author and comment count show. */
    @Test
    public void informationShowsTheFetchedArticle() throws Exception {
        // Only articleId and an old title are set, so waiting for the title to change to the
        // served one shows that the screen fetched the article instead of showing the row's data.
        Article row = new Gson().fromJson("{\"articleId\":901,\"title\":\"旧标题\"}", Article.class);
        Intent intent = new Intent(Common.context, InformationDetailActivity.class);
        intent.putExtra("article", row);
        InformationDetailActivity activity = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        ApiDevice.await(() -> "咕噜冒险评测：小岛上的大世界".equals(title.getText().toString()));

        assertEquals("咕噜冒险评测：小岛上的大世界", title.getText().toString());
        assertEquals("咕噜编辑部", ((TextView) activity.findViewById(R.id.tv_Author)).getText().toString());
        assertTrue(Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));
        assertTrue(Seen.shows(activity, "咕噜编辑部"));
        // The comment box must lie within the window, not merely exist in the layout.
        assertTrue(Seen.inWindow(activity.findViewById(R.id.et_comment)));
    }

    private static InformationDetailActivity open() throws InterruptedException {
        // Loads and caches the config before the activity starts, then waits until ConfigCacher
        // holds it, so the screen is built with a config present.
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Intent intent = new Intent(Common.context, InformationDetailActivity.class);
        // Here the id is a String extra ("901"), not the long that the row-based test carries
        // inside an Article.
        intent.putExtra("articleId", "901");
        InformationDetailActivity activity = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_game_detail_comments_count);
        // The count reads as a label followed by "(4)" once comments arrive, so a "(" means the
        // comment section has loaded.
        ApiDevice.await(() -> count.getText().toString().contains("("));
        return activity;
    }

    private static void send(String method, String json) throws Exception {
        // The base URL of the local API server comes from the system property named by
        // ApiStandIn.PROPERTY; the path below targets article 901's comments.
        String base = System.getProperty(ApiStandIn.PROPERTY);
        // Any method is sent with the JSON as its body; the response is closed at once, since only
        // its effect on the server matters.
        new OkHttpClient().newCall(new Request.Builder().url(base + "/api.apphost.example/1.3/articles/901/comments")
                .method(method, RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    /**
     * At most three comments show under the article, with the count of the page fetched; once the
     * comments screen returns with none left, the page says there are none and hides the list.
     */
    @Test
    public void atMostThreeCommentsShowOrNoneIsSaid() throws Exception {
        // Two comments are posted first, so the article has four (the "(4)" asserted below), one
        // more than the three shown.
        send("POST", "{\"textContent\": \"第三条\"}");
        send("POST", "{\"textContent\": \"第四条\"}");
        InformationDetailActivity activity = open();
        RecyclerView comments = activity.findViewById(R.id.comments_recyclerView);
        // The list under the article is capped at three items even though four exist.
        assertEquals(3, comments.getAdapter().getItemCount());
        // the comments follow the article: a person scrolls down to them
        activity.findViewById(R.id.nestedScrollView).scrollTo(0, activity.findViewById(R.id.ll_article_comments).getTop());
        // The NestedScrollView was scrolled to the top of the comments block, so the first comment
        // row should now lie in the window.
        assertTrue(Seen.inWindow(comments.getChildAt(0)));
        // The count shows the total of the page fetched: the hot-comments label followed by "(4)".
        assertEquals(activity.getString(R.string.text_hot_comments) + "(4)",
                ((TextView) activity.findViewById(R.id.tv_game_detail_comments_count)).getText().toString());

        // PUT replaces article 901's comments with an empty page, so the next fetch finds none.
        send("PUT", "{\"items\": [], \"meta\": {}}");
        activity.findViewById(R.id.ll_look_all_comments).performClick();
        // The comments screen is not run; its return is simulated with RESULT_CANCELED and no
        // data, which is still expected to make the page fetch its comments again.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        TextView all = activity.findViewById(R.id.tv_look_all_comments);
        ApiDevice.await(() -> activity.getString(R.string.text_no_comments).equals(all.getText().toString()));
        assertEquals(activity.getString(R.string.text_no_comments), all.getText().toString());
        // With no comments the list is GONE, not just empty.
        assertEquals(View.GONE, comments.getVisibility());
    }

    /** The keyboard opened for a comment and closed again gives back the bar's comment button with the others. */
    @Test
    public void closedKeyboardGivesBackTheCommentButton() throws Exception {
        InformationDetailActivity activity = open();
        View bar = activity.findViewById(R.id.ll_bottom);
        // The bar's laid-out bounds are kept so it can be put back exactly in place.
        int top = bar.getTop();
        int bottom = bar.getBottom();
        // the keyboard pushes the bar up, then lets it down
        bar.layout(bar.getLeft(), top - 200, bar.getRight(), bottom - 200);
        // Laying the bar out 200 pixels higher stands for the keyboard opening, which is expected
        // to hide the comment button.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_comment).getVisibility());
        // Restoring the original bounds stands for the keyboard closing.
        bar.layout(bar.getLeft(), top, bar.getRight(), bottom);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_comment).getVisibility());
        // The collect button must show again too, alongside the comment button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_collect).getVisibility());
    }

    /**
     * A comment from the article page: an empty one is refused, a signed-out user is sent to sign
     * in, and a posted one is confirmed, cleared and opens the article's comments screen.
     */
    @Test
    public void commentFromTheArticlePage() throws Exception {
        InformationDetailActivity activity = open();
        EditText box = activity.findViewById(R.id.et_comment);
        // Send with an empty box is expected to give the null-comment toast.
        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(ShownTexts.of(ShadowToast.getLatestToast().getView()).contains(activity.getString(R.string.tip_text_information_comment_null)));

        box.setText("期待续作的消息");
        activity.findViewById(R.id.btn_send).performClick();
        // With text but no login flag set, send is expected to start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Sets the loginKey preference to true so the next press runs as a signed-in user.
        PreferencesUtils.putBoolean(Common.context, "loginKey", true);
        activity.findViewById(R.id.btn_send).performClick();
        Intent[] next = new Intent[1];
        // The post completes asynchronously, so the test polls until an activity start is
        // recorded; the one-element array carries the intent out of the lambda, which cannot
        // assign a local variable.
        ApiDevice.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(InformationCommentActivity.class.getName(), next[0].getComponent().getClassName());
        // The comments screen gets the article id as a long, 901; -1 is only the default for a
        // missing extra.
        assertEquals(901L, next[0].getLongExtra("articleId", -1));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.tip_text_information_comment_success)));
        // After a successful post the box is cleared.
        assertEquals("", box.getText().toString());
    }
}
