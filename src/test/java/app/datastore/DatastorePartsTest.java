/*
 * Unit-tests small datastore helpers: preference-name equality and hashing, the text formatter for
 * entries, the ordinal table for value cases, and the producer that checks the preferences file's
 * extension.
 */
package app.datastore;

import static org.junit.Assert.*;

import androidx.datastore.preferences.PreferencesProto;
import java.io.File;
import java.util.AbstractMap;
import org.junit.Test;

public class DatastorePartsTest {
    @Test
    public void preferenceNameIsItsName() {
        assertEquals(new PreferenceName("theme"), new PreferenceName("theme"));
        // A name never equals a plain string, even though its hash and text match the string's.
        assertNotEquals(new PreferenceName("theme"), "theme");
        assertEquals("theme".hashCode(), new PreferenceName("theme").hashCode());
        assertEquals("theme", new PreferenceName("theme").toString());
        assertThrows(NullPointerException.class, () -> new PreferenceName(null));
    }

    @Test
    public void entryFormatterListsBytesAndValues() {
        PreferencesEntryFormatter f = PreferencesEntryFormatter.INSTANCE;
        assertEquals("  theme = 2", f.invoke(new AbstractMap.SimpleEntry<>(new PreferenceName("theme"), 2)));
        // Byte arrays print element by element as signed values, empty ones as [], and a null
        // value as null. A key that is not a PreferenceName fails the cast.
        assertEquals("  b = [1, -2]", f.invoke(new AbstractMap.SimpleEntry<>(new PreferenceName("b"), new byte[] {1, -2})));
        assertEquals("  b = []", f.invoke(new AbstractMap.SimpleEntry<>(new PreferenceName("b"), new byte[0])));
        assertEquals("  n = null", f.invoke(new AbstractMap.SimpleEntry<>(new PreferenceName("n"), null)));
        assertThrows(ClassCastException.class, () -> f.invoke(new AbstractMap.SimpleEntry<>("raw", 1)));
    }

    @Test
    public void fieldOrdinalMapHasOneSlotPerValueCase() {
        assertEquals(PreferencesProto.Value.ValueCase.values().length, FieldOrdinalMap.ordinalMap.length);
        // The table must have one entry per ValueCase, in the order given here.
        assertArrayEquals(new int[] {1, 2, 4, 5, 6, 7, 3, 8, 9}, FieldOrdinalMap.ordinalMap);
    }

    @Test
    public void fileProducerChecksTheExtension() {
        File good = new File("dir/prefs.preferences_pb");
        Object path = new PreferencesFileProducer(() -> good, 0).invoke();
        assertEquals(okio.Path.get(good.getAbsoluteFile()), path);
        // The extension is taken from the file name, not a directory, so prefs.pb inside a
        // .preferences_pb directory is rejected.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new PreferencesFileProducer(() -> new File("a.preferences_pb/prefs.pb"), 0).invoke());
        assertTrue(e.getMessage().contains("does not match required extension for Preferences file: preferences_pb"));
    }
}
