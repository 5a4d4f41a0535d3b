/*
 * Checks that the hot-tag presenter passes the server's popular tags, or an error message when the
 * server has none, to its attached view. Each test calls loadHotTags. It attaches a view that
 * stores the callback's argument in the tags or error field, asks for the tags, and blocks until
 * one of the two fields is set.
 */
package cn.peltevan.gacha.gquan.module.publish.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotTagPresenterTest {

    /**
     * JUnit makes a new instance for each test, so both fields start null in every test; the
     * waiting condition depends on that.
     */
    private List<String> tags;
    private String error;

    @Rule
    public final ApiDevice api = new ApiDevice();

    private void loadHotTags() throws InterruptedException {
        HotTagPresenter presenter = new HotTagPresenter();
        presenter.attachView(new HotTagView<List<String>>() {
            @Override public void onHotTagSuccess(List<String> hot) { tags = hot; }
            @Override public void onError(String errorMsg) { error = errorMsg; }
            @Override public void onLoadeComplete() { }
        });
        presenter.getHotTags();
        // The wait ends on success or error, whichever arrives first; onLoadeComplete is not
        // waited for.
        ApiDevice.await(() -> tags != null || error != null);
    }

    /** Publishing a topic offers the popular tags to pick from. */
    @Test
    public void popularTagsAreOffered() throws Exception {
        loadHotTags();
        assertNull(error);
        assertEquals(Arrays.asList("攻略", "新手", "抽卡", "同人"), tags);
    }

    /** Without popular tags from the server the picker says so. */
    @Test
    public void missingTagsAreReported() throws Exception {
        // The popular-tags entry is removed before loading, so the presenter gets no tags and must
        // report the error instead.
        ApiDevice.send("DELETE", "api.appserver.example/1.3/forums/topics/tags/popular", null);
        loadHotTags();
        assertNull(tags);
        assertEquals("未提供热门标签", error);
    }
}
