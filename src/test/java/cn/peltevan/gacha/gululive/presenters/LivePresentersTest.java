/*
 * Drives the live-stream presenters for gifts, follows, likes, recharge, payment and exchange, and
 * checks what they report. open builds a PresenterProvide whose screen is a dynamic proxy
 * implementing every view interface. Each callback is stored in the shared got map under its
 * method name, and await blocks until the expected callback or any Fail callback appears. The like
 * tests swap the computation scheduler for a TestScheduler, so timed posts run only when the clock
 * is moved, and they restore the hooks in finally.
 */
package cn.peltevan.gacha.gululive.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gululive.view.interfaces.FollowView;
import cn.peltevan.gacha.gululive.view.interfaces.GFChangeView;
import cn.peltevan.gacha.gululive.view.interfaces.GiftView;
import cn.peltevan.gacha.gululive.view.interfaces.PayView;
import cn.peltevan.gacha.gululive.view.interfaces.RechargeView;

import com.peltevan.basedata.module.ApiGraph;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.GDProduct;
import com.peltevan.basedomain.entity.GFChangeResult;
import com.peltevan.basedomain.entity.GScoreResult;
import com.peltevan.basedomain.entity.PayOrder;
import com.peltevan.basedomain.entity.SendGiftResult;
import com.peltevan.basedomain.usecase.LikeDataCase;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class LivePresentersTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** What the presenters told the screen: each callback's argument under the callback's name. */
    private final Map<String, Object> got = new ConcurrentHashMap<>();
    /**
     * Set by open, so graph must not be read before open has run in a test.
     */
    private ApiGraph graph;

    /**
     * The presenters get what DaggerApplicationComponent hands a live screen; the screen is the
     * views they report to.
     */
    private PresenterProvide open() {
        Context context = RuntimeEnvironment.getApplication();
        graph = new ApiGraph(context);
        Object screen = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ActivityLifecycleProvider.class,
                GiftView.class, FollowView.class, RechargeView.class, PayView.class, GFChangeView.class},
                (proxy, method, args) -> {
                    // Object's own methods are answered here and not recorded; equals compares
                    // identity, and the others get 0.
                    if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
                    // Only the first argument is kept, and a later call of the same callback
                    // replaces the earlier value.
                    got.put(method.getName(), args[0]);
                    return null;
                });
        return new PresenterProvide(graph.account.get(), context, null, (ActivityLifecycleProvider) screen);
    }

    @SuppressWarnings("unchecked")
    /** A like manager whose posts of counts are put in posted and answered with answer. */
    private LivingLikeManager likes(List<Integer> posted, Observable<String> answer) {
        // Overriding sendAdmire keeps posts off the network: each posted count is recorded, and
        // the given answer is returned as the post's result.
        return new LivingLikeManager(open(), new LikeDataCase(null) {
            @Override
            public Observable<String> sendAdmire(int roomId, int count) {
                posted.add(count);
                return answer;
            }
        });
    }

    private <T> T await(String callback) throws InterruptedException {
        // A Fail callback also ends the wait, so a failed request is reported at once with the
        // map's contents rather than after the full wait.
        ApiDevice.await(() -> got.containsKey(callback) || got.keySet().stream().anyMatch(k -> k.endsWith("Fail")));
        if (!got.containsKey(callback)) throw new AssertionError("no " + callback + ": " + got);
        // Unchecked cast; the type comes from the caller, as in this.<AttentionResult>await.
        return (T) got.get(callback);
    }

    @Test
    public void giftsOfTheRoomAreListedAndASentGiftReachesTheRoom() throws Exception {
        RoomSocket viewer = new RoomSocket(201, 7);
        // open() is evaluated before graph.giftUserCase(), so graph is already set when it is read
        // here.
        GiftPresenter presenter = new GiftPresenter(open(), graph.giftUserCase());
        presenter.getSingleRoomGift(201);
        assertEquals("[flower, cake, rocket]", await("onGetRoomGiftSuccess").toString());

        presenter.sendGift(201, "cake", 10);
        SendGiftResult sent = await("onSendGiftSuccess");
        assertEquals(1100, sent.getGbeans());
        // The gift must also reach the other viewer's socket in the same room, not just the
        // presenter's callback.
        ApiDevice.await(() -> viewer.heard("gift"));
        assertEquals("cake", viewer.first("gift").getMsg().getName());
        assertEquals(10, viewer.first("gift").getMsg().getNumber());
        viewer.socket.disconnect();
    }

    @Test
    public void followingAStreamerTellsItsOutcome() throws Exception {
        PresenterProvide provide = open();
        FollowPresenter follow = new FollowPresenter(provide, graph.userDataUseCase());
        follow.follow(1002);
        assertEquals(0, this.<AttentionResult>await("onFollowSuccess").getResult());
        assertEquals("关注成功", toast());

        // the server answers that the streamer is followed already: a toast, and the view is not told
        got.clear();
        // The next follow is answered with result 170002. The presenter turns this into the
        // already-followed toast and does not call onFollowSuccess.
        ApiDevice.send("PUT", "roomapi.streaming.example/Follower/Follow", "{\"result\": 170002}");
        follow.follow(1002);
        // toast() returns null until a toast exists, so it can be polled here safely.
        ApiDevice.await(() -> "您已经关注该主播了".equals(toast()));
        assertEquals("您已经关注该主播了", toast());
        assertNull(got.get("onFollowSuccess"));
    }

    /** Likes whose post failed are posted again with the next try, not dropped. */
    @Test
    public void likesWhosePostFailedArePostedAgain() throws Exception {
        // Likes are posted only when signed in, so the user signs in before the manager starts.
        ApiDevice.signIn("42");
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        List<Integer> posted = new CopyOnWriteArrayList<>();
        LivingLikeManager likes = likes(posted, Observable.error(new IOException("offline")));
        try {
            likes.initLikeData(RuntimeEnvironment.getApplication(), 201, new TextView(RuntimeEnvironment.getApplication()));
            likes.clickLike(5);
            // Each 5-second advance must bring the posts up to tries. The expected [0, 5, 5] shows
            // a first post of 0, then the 5 failed likes posted again on each later tick.
            for (int tries = 2; tries <= 3; tries++) {
                clock.advanceTimeBy(5, TimeUnit.SECONDS);
                // A copy the lambda can capture, since tries changes in the loop.
                int sent = tries;
                ApiDevice.await(() -> posted.size() == sent);
            }
            assertEquals(Arrays.asList(0, 5, 5), posted);
        } finally {
            // Releasing the manager and resetting the hooks in finally keeps the test clock from
            // reaching later tests even when an assertion fails.
            likes.releaseLike();
            RxJavaHooks.reset();
        }
    }

    /** Likes tapped while signed out are not posted once the user has signed in. */
    @Test
    public void likesTappedSignedOutAreNotPosted() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        List<Integer> posted = new CopyOnWriteArrayList<>();
        LivingLikeManager likes = likes(posted, Observable.just("{\"count\": 0}"));
        try {
            likes.initLikeData(RuntimeEnvironment.getApplication(), 201, new TextView(RuntimeEnvironment.getApplication()));
            // These 3 likes are tapped before signing in, and the expected [0, 2] shows they are
            // never posted.
            likes.clickLike(3);
            ApiDevice.signIn("42");
            likes.clickLike(2);
            // triggerActions runs only actions already due; it does not move the clock.
            clock.triggerActions();
            ApiDevice.await(() -> posted.size() == 2);
            assertEquals(Arrays.asList(0, 2), posted);
        } finally {
            likes.releaseLike();
            RxJavaHooks.reset();
        }
    }

    @Test
    public void rechargeListsTheProductsMakesAnOrderAndExchangesGScore() throws Exception {
        PresenterProvide provide = open();
        new RechargePresenter(provide, graph.rechargeUseCase()).getProduct();
        List<GDProduct> products = await("onGetProductSuccess");
        assertEquals(4, products.size());
        assertEquals("gd_30", products.get(1).getProductId());
        assertEquals(300, products.get(1).getGbeans());

        new PayPresenter(provide, graph.rechargeUseCase()).generateOrder("gd_30", 1, "1.0", "", "", "");
        PayOrder order = await("onGenerateOrderSuccess");
        assertEquals(0, order.getResult());
        assertEquals(7001, order.getOrderId());

        GFChangePresenter exchange = new GFChangePresenter(provide, graph.rechargeUseCase());
        exchange.getGScore();
        // The G-score starts at "5000", and exchanging 1000 leaves 4000, as checked below.
        assertEquals("5000", this.<GScoreResult>await("onGetGScoreSuccess").getGscore());
        exchange.gfChange(1000);
        GFChangeResult exchanged = await("onGFChangeSuccess");
        assertEquals(0, exchanged.getResult());
        assertEquals(4000, exchanged.getGscore());
    }

    /**
     * Returns null when no toast has been shown yet, so callers can poll it before the first
     * toast.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
