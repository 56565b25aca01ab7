/*
 * Builds, when the class is first initialised, one shared pool of at most two threads with an
 * unbounded queue, exposed through a wrapper that hides the pool's configuration methods.
 */
package app.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Holds a shared pool of background threads. */
public abstract class BackgroundExecutors {
  public static final ExecutorService backgroundPool;

  static {
    ThreadFactory factory = Executors.defaultThreadFactory();
    ThreadPoolExecutor theBackgroundPool =
            new ThreadPoolExecutor(
                    /* corePoolSize= */ 2,
                    /* maximumPoolSize= */ 2,
                    /* keepAliveTime= */ 60L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    factory);
    // Core threads may also time out, so after 60 idle seconds the pool can drop to zero threads.
    theBackgroundPool.allowCoreThreadTimeOut(true);
    backgroundPool = Executors.unconfigurableExecutorService(theBackgroundPool);
  }
}
