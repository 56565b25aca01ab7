package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The update block that ForwardingDataStore hands on: it runs the caller's transform on the stored value. */
public final class DelegatingTransform implements Function2 {
    public final Function2 transform;

    public DelegatingTransform(Function2 transform, Continuation continuation) {
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object data, Object continuation) {
        return transform.invoke(data, continuation);
    }
}
