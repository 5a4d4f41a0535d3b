package cn.peltevan.gacha.module.article.pick.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.article.category.presenter.CategoryArticlePresenter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pages of the article tab: the picks page (PickArticleFragment) and a category's page (CategoryArticleFragment). */
@RunWith(RobolectricTestRunner.class)
public class ArticleTabPagesTest {

    private List<Article> picks;
    private List<Article> more;
    private List<Article> category;
    private long categorySinceId = -1;

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The picks page shows the editors' picks, and below them the other articles, page by page. */
    @Test
    public void picksThenTheOtherArticles() throws Exception {
        PickArticlePresenter presenter = new PickArticlePresenter(new PickArticlePresenter.PickView() {
            @Override public void onGetPickArticles(List<Article> articles) { picks = articles; }
            @Override public void onGetMoreArticles(List<Article> articles) { more = articles; }
        });
        presenter.getPickArticles();
        ApiDevice.await(() -> picks != null);
        presenter.getMore(1);
        ApiDevice.await(() -> more != null);

        assertEquals(2, picks.size());
        assertEquals("本月最值得期待的五款新游", picks.get(1).getTitle());
        assertEquals("老玩家的回忆：十年前的那些游戏", more.get(0).getTitle());
    }

    /**
     * A category's page gets its own articles after the one it asked from (sinceId), with that sinceId, which tells
     * a refresh (0) from more.
     */
    @Test
    public void categoryPageKeepsItsSinceId() throws Exception {
        new CategoryArticlePresenter((sinceId, list) -> { categorySinceId = sinceId; category = list; })
                .getArticles(902, "4");
        ApiDevice.await(() -> category != null);

        assertEquals(902, categorySinceId);
        assertEquals(1, category.size());
        assertEquals("咕噜冒险隐藏关卡全收集", category.get(0).getTitle());
    }
}
