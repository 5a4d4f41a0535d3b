package cn.peltevan.gacha.module.search.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchArticlePresenterTest {

    private final Map<Integer, List> pages = new HashMap<>();

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Searching articles: the first page leads with the matching forum, later pages hold articles only (none past the last). */
    @Test
    public void firstPageLeadsWithTheForumOfTheKeyword() throws Exception {
        SearchArticlePresenter presenter = new SearchArticlePresenter((page, datas) -> pages.put(page, datas));
        presenter.searchArticle(1, "咕噜");
        presenter.searchArticle(2, "咕噜");
        ApiDevice.await(() -> pages.size() == 2);

        List first = pages.get(1);
        assertEquals(3, first.size());
        assertEquals("咕噜综合", ((Forum) first.get(0)).getName());
        assertEquals("咕噜冒险评测：小岛上的大世界", ((Article) first.get(1)).getTitle());
        List second = pages.get(2);
        assertEquals(0, second.size()); // past the two articles, and no forum before them
    }
}
