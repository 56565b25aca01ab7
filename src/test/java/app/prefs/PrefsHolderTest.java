/*
 * Exercises PrefsHolder's preference operations. Each operation is a small object built from the
 * holder and its arguments, and its invoke takes a coroutine continuation. PrefsKt.runBlocking
 * supplies that continuation and waits for the result, so every write finishes before the next
 * read. Both tests build a fresh holder over the same application, so values written earlier in
 * the process can still be read; they are avoided or reset first.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHolderTest {
    @Test
    public void eachSetterRoundTripsThroughItsGetter() {
        PrefsHolder holder = new PrefsHolder(RuntimeEnvironment.getApplication());
        // The store lives as long as the process, so unset values use keys no test writes; an empty
        // stored list parses to null, as an unset one does, and reads empty.
        assertFalse(PrefsKt.runBlocking(c -> new GetMessageSeen(holder, "m1").invoke(c)));
        assertFalse(PrefsKt.runBlocking(c -> new GetWatched(holder, "7", "3").invoke(c)));
        PrefsKt.runBlocking(c -> holder.getPrefs().putString("MY_LIST", "", c));
        assertEquals(Collections.emptyList(), PrefsKt.runBlocking(c -> new GetMyList(holder).invoke(c)));

        PrefsKt.runBlocking(c -> new SetMessageSeen(holder, "m1").invoke(c));
        assertTrue(PrefsKt.runBlocking(c -> new GetMessageSeen(holder, "m1").invoke(c)));
        assertFalse(PrefsKt.runBlocking(c -> new GetMessageSeen(holder, "m2").invoke(c)));

        // Watched flags are kept per series and episode.
        PrefsKt.runBlocking(c -> new SetWatched(holder, "7", "3").invoke(c));
        assertTrue(PrefsKt.runBlocking(c -> new GetWatched(holder, "7", "3").invoke(c)));
        assertFalse(PrefsKt.runBlocking(c -> new GetWatched(holder, "8", "3").invoke(c)));

        PrefsKt.runBlocking(c -> new SetEpisodesReversed(holder, true).invoke(c));
        assertTrue(PrefsKt.runBlocking(c -> new IsEpisodesReversed(holder).invoke(c)));
        PrefsKt.runBlocking(c -> new SetEpisodesReversed(holder, false).invoke(c));
        assertFalse(PrefsKt.runBlocking(c -> new IsEpisodesReversed(holder).invoke(c)));

        // Saving my list raises the reload flag, which can be cleared again.
        PrefsKt.runBlocking(c -> new SetMyListReload(holder, false).invoke(c));
        PrefsKt.runBlocking(c -> new SetMyList(holder, Arrays.asList("5", "9")).invoke(c));
        assertEquals(Arrays.asList("5", "9"), PrefsKt.runBlocking(c -> new GetMyList(holder).invoke(c)));
        assertTrue(PrefsKt.runBlocking(c -> new IsMyListReload(holder).invoke(c)));
        PrefsKt.runBlocking(c -> new SetMyListReload(holder, false).invoke(c));
        assertFalse(PrefsKt.runBlocking(c -> new IsMyListReload(holder).invoke(c)));
    }

    @Test
    public void setSavedAndRemoveSavedToggleIsSaved() {
        PrefsHolder holder = new PrefsHolder(RuntimeEnvironment.getApplication());
        // Resets the list, because the process-wide store may still hold ids written by the other
        // test.
        PrefsKt.runBlocking(c -> new SetMyList(holder, Collections.emptyList()).invoke(c));
        // isSaved is read straight from the holder without a continuation, and it reflects the
        // list written through the suspend operations.
        assertFalse(holder.isSaved(42));
        PrefsKt.runBlocking(c -> new SetSaved(holder, 42).invoke(c));
        // Saving the same id twice adds nothing: the stored list read below holds "42" only once.
        PrefsKt.runBlocking(c -> new SetSaved(holder, 42).invoke(c));
        assertTrue(holder.isSaved(42));
        assertEquals(Collections.singletonList("42"), PrefsKt.runBlocking(c -> new GetMyList(holder).invoke(c)));
        PrefsKt.runBlocking(c -> new RemoveSaved(holder, 42).invoke(c));
        assertFalse(holder.isSaved(42));
    }
}
