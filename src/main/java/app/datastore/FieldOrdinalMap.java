package app.datastore;

import androidx.datastore.preferences.PreferencesProto;

// Switch table: the index is an ordinal, the value is the branch number.
public abstract class FieldOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // There is one slot per value of PreferencesProto.Value.ValueCase.values(). A slot that is never assigned
        // stays 0, which matches no branch. For example, ordinal 6 maps to branch 3.
        int[] ordinals = new int[PreferencesProto.Value.ValueCase.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError e) {}
        ordinalMap = ordinals;
    }
}
