package cn.peltevan.gacha.module.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlazaActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private PlazaActivity activity;

    /** The picture square as the daily page's shortcut row opens it. */
    private RecyclerView open() throws InterruptedException {
        activity = Robolectric.buildActivity(PlazaActivity.class,
                new Intent(Common.context, PlazaActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rev_plaza);
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3200);
        return list;
    }

    /** The served picture topics show as cards with their title, forum and picture count. */
    @Test
    public void pictureTopicsShowAsCards() throws Exception {
        RecyclerView list = open();

        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("今日份截图", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("咕噜综合", ((TextView) first.findViewById(R.id.tv_forum_name)).getText().toString());
        assertEquals("2张图", ((TextView) first.findViewById(R.id.tv_pic_count)).getText().toString());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("动图分享", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_is_gif).getVisibility());
    }

    /** Liking a picture while signed out opens the sign-in screen. */
    @Test
    public void signedOutLikeOpensSignIn() throws Exception {
        RecyclerView list = open();

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_like).performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
