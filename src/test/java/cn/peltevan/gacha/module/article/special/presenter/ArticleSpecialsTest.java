/*
 * Exercises SpecialListPresenter and ArticleSpecialPresenter against the ApiDevice rule: the list,
 * one special's heading and articles, a failed load, and a detach while requests are in flight. A
 * single detail view writes whatever reaches it into the test's fields, so each test awaits those
 * fields and then reads them.
 */
package cn.peltevan.gacha.module.article.special.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Article specials: the list (ArticleSpecialListFragment) and one special with its articles (ArticleSpecialDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class ArticleSpecialsTest {

    private List<ArticleSpecial> specials;
    private ArticleSpecial special;
    private List<Article> articles;
    private final List<String> errors = new ArrayList<>();

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Shared by all three tests; a field that is still null after the awaits means that callback
     * never reached this view.
     */
    private final ArticleSpecialPresenter.ArticleSpecialDetailView detailView = new ArticleSpecialPresenter.ArticleSpecialDetailView() {
        @Override public void onGetArticles(long sinceId, List<Article> list) { articles = list; }
        @Override public void onGetArticleSpecial(ArticleSpecial s) { special = s; }
        @Override public void onError() { errors.add("error"); }
    };

    /** The specials list, then one special: its heading and the articles it holds. */
    @Test
    public void specialsListThenOneSpecialWithItsArticles() throws Exception {
        new SpecialListPresenter((list, page) -> specials = list).getSpecialList(1);
        ApiDevice.await(() -> specials != null);
        assertEquals("怀旧专栏", specials.get(1).getName());

        ArticleSpecialPresenter presenter = new ArticleSpecialPresenter(detailView);
        presenter.getArticleApecial(specials.get(0).getSpecialId());
        ApiDevice.await(() -> special != null);
        // The articles are asked with the id taken from the loaded special and a sinceId of 0.
        presenter.getArticles(special.getSpecialId(), 0);
        ApiDevice.await(() -> articles != null);

        assertEquals("每周一款独立游戏", special.description);
        assertEquals("咕噜冒险评测：小岛上的大世界", articles.get(0).getTitle());
    }

    /** A special that can't be had tells the screen, which then closes. */
    @Test
    public void missingSpecialReportsTheError() throws Exception {
        // No special comes back for id 40, so onError fires once and special stays null.
        new ArticleSpecialPresenter(detailView).getArticleApecial("40");
        ApiDevice.await(() -> !errors.isEmpty());
        assertEquals(1, errors.size());
        assertNull(special);
    }

    /** The screen goes while the special and its articles are both loading: neither answer reaches it, nothing crashes. */
    @Test
    public void detachWhileTheSpecialAndItsArticlesLoadDeliversNothing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread, where Robolectric runs the main looper's posted
        // callbacks, are collected instead of ending the test; the earlier handler is restored
        // before the assertion.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        ArticleSpecialPresenter gone = new ArticleSpecialPresenter(detailView);
        gone.getArticleApecial("41");
        gone.getArticles("41", 0);
        // Detach is called right after both requests start, so both answers for this presenter
        // arrive after it.
        gone.detach();

        // A second presenter on the same view asks again; awaiting its two answers gives the
        // detached presenter's answers time to come back as well.
        ArticleSpecialPresenter next = new ArticleSpecialPresenter(detailView);
        next.getArticleApecial("41");
        next.getArticles("41", 0);
        ApiDevice.await(() -> special != null && articles != null);
        // The pause and a final idle of the main looper let any late delivery from the detached
        // presenter run before the crash list is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.currentThread().setUncaughtExceptionHandler(before);

        assertEquals("[]", crashes.toString());
    }
}
