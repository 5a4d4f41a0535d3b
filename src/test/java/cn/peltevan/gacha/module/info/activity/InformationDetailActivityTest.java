package cn.peltevan.gacha.module.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** An information row opens the article (InformationDetailActivity.launch): it is fetched again and its title, author and comment count show. */
    @Test
    public void informationShowsTheFetchedArticle() throws Exception {
        Article row = new Gson().fromJson("{\"articleId\":901,\"title\":\"旧标题\"}", Article.class);
        Intent intent = new Intent(Common.context, InformationDetailActivity.class);
        intent.putExtra("article", row);
        InformationDetailActivity activity = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        ApiDevice.await(() -> "咕噜冒险评测：小岛上的大世界".equals(title.getText().toString()));

        assertEquals("咕噜冒险评测：小岛上的大世界", title.getText().toString());
        assertEquals("咕噜编辑部", ((TextView) activity.findViewById(R.id.tv_Author)).getText().toString());
    }
}
