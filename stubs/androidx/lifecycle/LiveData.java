/*
 * Stand-in for androidx.lifecycle.LiveData (the livedata AAR): holds a value and hands each new one,
 * on the main thread, to the observers whose owner is at least started; an observer goes when its
 * owner is destroyed. A value set off the main thread is stored at once and delivered on it.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<ObserverWrapper> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile T data;
    private volatile int version;

    public LiveData(T value) {
        data = value;
    }

    public T getValue() {
        return data;
    }

    protected void setValue(T value) {
        synchronized (this) {
            data = value;
            version++;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch();
        } else {
            mainHandler.post(this::dispatch);
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        observers.add(wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    private void dispatch() {
        for (ObserverWrapper wrapper : new ArrayList<>(observers)) wrapper.considerNotify();
    }

    private final class ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                observers.remove(this);
                owner.getLifecycle().removeObserver(this);
            } else {
                considerNotify();
            }
        }

        void considerNotify() {
            if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
            int current = version;
            if (lastVersion >= current) return;
            lastVersion = current;
            observer.onChanged(data);
        }
    }
}
