/*
 * Wraps another DataStore: reads come straight from the delegate's flow, while every update first
 * has its transform wrapped in a DelegatingTransform and then runs on the delegate.
 */
package app.datastore;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function2;

import androidx.datastore.core.DataStore;

public final class ForwardingDataStore implements DataStore {
    public final DataStore delegate;

    public ForwardingDataStore(DataStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Flow getData() {
        return delegate.getData();
    }

    @Override
    public final Object updateData(Function2 transform, Continuation continuation) {
        // A new wrapper is made for each update call, and the delegate's result is returned as is.
        DelegatingTransform wrapped = new DelegatingTransform(transform, null);
        return delegate.updateData(wrapped, continuation);
    }
}
