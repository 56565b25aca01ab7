/*
 * Wraps a preference name string as a key whose equality, hash and printed form all come from that
 * string alone, so two instances with the same name are interchangeable as map keys.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceName {
    public final String name;

    public PreferenceName(String name) {
        // A null name is rejected here, so hashCode and toString never meet null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        boolean same;
        if (o instanceof PreferenceName) {
            String otherName = ((PreferenceName) o).name;
            same = Intrinsics.areEqual(this.name, otherName);
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
