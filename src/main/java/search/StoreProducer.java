/*
 * Resolves the lazy owner on each call and returns its view-model store. The owner must be a
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package search;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The view-model store of the owner the lazy gives. */
public final class StoreProducer implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public StoreProducer(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
