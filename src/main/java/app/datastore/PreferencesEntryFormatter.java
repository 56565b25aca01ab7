/*
 * Turns one map entry into a single indented display line for a preferences dump; the shared
 * INSTANCE serves every call.
 */
package app.datastore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

// Formats a preferences entry as "  name = value"; byte arrays are listed element by element.
public final class PreferencesEntryFormatter extends Lambda implements Function1 {
    public static final PreferencesEntryFormatter INSTANCE = new PreferencesEntryFormatter(1);

    @Override
    public final Object invoke(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Intrinsics.checkNotNullParameter(entry, "entry");
        Object value = entry.getValue();
        String s;
        if (value instanceof byte[]) {
            byte[] bs = (byte[]) value;
            Intrinsics.checkNotNullParameter(bs, "<this>");
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            int count = 0;
            for (byte b : bs) {
                // count starts at 0, so the separator goes before every element except the first:
                // bytes {1, -2} give "[1, -2]" and an empty array gives "[]".
                if (++count > 1) {
                    builder.append(", ");
                }
                builder.append(String.valueOf(b));
            }
            builder.append("]");
            s = builder.toString();
            Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        } else {
            // Any other value goes through String.valueOf, so a null value prints as "null".
            s = String.valueOf(entry.getValue());
        }
        // The key must be a PreferenceName; any other key type makes this cast throw
        // ClassCastException.
        return "  " + ((PreferenceName) entry.getKey()).name + " = " + s;
    }

    /**
     * Arity 1 marks this lambda as taking one argument.
     */
    public PreferencesEntryFormatter(int arity) {
        super(arity);
    }
}
