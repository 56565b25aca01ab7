package app.util.concurrent;

import android.os.Handler;

/** Owns the handler that state changes are posted to. */
public class HandlerHost {
  public final Handler handler;

  public HandlerHost(Handler handler) {
    this.handler = handler;
  }
}
