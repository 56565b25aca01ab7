/*
 * Wraps a Kotlin one-argument function so it can be registered as an androidx.lifecycle Observer.
 * onChanged passes each value to the function and discards the result. equals and hashCode both go
 * by the wrapped function, so the wrapper takes on the function's identity, and
 * getFunctionDelegate hands that function to the equals of other wrappers.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to Observer by handing each value to its invoke. kind changes nothing,
 * because every branch does the same.
 */
public final class ForwardingObserver implements Observer, FunctionAdapter {
    public final int kind;
    /**
     * Never reassigned; equals, hashCode and onChanged all read it.
     */
    public final Function1 delegate;

    public ForwardingObserver(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Equal when the other object is both Observer and FunctionAdapter and its function matches this one by
     * Intrinsics.areEqual. A new wrapper around the same function therefore matches an existing observer.
     */
    @Override
    public final boolean equals(Object obj) {
        Function1 function = delegate;
        boolean equal = false;
        int kind = this.kind;
        switch (kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    // areEqual tolerates null on either side, so a null delegate on either wrapper
                    // compares without throwing.
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                    return equal;
                }
                equal = false;
                // Any object that is not both an Observer and a FunctionAdapter, null included, is
                // unequal.
                return equal;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                    return equal;
                }
                equal = false;
                return equal;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                    return equal;
                }
                equal = false;
                return equal;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                    return equal;
                }
                equal = false;
                return equal;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                    return equal;
                }
                equal = false;
                return equal;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // This is the value other wrappers compare against in equals, so two ForwardingObserver
        // instances built on one function are equal both ways.
        return delegate;
    }

    @Override
    public final int hashCode() {
        // Returns the function's own hash, which keeps hashCode in step with equals: wrappers that
        // compare equal hold equal functions and so have equal hashes.
        int kind = this.kind;
        Function1 function = delegate;
        switch (kind) {
            case 0:
                return function.hashCode();
            case 1:
                return function.hashCode();
            case 2:
                return function.hashCode();
            case 3:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 function = delegate;
        switch (kind) {
            case 0:
                // The value returned by invoke is dropped, because Observer.onChanged returns
                // nothing.
                function.invoke(obj);
                return;
            case 1:
                function.invoke(obj);
                return;
            case 2:
                function.invoke(obj);
                return;
            case 3:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}
