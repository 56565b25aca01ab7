/* Stand-in for androidx.lifecycle.MutableLiveData (the livedata AAR): a LiveData whose value anyone may set. */
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
