/*
 * Checks three executor helpers. The background pool runs work on two threads, HandlerExecutor
 * defers tasks to its handler's looper, and PlaybackStateListener turns state changes into handler
 * messages. Main-looper work runs only when the test idles the Robolectric looper, so the order
 * checks are deterministic.
 */
package app.util.concurrent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcurrencyTest {
    @Test
    public void backgroundPoolRunsTasksOnTwoThreads() throws Exception {
        CountDownLatch bothStarted = new CountDownLatch(2);
        CountDownLatch done = new CountDownLatch(3);
        Set<String> threads = ConcurrentHashMap.newKeySet();
        for (int i = 0; i < 3; i++) {
            // Each task blocks until two tasks have started, so none can finish unless the pool
            // runs two at once. The third task then reuses one of those threads, which gives
            // exactly two thread names.
            BackgroundExecutors.backgroundPool.execute(() -> {
                threads.add(Thread.currentThread().getName());
                bothStarted.countDown();
                try {
                    bothStarted.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(2, threads.size());
        // backgroundPool is not a ThreadPoolExecutor, so the cast fails before shutdown could run.
        assertThrows(ClassCastException.class,
                () -> ((java.util.concurrent.ThreadPoolExecutor) BackgroundExecutors.backgroundPool).shutdown());
    }

    @Test
    public void handlerExecutorPostsToTheHandlersLooper() {
        List<String> ran = new ArrayList<>();
        new HandlerExecutor(new Handler(Looper.getMainLooper())).execute(() -> ran.add("run"));
        // Nothing runs until the main looper is idled.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("run"), ran);
    }

    @Test
    public void playbackStateListenerSendsMessageOneInOrder() {
        List<Object> received = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), (Message m) -> received.add(m.what + ":" + m.obj));
        PlaybackStateListener listener = new PlaybackStateListener(new HandlerHost(handler));
        listener.onStateChanged(true);
        listener.onStateChanged(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Both changes arrive as what 1 with the boolean as obj, in call order.
        assertEquals(List.of("1:true", "1:false"), received);
    }
}
