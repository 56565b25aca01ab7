package app.datastore;

import androidx.datastore.preferences.PreferencesProto;

// Switch table: the index is an ordinal, the value is the branch number.
public abstract class FieldOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // There is one slot per value of PreferencesProto.Value.ValueCase.values(). A slot that is never assigned
        // stays 0, which matches no branch. For example, ordinal 6 maps to branch 3.
        int[] is = new int[PreferencesProto.Value.ValueCase.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        ordinalMap = is;
    }
}
