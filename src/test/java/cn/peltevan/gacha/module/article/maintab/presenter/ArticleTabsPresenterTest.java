/*
 * Checks that ArticleTabsPresenter hands its view the config's listable article categories, once
 * after loading the config and again on a second ask. The callback appends each delivery to a
 * shared list, so the number of entries tells how many answers came and in what order.
 */
package cn.peltevan.gacha.module.article.maintab.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleTabsPresenterTest {

    /**
     * Index 0 holds the answer to the first ask and index 1 the answer to the second.
     */
    private final List<List<ArticleCategory>> delivered = new ArrayList<>();

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The article tab's categories: only the listable ones, in the config's order; later asks come from the cache. */
    @Test
    public void listableCategoriesComeFromTheConfigThenFromItsCache() throws Exception {
        ArticleTabsPresenter presenter = new ArticleTabsPresenter(tabs -> delivered.add(tabs));
        presenter.getArticleTabs();
        ApiDevice.await(() -> !delivered.isEmpty());

        List<ArticleCategory> tabs = delivered.get(0);
        assertEquals(3, tabs.size());
        assertEquals("新闻", tabs.get(0).getName());
        assertEquals("评测", tabs.get(1).getName());
        assertEquals(ArticleCategory.STYLE_GRID, tabs.get(2).getListType());
        assertNotNull(ConfigCacher.getConfig());

        // There is no await before these assertions, so the second delivery has to arrive during
        // this call.
        presenter.getArticleTabs();
        assertEquals(2, delivered.size());
        assertEquals(3, delivered.get(1).size());
    }
}
