package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter and equality checks, under the names the adapters call. */
public final class NullChecks {
    private NullChecks() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
