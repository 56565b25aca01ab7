/* Stand-in for androidx.lifecycle.Observer (the livedata AAR): told each new value of a LiveData. */
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
