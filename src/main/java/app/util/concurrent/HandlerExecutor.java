package app.util.concurrent;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * A simple {@link Executor} that posts executions through a given {@link Handler}.
 *
 * <p>Takes no responsibility for Handler's Looper's lifecycle.
 */
public final class HandlerExecutor implements Executor {
  public final Handler handler;

@Override
          public final void execute(Runnable command) {
            // Runs the command later on the handler's thread; if post returns false, the command
            // is silently dropped.
            handler.post(command);
          }

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }
}
