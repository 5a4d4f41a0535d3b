/*
 * Tests RetryWithDelay as a retryWhen handler, using a source that fails a set number of times
 * before answering. Once the retries are spent, the last error reaches the subscriber. With fewer
 * failures than retries, the value arrives instead. The shared counter shows how many times the
 * source ran.
 */
package cn.peltevan.gacha.gululive.rx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The live presenters retry a failed request through RetryWithDelay(3, 1000) and the like: the
 * view sees an error only once the retries are spent, and a request that recovers is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {

    /**
     * retryWhen subscribes again for each retry, so call runs once per attempt. The first failures
     * attempts throw, each tagged with its attempt number.
     */
    private static Observable<String> failing(final AtomicInteger calls, final int failures) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if (calls.incrementAndGet() <= failures) {
                    throw new IOException("offline " + calls.get());
                }
                return "rooms";
            }
        });
    }

    @Test
    public void errorReachesTheSubscriberAfterTheLastRetry() {
        AtomicInteger calls = new AtomicInteger();
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        // Ten failures against 3 retries: one first try plus 3 retries makes 4 calls, and the 4th
        // call's "offline 4" error reaches the subscriber.
        failing(calls, 10).retryWhen(new RetryWithDelay(3, 10)).subscribe(subscriber);
        // The retries are delayed, so the test blocks until the sequence ends in an error or
        // completes.
        subscriber.awaitTerminalEvent();

        subscriber.assertError(IOException.class);
        assertEquals("offline 4", subscriber.getOnErrorEvents().get(0).getMessage());
        assertEquals(4, calls.get());
    }

    @Test
    public void requestThatRecoversWithinTheRetriesIsAnswered() {
        AtomicInteger calls = new AtomicInteger();
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        // Two failures: attempts 1 and 2 throw, and attempt 3 returns "rooms", so the source runs
        // 3 times with no error.
        failing(calls, 2).retryWhen(new RetryWithDelay(3, 10)).subscribe(subscriber);
        subscriber.awaitTerminalEvent();

        subscriber.assertNoErrors();
        subscriber.assertReceivedOnNext(Collections.singletonList("rooms"));
        assertEquals(3, calls.get());
    }
}
