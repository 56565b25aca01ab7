/*
 * Tests MultiPurposeAdapter. Its constructors take an int and a wrapped object, and its methods
 * act on that object: swipe dismissal, a restore check on a preferences file, string-to-state
 * parsing, logging, insets, content queries and leveled log messages. Log output is checked with
 * last, which renders the newest ShadowLog entry as priority, tag, colon and message. It adds "!"
 * when a throwable was logged and clears the log, so each check sees only the latest call.
 */
package app.wrapper;

import static org.junit.Assert.*;

import analytics.*;
import android.content.*;
import android.database.*;
import android.graphics.Insets;
import android.net.Uri;
import android.util.Log;
import android.view.*;
import androidx.collection.ArrayMap;
import com.google.android.gms.internal.measurement.KeyValueContentQuery;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.view.WindowInsetsCompat;
import events.Event;
import handlers.LogEventHandler;
import insets.InsetsHolder;
import java.io.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import lookup.LookupKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import publish.*;

@RunWith(RobolectricTestRunner.class)
public class MultiPurposeAdapterTest {
    Context c = RuntimeEnvironment.getApplication();

    static String last() {
        var l = ShadowLog.getLogs();
        var i = l.isEmpty() ? null : l.get(l.size() - 1);
        ShadowLog.clear();
        return i == null ? null : i.type + i.tag + ":" + i.msg + (i.throwable == null ? "" : "!");
    }

    /**
     * Lays out a view 300 pixels wide, dismisses it with the given swipe and layout directions,
     * and returns its left edge. A dismissed view is told to the listener, faded to alpha 0 and
     * moved a full width; any other view keeps alpha 1 and left 0.
     */
    int dismiss(SwipeDismissBehavior b, int dir, int rtl) {
        View v = new View(c);
        v.layout(0, 0, 300, 10);
        v.setLayoutDirection(rtl);
        b.swipeDirection = dir;
        var told = new ArrayList<View>();
        b.listener = told::add; // no OnDismissListener in the program: a callback double
        boolean done = new MultiPurposeAdapter(0, b).dismissView(v);
        assertEquals(done, told.contains(v));
        assertEquals(done ? 0 : 1, v.getAlpha(), 0);
        return v.getLeft();
    }

    @Test
    public void swipeDismiss() {
        SwipeDismissBehavior b = new SwipeDismissBehavior();
        new MultiPurposeAdapter(b);
        assertArrayEquals(new float[] {.1f, .6f, 0}, new float[] {b.alphaStartSwipeDistance, b.alphaEndSwipeDistance, b.swipeDirection}, 0);
        // Direction 0 moves toward the end of the layout direction (+300 left to right, -300 right
        // to left); direction 1 moves the opposite way.
        assertEquals(300, dismiss(b, 0, 0));
        assertEquals(-300, dismiss(b, 0, 1));
        assertEquals(-300, dismiss(b, 1, 0));
        assertEquals(300, dismiss(b, 1, 1));
        // A behavior that refuses the view leaves it in place, visible and unreported.
        assertEquals(0, dismiss(new SwipeDismissBehavior() {
            @Override public boolean canSwipeDismissView(View view) { return false; }
        }, 0, 0));
    }

    @Test
    public void messagingStoreClearsRestoredStateOnce() {
        SharedPreferences p = c.getSharedPreferences("com.google.android.gms.appid", 0);
        File marker = new File(c.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        marker.delete();
        p.edit().putString("k", "v").commit();
        ShadowLog.clear();
        // With data in the preferences and no marker file, construction logs the restore message,
        // empties the preferences and creates the marker.
        new MultiPurposeAdapter(c);
        assertEquals("4FirebaseMessaging:App restored, clearing state", last());
        assertTrue(p.getAll().isEmpty() && marker.exists());
        p.edit().putString("k", "v").commit();
        new MultiPurposeAdapter(c);
        assertEquals("v", p.getString("k", null));
        marker.delete();
        p.edit().clear().commit();
        // Without a marker but with empty preferences, nothing is logged, yet the marker is still
        // created.
        new MultiPurposeAdapter(c);
        assertNull(last());
        assertTrue(marker.exists());
    }

    @Test
    public void smallCalls() throws Exception {
        assertEquals(CharState.GRANTED, MultiPurposeAdapter.fromString("1").target);
        assertEquals(CharState.DENIED, MultiPurposeAdapter.fromString("0").target);
        // Only "1" and "0" map to a state; null, empty and other strings such as "10" stay
        // UNINITIALIZED.
        for (String s : new String[] {null, "", "10"})
            assertEquals(CharState.UNINITIALIZED, MultiPurposeAdapter.fromString(s).target);
        assertSame(String.class, new MultiPurposeAdapter(0, String.class).getType());
        ShadowLog.clear();
        var sink = new MultiPurposeAdapter(0, new LogSink("S"));
        // With status 500 and an exception, the entry has priority 5 and ends in "!". With status
        // 200, a null body and null headers, it has priority 4, counts the body as 0 bytes and
        // prints the headers as null.
        sink.logEvent("get", 500, new IOException(), new byte[3], Map.of());
        assertEquals("5S:get status=500 body=3 bytes headers={}!", last());
        sink.logEvent("get", 200, null, null, null);
        assertEquals("4S:get status=200 body=0 bytes headers=null", last());
        new MultiPurposeAdapter(0, new LogEventHandler("E")).report(new Event("open"));
        assertEquals("4E:event open", last());
        var latch = new CountDownLatch(1);
        new MultiPurposeAdapter(0, latch).onComplete(null);
        assertEquals(0, latch.getCount());
        var m = new MultiPurposeAdapter(0, new MapLookup(Map.of("a", 1)));
        assertEquals(Optional.of(1), m.lookup(new LookupKey("a")));
        assertEquals(Optional.empty(), m.lookup(new LookupKey("b")));
        var s = new CollectingSubscriber();
        new MultiPurposeAdapter(0, "v").subscribe(s);
        assertEquals(List.of("v"), s.values);
        var os = c.getSharedPreferences("OneSignal", 0);
        os.edit().putString("PREFS_OS_LANGUAGE", "de").commit();
        // getLanguage reads PREFS_OS_LANGUAGE from the preferences file named above, here through
        // the lookup adapter, and falls back to "en" once the file is cleared.
        assertEquals("de", m.getLanguage());
        os.edit().clear().commit();
        assertEquals("en", m.getLanguage());
    }

    static WindowInsetsCompat insets(int top) {
        return new WindowInsetsCompat(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(1, top, 3, 4)).build());
    }

