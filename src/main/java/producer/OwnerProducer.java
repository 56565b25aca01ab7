package producer;

import kotlin.jvm.functions.Function0;

/** Gives the owner of a fragment's view models: the fragment itself. */
public final class OwnerProducer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public OwnerProducer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner;
    }
}
