package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.module.gquan.presenter.MyGquanFollowPresenter;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.presenter.view.GFollowView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ForumHomeFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * A signed-in user follows a forum from its page: the button turns to "已关注", the count goes up, and the G圈 tab's
     * followed forums (MyGquanFollowPresenter) list it first, with that count.
     */
    @Test
    public void signedInUserFollowsTheForum() throws Exception {
        ApiDevice.signIn("10001");
        View root = openForum("13", "+ 关注");

        root.findViewById(R.id.btn_guanzu).performClick();
        ApiDevice.await(() -> Seen.shows(root, "已关注"));

        assertTrue(Seen.shows(root, "已关注"));
        assertTrue(Seen.shows(root, "关注 2601"));

        List<List<Forum>> followed = new ArrayList<>();
        MyGquanFollowPresenter presenter = new MyGquanFollowPresenter();
        presenter.attachView(new GFollowView<List<Forum>>() {
            @Override public void followSuccess(List<Forum> forums) { followed.add(forums); }
            @Override public void sortFollowSuccess(String s) { }
            @Override public void onLoadCacheComplete() { }
            @Override public void onError(String msg) { }
        });
        presenter.followedForums();
        ApiDevice.await(() -> !followed.isEmpty());
        assertEquals(3, followed.get(0).size());
        assertEquals("二次元同好", followed.get(0).get(0).getName());
        assertEquals(2601, followed.get(0).get(0).getFollowerCount());
    }

    private static View openForum(String forumId, String button) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GquanActivity.class);
        intent.putExtra("forumId", forumId);
        GquanActivity screen = Robolectric.buildActivity(GquanActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        ApiDevice.await(() -> Seen.shows(root, button));
        return root;
    }

    /**
     * Until the page's own forum has come back there are no tabs and no forum to follow: refresh,
     * follow and a return from the editor leave the page be, and it then loads.
     */
    @Test
    public void refreshFollowAndTheEditorBeforeTheForumComesBack() throws Exception {
        ApiDevice.signIn("10001");
        TestScheduler io = new TestScheduler(); // requests go out when the test lets them
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GquanActivity.class);
            intent.putExtra("forumId", "12");
            GquanActivity screen = Robolectric.buildActivity(GquanActivity.class, intent).setup().get();
            io.triggerActions();
            ShadowLooper.idleMainLooper(); // the page is there, its forum not yet asked for

            screen.findViewById(R.id.area_refresh).performClick();
            screen.findViewById(R.id.btn_guanzu).performClick();
            screen.findViewById(R.id.area_post_topic).performClick();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
            io.triggerActions();
            ShadowLooper.idleMainLooper();

            assertTrue(Seen.shows(screen, "抽卡研究所"));
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** Unfollowing a followed forum asks first; once confirmed the button turns back and the count goes down. */
    @Test
    public void unfollowingIsConfirmedThenTheCountGoesDown() throws Exception {
        ApiDevice.signIn("10001");
        View root = openForum("12", "已关注");

        root.findViewById(R.id.btn_guanzu).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Seen.shows(root, "已关注"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiDevice.await(() -> Seen.shows(root, "+ 关注"));

        assertTrue(Seen.shows(root, "+ 关注"));
        assertTrue(Seen.shows(root, "关注 899"));
    }

    /**
     * A signed-out user follows no forum, not even one the signed-in user follows: one who taps
     * follow is sent to sign in, and the forum stays unfollowed.
     */
    @Test
    public void signedOutUserIsSentToSignIn() throws Exception {
        View root = openForum("12", "+ 关注");

        root.findViewById(R.id.btn_guanzu).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Seen.shows(root, "+ 关注"));
        assertTrue(Seen.shows(root, "关注 900"));
    }
}
