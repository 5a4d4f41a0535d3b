package cn.peltevan.gacha.gquan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GquanActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private GquanActivity open(long forumId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GquanActivity.class);
        intent.putExtra("forumId", String.valueOf(forumId));
        return Robolectric.buildActivity(GquanActivity.class, intent).setup().get();
    }

    /**
     * A forum opened by its id (as GquanActivity.launch opens it) shows its name and its topics:
     * forum 11 its guide and its poll, forum 12 (of the hot topics' rows) its picture topic.
     */
    @Test
    public void forumShowsItsNameAndTopics() throws Exception {
        GquanActivity screen = open(11);
        ApiDevice.await(() -> Seen.shows(screen, "最想要的角色") && Seen.shows(screen, "新手入坑指南"));

        assertTrue(Seen.shows(screen, "咕噜综合"));
        assertTrue(Seen.shows(screen, "新手入坑指南"));
        assertTrue(Seen.shows(screen, "最想要的角色"));
        GquanActivity other = open(12);
        ApiDevice.await(() -> Seen.shows(other, "本周抽卡晒图"));
        assertTrue(Seen.shows(other, "抽卡研究所"));
        assertTrue(Seen.shows(other, "本周抽卡晒图"));
    }

    /** The first list of the forum's tabs once it holds topics (its first row is the header). */
    private static RecyclerView topics(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.feedGridUp
                && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 1) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = topics(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A forum the API doesn't know closes its screen. */
    @Test
    public void unknownForumCloses() throws Exception {
        GquanActivity screen = open(99);
        ApiDevice.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
    }

    /**
     * A page of fewer than twenty topics is the forum's last: the list ends with "nothing more";
     * after a full page of twenty the list offers more.
     */
    @Test
    public void pageUnderTwentyIsTheLast() throws Exception {
        View root = open(11).getWindow().getDecorView();
        // the pinned topic and the page's topic both arrive (each answer rebinds the list), then the footer
        ApiDevice.await(() -> topics(root) != null && topics(root).getAdapter().getItemCount() > 2);
        // a flick up to the end of the list: the forum's header folds away, the list scrolls to its end
        ((AppBarLayout) root.findViewById(R.id.app_bar)).setExpanded(false, false);
        topics(root).scrollToPosition(topics(root).getAdapter().getItemCount() - 1);
        ApiDevice.await(() -> Seen.shows(root, "没有更多内容了"));
        assertTrue(Seen.shows(root, "没有更多内容了"));
        assertTrue(((TopicFeedAdapter) topics(root).getAdapter()).getIsLast());

        StringBuilder page = new StringBuilder("{\"items\":[");
        for (int i = 1; i <= 20; i++) {
            page.append(i > 1 ? "," : "").append("{\"forumId\":11,\"topicId\":").append(700 + i)
                    .append(",\"title\":\"第").append(i).append("帖\",\"readCount\":1,\"commentCount\":0,\"thumbupCount\":0,\"forum\":{\"forumId\":11},\"author\":{\"userId\":7}}");
        }
        ApiDevice.send("PUT", "api.appserver.example/1.3/forums/11/topics", page.append("]}").toString());
        View full = open(11).getWindow().getDecorView();
        // the pinned topics and the page both arrive (the stand-in answers both from the same list)
        ApiDevice.await(() -> topics(full) != null && topics(full).getAdapter().getItemCount() > 40);

        assertFalse(((TopicFeedAdapter) topics(full).getAdapter()).getIsLast());
    }
}
