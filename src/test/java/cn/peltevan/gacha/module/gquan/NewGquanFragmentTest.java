package cn.peltevan.gacha.module.gquan;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.main.MainFragmentFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGquanFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @After
    public void release() {
        MainFragmentFactory.release();
    }

    /** The forum tab, as the main screen creates it, opens on the hot topics of all forums. */
    @Test
    public void forumTabShowsHotTopics() throws Exception {
        AppCompatActivity main = Robolectric.setupActivity(AppCompatActivity.class);
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MainFragmentFactory.getFragment(MainFragmentFactory.MAIN_GQUAN)).commitNow();
        View root = main.findViewById(android.R.id.content);
        ApiDevice.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shows(root, "本周抽卡晒图");
        });

        assertTrue(shows(root, "新手入坑指南"));
        assertTrue(shows(root, "本周抽卡晒图"));
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