    @Test
    public void windowInsets() {
        var d = new BottomSheetDialog(c);
        var m = new MultiPurposeAdapter(9, d);
        View content = d.getWindow().findViewById(android.R.id.content);
        for (int top = 2; top < 4; top++) {
            var in = insets(top);
            // Applying insets twice returns the same object each time and keeps a single
            // edge-to-edge callback on the sheet behavior. It also sets the content's top padding
            // to the top inset.
            assertSame(in, m.onApplyWindowInsets(content, in));
            assertEquals(List.of(d.edgeToEdgeCallback), d.behavior.callbacks);
            assertEquals(top, content.getPaddingTop());
        }
        View v = new View(c);
        v.setPadding(0, 0, 0, 7);
        // InsetsHolder takes left, top and right from the insets (1, 2, 3) but keeps the view's
        // own bottom padding of 7 instead of the inset's 4.
        new MultiPurposeAdapter(0, new InsetsHolder(v)).onApplyWindowInsets(v, insets(2));
        assertArrayEquals(new int[] {1, 2, 3, 7},
                new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()});
    }

    /**
     * Content provider under the authority rows: the last path segment n gives a cursor of n
     * key/value rows, or null when n is negative. Rows 0 to n-2 use keys k0 to k(n-2) and the last
     * row repeats k0, so n rows hold n-1 distinct keys. last keeps the cursor for the closed
     * check.
     */
    public static class Rows extends ContentProvider {
        static Cursor last;

        @Override public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            int n = Integer.parseInt(u.getLastPathSegment());
            MatrixCursor m = n < 0 ? null : new MatrixCursor(cols);
            for (int i = 0; i < n; i++) m.addRow(new Object[] {"k" + (i + 1 < n ? i : 0), "v" + i});
            return last = m;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    Map<?, ?> query(int rows) {
        Map<?, ?> map = (Map<?, ?>) new MultiPurposeAdapter(0, new KeyValueContentQuery(
                c.getContentResolver(), Uri.parse("content://rows/" + rows))).queryMap();
        // Every returned cursor must be closed after queryMap; a negative row count gives a null
        // cursor, with nothing to close.
        assertTrue(rows < 0 || Rows.last.isClosed());
        return map;
    }

    @Test
    public void queryMap() {
        Robolectric.buildContentProvider(Rows.class).create("rows");
        assertSame(Collections.emptyMap(), query(-1));
        assertSame(Collections.emptyMap(), query(0));
        for (int n = 256; n < 258; n++) {
            var map = query(n);
            // For n = 256 the map holds 255 keys and is an ArrayMap; for 257 it holds 256 and is a
            // HashMap. k0 ends up with the last row's value v(n-1), so a repeated key keeps the
            // later value.
            assertEquals(n == 256 ? ArrayMap.class : HashMap.class, map.getClass());
            assertEquals(n - 1, map.size());
            assertEquals("v" + (n - 1), map.get("k0"));
            assertEquals("v1", map.get("k1"));
        }
    }

    @Test
    public void logMessage() {
        var m = new MultiPurposeAdapter(0, new LoggerSetProvider(new LoggerSet("L")));
        String[] want = {"4L", "6L", "6L.paired", "6L.flagged", "6L.flagged",
            "5L", "5L.paired", "5L.flagged", "5L.flagged", "2L", "3L", "3L", "3L"};
        // Each flags entry f sets the third argument when f > 1 and the fourth when f is odd;
        // entries past the end of flags use 3. Priorities 5 and 6 get .flagged when the third is
        // set, else .paired when the fourth is. Priorities 4 and 2 get no suffix even with both
        // set, and 0 and 9 are logged at 3, as 3 is.
        int[] levels = {4, 6, 6, 6, 6, 5, 5, 5, 5, 2, 3, 0, 9}, flags = {3, 0, 1, 2, 3, 0, 1, 2, 3};
        ShadowLog.clear();
        for (int i = 0; i < levels.length; i++) {
            int f = i < flags.length ? flags[i] : 3;
            m.logMessage(levels[i], "m", List.of(), f > 1, f % 2 == 1);
            assertEquals(want[i] + ":m", last());
        }
        List<String> a = List.of("a", "b", "c", "d");
        String[] args = {"m", "m: a", "m: a, b", "m: a, b, c", "m"};
        // One to three arguments follow the message after ": ", joined by ", "; with four, the
        // message is logged alone.
        for (int n = 0; n < 5; n++) {
            m.logMessage(4, "m", a.subList(0, n), false, false);
            assertEquals("4L:" + args[n], last());
        }
    }
}
