/*
 * Calls the likers presenter directly with an anonymous view whose callbacks store their argument
 * in a field, then waits until one of the two fields is set. One test expects ten likers for a
 * known topic, the other a Retrofit HttpException for an unknown one.
 */
package cn.peltevan.gacha.gquan.module.detail.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.module.detail.views.AdmireView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmirePresenterTest {

    /**
     * Both fields stay null until a callback runs, and the wait in load ends as soon as either is
     * set.
     */
    private ArrayList<TopicThumbup> likers;
    private Throwable failure;

    @Rule
    public final ApiDevice api = new ApiDevice();

    private void load(long forumId, long topicId) throws InterruptedException {
        AdmirePresenter presenter = new AdmirePresenter();
        presenter.attachView(new AdmireView() {
            @Override public void onGetAdmireListFail(Throwable e) { failure = e; }
            @Override public void onGetAdmireListSuccess(ArrayList<TopicThumbup> data) { likers = data; }
        });
        presenter.getAdmireList(forumId, topicId, 0);
        ApiDevice.await(() -> likers != null || failure != null);
    }

    /** A topic's likers, as the admire list shows them, come from the API page by page. */
    @Test
    public void likersOfATopicAreListed() throws Exception {
        load(11, 501);
        assertNull(failure);
        assertEquals(10, likers.size());
        assertEquals("欧皇", likers.get(0).getUser().getNickname());
    }

    /** A topic the server does not know gives the failure callback, not a list. */
    @Test
    public void unknownTopicFails() throws Exception {
        load(11, 404);
        assertNull(likers);
        // The exact class is compared, so a subclass or a wrapped exception would fail this check.
        assertEquals(retrofit2.adapter.rxjava.HttpException.class, failure.getClass());
    }
}
