package app.util.concurrent;

/** Told each time playback starts or stops. */
public interface StateChangeListener {
  void onStateChanged(boolean playing);
}
