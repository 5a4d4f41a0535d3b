package cn.peltevan.gacha.module.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * The fans, each with whether the user follows them; following and no longer following one turns its button.
     * The one followed is then first in 关注 (MyAttentionsActivity), marked followed among the fans, and counted in the
     * self tab's head once the user is signed in again (as the app's start does).
     */
    @Test
    public void theFansListShowsEachFanWithTheirFollowState() throws Exception {
        ApiDevice.signIn("10001"); // whom the follow states are answered to
        // as the self tab's fans count opens it: no extras
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(fans, "咕噜老玩家") && Seen.shows(fans, "新来的粉丝"));
        assertTrue(Seen.shows(fans, "咕噜老玩家"));
        assertTrue(Seen.shows(fans, "新来的粉丝"));

        assertEquals("咕噜老玩家", row(list, 0, R.id.actor_title));
        assertEquals("已关注", row(list, 0, R.id.btnFollow));
        assertEquals("+ 关注", row(list, 1, R.id.btnFollow));

        // following the second fan, then no longer following the first (confirmed in the sheet)
        Clicks.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnFollow));
        ApiDevice.await(() -> row(list, 1, R.id.btnFollow).equals("已关注"));
        assertEquals("已关注", row(list, 1, R.id.btnFollow));
        MyAttentionsActivity attentions = Robolectric.buildActivity(MyAttentionsActivity.class).setup().get();
        RecyclerView followed = attentions.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(attentions, "新来的粉丝"));
        assertEquals(4, followed.getAdapter().getItemCount()); // the three users and the footer
        assertEquals("新来的粉丝", row(followed, 0, R.id.actor_title));
        MyFansActivity again = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView fansAgain = again.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(again, "新来的粉丝"));
        assertEquals("已关注", row(fansAgain, 1, R.id.btnFollow));
        ApiDevice.signInOnTheSignInScreen();
        View tab = LayoutInflater.from(fans).inflate(R.layout.fragment_self_2, null);
        new HeadViewHolder(tab).bindUser();
        assertEquals("3", ((TextView) tab.findViewById(R.id.tv_attention_num)).getText().toString());

        Clicks.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnFollow));
        PopupWindow sheet = shadowOf(fans.getApplication()).getLatestPopupWindow();
        Clicks.click(sheet.getContentView().findViewById(R.id.btnConfirmOk));
        ApiDevice.await(() -> row(list, 0, R.id.btnFollow).equals("+ 关注"));
        assertEquals("+ 关注", row(list, 0, R.id.btnFollow));
    }
}
