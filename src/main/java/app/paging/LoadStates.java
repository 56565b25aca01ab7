/*
 * Holds the refresh, prepend and append load states in final fields and compares them by value.
 * withLoadState builds a new instance with one slot replaced by calling copy, whose mask marks
 * which slots are kept from the existing instance.
 */
package app.paging;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class LoadStates {
    /**
     * The all-idle value that LoadStateUpdater starts from when no combined state exists yet.
     */
    public static final LoadStates EMPTY;
    public final LoadState refresh;
    public final LoadState prepend;
    public final LoadState append;

    static {
        NotLoading idle = NotLoading.IDLE;
        EMPTY = new LoadStates(idle, idle, idle);
    }

    /**
     * Throws if any slot is null, so all three fields are always non-null.
     */
    public LoadStates(LoadState refresh, LoadState prepend, LoadState append) {
        Intrinsics.checkNotNullParameter(refresh, "refresh");
        Intrinsics.checkNotNullParameter(prepend, "prepend");
        Intrinsics.checkNotNullParameter(append, "append");
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
        // The error and idle flags are computed but not kept.
        if (!(refresh instanceof LoadError) && !(append instanceof LoadError)) {
            boolean hasError = prepend instanceof LoadError;
        }
        if (refresh instanceof NotLoading && append instanceof NotLoading) {
            boolean isIdle = prepend instanceof NotLoading;
        }
    }

    /**
     * Mask bit 1 keeps this refresh, bit 2 keeps prepend and bit 4 keeps append; a cleared bit
     * takes the argument instead. Example: mask 5 keeps refresh and append and takes prepend from
     * the argument, so the nulls passed for the kept slots are never used.
     */
    public static LoadStates copy(LoadStates states, LoadState refresh, LoadState prepend, LoadState append, int mask) {
        refresh = (mask & 1) != 0 ? states.refresh : refresh;
        prepend = (mask & 2) != 0 ? states.prepend : prepend;
        append = (mask & 4) != 0 ? states.append : append;
        states.getClass();
        Intrinsics.checkNotNullParameter(refresh, "refresh");
        Intrinsics.checkNotNullParameter(prepend, "prepend");
        Intrinsics.checkNotNullParameter(append, "append");
        return new LoadStates(refresh, prepend, append);
    }

    public final LoadStates withLoadState(LoadType loadType, LoadState newState) {
        Intrinsics.checkNotNullParameter(loadType, "loadType");
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Depends on LoadType order: ordinal 0 replaces refresh (mask 6), 1 replaces prepend (mask
        // 5) and 2 replaces append (mask 3). The exception branch cannot be reached with the three
        // constants.
        int ordinal = loadType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return copy(this, null, newState, null, 5);
            }
            if (ordinal == 2) {
                return copy(this, null, null, newState, 3);
            }
            throw new NoWhenBranchMatchedException();
        } else {
            return copy(this, newState, null, null, 6);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LoadStates)) return false;
        LoadStates other = (LoadStates) object;
        if (!Intrinsics.areEqual(refresh, other.refresh)) return false;
        if (!Intrinsics.areEqual(prepend, other.prepend)) return false;
        return Intrinsics.areEqual(append, other.append);
    }

    @Override
    public final int hashCode() {
        // Equals (refresh*31 + prepend)*31 + append, which matches equals over the three slots.
        return append.hashCode() + ((prepend.hashCode() + (refresh.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LoadStates(refresh=" + refresh + ", prepend=" + prepend + ", append=" + append + ")";
    }
}
