/*
 * Supplies one activity's default view model creation extras on demand, as a no-argument function
 * that ViewModelLazy can call. invoke forwards to resolveValue, which asks the owner each time, so
 * nothing is cached here.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Only the owner matters: every index returns the owner's default creation extras, so index just
 * tells instances apart.
 * BaseActivity passes an instance as the fourth ViewModelLazy argument.
 */
public final class StoreSupplier extends Lambda implements Function0 {
    public final int index;
    public final ComponentActivity owner;

    public StoreSupplier(ComponentActivity owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Returns whatever the owner reports at call time.
     */
    public final CreationExtras resolveValue() {
        int kind = index;
        ComponentActivity activity = owner;
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelCreationExtras();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * The result is typed Object to fit Function0, but it is always a CreationExtras.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return resolveValue();
            case 1:
                return resolveValue();
            case 2:
                return resolveValue();
            case 3:
                return resolveValue();
            default:
                return resolveValue();
        }
    }
}
