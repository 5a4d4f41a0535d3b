package cn.peltevan.gacha.module.article.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.internal.Clicks;
import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;
import cn.peltevan.gacha.module.article.detail.bean.CommentBarBean;
import cn.peltevan.gacha.module.article.detail.presenter.ArticleCommentsPresenter;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.collect.CollectActivity;
import cn.peltevan.gacha.module.self.collect.article.MyFavoiteArticlesFragment;
import cn.peltevan.gacha.network.utils.ConfigManager;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Reading an article, opened as an article row opens it (ArticleDetailActivity.launch): its title, author and
     * keywords; too short to scroll, it loads without a scroll (the list asks for more itself) its related game, its
     * special's other articles and its comments, shown as the person scrolls down, each comment once, the list ending
     * under them (没有更多了) however far the person scrolls on.
     */
    @Test
    public void articleShowsItsTitleAuthorAndKeywords() throws Exception {
        ArticleDetailActivity activity = open(901L);

        assertTrue(Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));
        assertTrue(Seen.shows(activity, "咕噜编辑部"));
        assertTrue(Seen.shows(activity, "独立游戏"));

        // loaded without a scroll, then scrolled down to: its related game (its score), its special's other article and
        // its comments
        RecyclerView list = activity.findViewById(R.id.article_detail_rv);
        List datas = ((MultipleAdapter) list.getAdapter()).getDatas();
        ApiDevice.await(() -> datas.stream().filter(o -> o instanceof ArticleComment).count() == 2);
        assertEquals(2, datas.stream().filter(o -> o instanceof ArticleComment).count());
        for (String text : new String[] {"8.2", "本月最值得期待的五款新游", "岛上的音乐太好听了"}) {
            ApiDevice.await(() -> {
                if (Seen.shows(activity, text)) return true;
                list.scrollBy(0, 100);
                return false;
            });
            assertTrue(text, Seen.shows(activity, text));
        }
        ApiDevice.await(() -> {
            list.scrollBy(0, 1000);
            return Seen.shows(activity, "没有更多了");
        });
        int[] scrolls = {0};
        ApiDevice.await(() -> {
            list.scrollBy(0, 1000);
            return ++scrolls[0] > 50;
        });
        assertEquals(2, datas.stream().filter(o -> o instanceof ArticleComment).count());
        assertTrue(Seen.shows(activity, "没有更多了"));
    }

    /** Opened by a link whose article id is no number, the page closes. */
    @Test
    public void aLinkWithoutAnArticleIdClosesThePage() {
        Intent intent = new Intent(Common.context, ArticleDetailActivity.class).putExtra("postId", "none");
        assertTrue(Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get().isFinishing());
    }

    /** The share button offers the article to share. */
    @Test
    public void shareOffersTheArticle() throws Exception {
        ArticleDetailActivity activity = open(905L);
        Clicks.click(activity.findViewById(R.id.iv_article_detail_share));

        PopupWindow sheet = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ApiDevice.await(() -> Seen.shows(sheet.getContentView(), "复制链接"));
        assertTrue(sheet.isShowing());
        assertTrue(Seen.shows(sheet.getContentView(), "复制链接"));
    }

    /**
     * Signed in, the star favourites the article (收藏成功): 我的收藏 lists it; tapped again, it unfavourites it
     * (取消收藏成功): 我的收藏 lists it no more.
     */
    @Test
    public void theStarFavouritesAndUnfavouritesTheArticle() throws Exception {
        ApiDevice.signIn("10001");
        ArticleDetailActivity activity = open(905L);
        Clicks.click(activity.findViewById(R.id.iv_article_detail_favorite));
        ApiDevice.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("[收藏成功]", latestToast());
        List<Article> favourites = favouriteArticles();
        assertEquals(1, favourites.size());
        assertEquals("本月最值得期待的五款新游", favourites.get(0).getTitle());

        Clicks.click(activity.findViewById(R.id.iv_article_detail_favorite));
        ApiDevice.await(() -> latestToast().contains("取消"));
        assertEquals("[取消收藏成功]", latestToast());
        assertEquals(0, favouriteArticles().size());
    }

    /** The articles that 我的收藏 (its 资讯 tab) lists, once they are loaded. */
    private static List<Article> favouriteArticles() throws InterruptedException {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ApiDevice.await(() -> collect.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyFavoiteArticlesFragment));
        MyFavoiteArticlesFragment articles = (MyFavoiteArticlesFragment) collect.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFavoiteArticlesFragment).findFirst().get();
        View list = articles.getView().findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> articles.getArticleData() != null || list.getVisibility() == View.GONE);
        return articles.getArticleData() != null ? articles.getArticleData() : new java.util.ArrayList<>();
    }

    /** Opens the article as its row does, over the config that the app fetched at its start. */
    private static ArticleDetailActivity open(long articleId) throws InterruptedException {
        ConfigManager.fetchConfig();
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Intent intent = new Intent(Common.context, ArticleDetailActivity.class);
        intent.putExtra(ArticleDetailActivity.ARTICLE_ID, articleId);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.article_detail_rv);
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 1);
        return activity;
    }

    private static String latestToast() {
        return String.valueOf(ShownTexts.of(ShadowToast.getLatestToast().getView()));
    }

    /** Signed out, the reply bar sends the user to sign in and opens no reply box. */
    @Test
    public void signedOutReplyGoesToSignIn() throws Exception {
        ArticleDetailActivity activity = open(901L);
        activity.findViewById(R.id.ll_comment_bar).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, activity.mPostDialog);
    }

    /**
     * Signed in on the sign-in screen: a blank reply is refused and nothing is posted; a reply is posted, the box is
     * closed and emptied, and the reply, then the answered comment, stand first under the comments' bar, all without a
     * scroll.
     */
    @Test
    public void blankReplyIsRefusedAndAReplyGoesFirstUnderTheCommentBar() throws Exception {
        ApiDevice.signInOnTheSignInScreen();
        ArticleDetailActivity activity = open(901L);
        RecyclerView list = activity.findViewById(R.id.article_detail_rv);
        List datas = ((MultipleAdapter) list.getAdapter()).getDatas();
        ApiDevice.await(() -> datas.stream().anyMatch(o -> o instanceof ArticleComment));

        activity.findViewById(R.id.ll_comment_bar).performClick();
        EditText box = activity.mPostDialog.getContentView().findViewById(R.id.et_comment);
        box.setText("  ");
        Clicks.click(activity.mPostDialog.getContentView().findViewById(R.id.tv_post));
        assertTrue(latestToast(), latestToast().contains("内容不能为空"));
        assertTrue(activity.mPostDialog.isShowing());

        box.setText("期待续作");
        Clicks.click(activity.mPostDialog.getContentView().findViewById(R.id.tv_post));
        ApiDevice.await(() -> latestToast().contains("发表成功!"));
        assertFalse(activity.mPostDialog.isShowing());
        assertEquals("", box.getText().toString());
        int bar = datas.indexOf(datas.stream().filter(o -> o instanceof CommentBarBean).findFirst().get());
        assertEquals(3, datas.stream().filter(o -> o instanceof ArticleComment).count());
        assertEquals("期待续作", ((ArticleComment) datas.get(bar + 1)).getTextContent());
        assertEquals("岛上的音乐太好听了", ((ArticleComment) datas.get(bar + 2)).getTextContent());

        List<ArticleComment>[] stored = new List[1];
        new ArticleCommentsPresenter((c, page) -> stored[0] = c).getComments(901, 1);
        ApiDevice.await(() -> stored[0] != null);
        assertEquals(3, stored[0].size());
        assertEquals("期待续作", stored[0].get(2).getTextContent());
    }
}
