/*
 * Drives the special detail screen the way the specials list opens it. The list is loaded through
 * SpecialListPresenter, its second special is passed to ArticleSpecialDetailActivity.launch from a
 * bare host activity, and the screen is built from the intent that launch started. The test then
 * checks that the special's header and articles are shown, and that the share button opens a popup
 * offering to copy the link.
 */
package cn.peltevan.gacha.module.article.special;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import butterknife.internal.Clicks;

import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.article.special.presenter.SpecialListPresenter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleSpecialDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private List<ArticleSpecial> specials;

    /** A special picked from the specials list opens with its header row above its articles; its share button offers it to share. */
    @Test
    public void specialShowsItsHeaderAndArticles() throws Exception {
        new SpecialListPresenter((list, page) -> specials = list).getSpecialList(1);
        ApiDevice.await(() -> specials != null);
        // A plain Activity is enough as host, because only the intent it records is used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleSpecialDetailActivity.launch(host, specials.get(1));
        Intent intent = shadowOf(host).getNextStartedActivity();

        ArticleSpecialDetailActivity activity = Robolectric.buildActivity(ArticleSpecialDetailActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(activity, "老玩家的回忆：十年前的那些游戏"));
        assertTrue(Seen.shows(activity, "怀旧专栏"));
        assertTrue(Seen.shows(activity, "老玩家的回忆：十年前的那些游戏"));

        Clicks.click(activity.findViewById(R.id.iv_share));
        // Robolectric's application shadow keeps the last popup window shown, which is the share
        // sheet if the click opened one.
        PopupWindow sheet = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ApiDevice.await(() -> Seen.shows(sheet.getContentView(), "复制链接"));
        assertTrue(sheet.isShowing());
        assertTrue(Seen.shows(sheet.getContentView(), "复制链接"));
    }
}
