package cn.peltevan.gacha.module.article.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Reading an article, opened as an article row opens it (ArticleDetailActivity.launch): its title, author and keywords. */
    @Test
    public void articleShowsItsTitleAuthorAndKeywords() throws Exception {
        Intent intent = new Intent(Common.context, ArticleDetailActivity.class);
        intent.putExtra(ArticleDetailActivity.ARTICLE_ID, 901L);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.article_detail_rv);
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        View content = list.getChildAt(0);
        assertEquals("咕噜冒险评测：小岛上的大世界", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("咕噜编辑部", ((TextView) content.findViewById(R.id.tv_author)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) content.findViewById(R.id.article_detail_flex_tag)).getChildCount());
    }
}
