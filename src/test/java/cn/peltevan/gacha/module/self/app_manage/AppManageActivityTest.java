package cn.peltevan.gacha.module.self.app_manage;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @After
    public void dropTask() {
        GuluguluApp.downLoadManager.deleteTask("1001");
    }

    @Test
    public void theDownloadsListEachGameTheManagerHoldsWithItsServedTitle() throws Exception {
        // a game's download button hands its download to the app's manager
        GuluguluApp.downLoadManager.addTask("1001", "http://file.app.example/games/1001.apk", "星之旅人", "com.example.game");
        // as the self tab's download item opens it: no extras
        AppManageActivity manage = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_game_name);
        ApiDevice.await(() -> "星之旅人".equals(name.getText().toString()));
        assertEquals("星之旅人", name.getText().toString());
    }
}
