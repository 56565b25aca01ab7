package app.ui;

import androidx.lifecycle.Observer;

/**
 * Adapts an l4.l_2 function to Observer by handing each value to its k. kind changes nothing,
 * because every branch does the same.
 */
public final class ForwardingObserver implements Observer, m4.f_2 {
    public final int kind;
    public final l4.l_2 delegate;

    public ForwardingObserver(int kind, l4.l_2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Equal when the other object is both Observer and m4.f_2 and its function matches this one by
     * f4.a_2.c. A new wrapper around the same function therefore matches an existing observer.
     */
    @Override
    public final boolean equals(Object obj) {
        l4.l_2 function = delegate;
        boolean equal = false;
        int kind = this.kind;
        switch (kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof m4.f_2)) {
                    equal = f4.a_2.c(function, ((m4.f_2) obj).b());
                    return equal;
                }
                equal = false;
                return equal;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof m4.f_2)) {
                    equal = f4.a_2.c(function, ((m4.f_2) obj).b());
                    return equal;
                }
                equal = false;
                return equal;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof m4.f_2)) {
                    equal = f4.a_2.c(function, ((m4.f_2) obj).b());
                    return equal;
                }
                equal = false;
                return equal;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof m4.f_2)) {
                    equal = f4.a_2.c(function, ((m4.f_2) obj).b());
                    return equal;
                }
                equal = false;
                return equal;
            default:
                if ((obj instanceof Observer) && (obj instanceof m4.f_2)) {
                    equal = f4.a_2.c(function, ((m4.f_2) obj).b());
                    return equal;
                }
                equal = false;
                return equal;
        }
    }

    @Override
    public final Z3.a_2 b() {
        return delegate;
    }

    /**
     * The hash comes from the function alone, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        int kind = this.kind;
        l4.l_2 function = delegate;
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

    /**
     * The value is passed on unchanged and the function's result is dropped.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        l4.l_2 function = delegate;
        switch (kind) {
            case 0:
                function.k(obj);
                return;
            case 1:
                function.k(obj);
                return;
            case 2:
                function.k(obj);
                return;
            case 3:
                function.k(obj);
                return;
            default:
                function.k(obj);
                return;
        }
    }
}
