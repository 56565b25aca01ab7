package app.util.concurrent;

import android.os.Handler;

/** Forwards each state change to the owner's handler as message 1. */
public final class PlaybackStateListener implements StateChangeListener {
  public final HandlerHost owner;

@Override
          public final void onStateChanged(boolean playing) {
            Handler handler = owner.handler;
            // Message 1 carries the flag as obj; the handler delivers the changes in order on its
            // own thread.
            handler.sendMessage(handler.obtainMessage(1 /* what= */, Boolean.valueOf(playing) /* obj= */));
          }

  public PlaybackStateListener(HandlerHost owner) {
    this.owner = owner;
  }
}
