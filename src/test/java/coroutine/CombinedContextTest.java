/*
 * Tests coroutine.CombinedContext built from a CoroutineName and NonCancellable: lookup by key,
 * plus and minusKey, fold order, toString, and equality.
 */
package coroutine;

import static org.junit.Assert.*;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;
import org.junit.Test;

public class CombinedContextTest {
    private final CoroutineName name = new CoroutineName("a");
    private final CoroutineContext.Element job = NonCancellable.INSTANCE;
    /**
     * The first argument is the rightmost element and the second is everything to its left, so
     * fold and toString list the job before the name.
     */
    private final CombinedContext context = new CombinedContext(name, job);

    @Test
    public void getFindsEachElementAndTheRightmostWins() {
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(job, context.get(kotlinx.coroutines.Job.Key));
        assertNull(context.get(ContinuationInterceptor.Key));
        CoroutineName newer = new CoroutineName("b");
        // Wrapping adds newer as the outermost element, which is found first and shadows the inner
        // name.
        assertSame(newer, new CombinedContext(newer, context).get(CoroutineName.Key));
    }

    @Test
    public void plusReplacesByKeyAndKeepsTheInterceptorLast() {
        CoroutineName other = new CoroutineName("b");
        CoroutineContext replaced = context.plus(other);
        assertSame(other, replaced.get(CoroutineName.Key));
        // plus drops the old name and appends the new one at the right; adding an empty context
        // returns the same instance.
        assertEquals("[NonCancellable, CoroutineName(b)]", replaced.toString());
        assertSame(context, context.plus(EmptyCoroutineContext.INSTANCE));
        CombinedContext withInterceptor = (CombinedContext) context.plus(Dispatchers.getUnconfined()).plus(other);
        // Even when a name is added after it, the interceptor stays the outermost element.
        assertSame(Dispatchers.getUnconfined(), withInterceptor.element);
    }

    @Test
    public void minusKeyDropsOneElement() {
        // Removing one of two elements leaves the bare other element, not a wrapper, and a key
        // that is absent returns the same instance.
        assertSame(job, context.minusKey(CoroutineName.Key));
        assertSame(name, context.minusKey(kotlinx.coroutines.Job.Key));
        assertSame(context, context.minusKey(ContinuationInterceptor.Key));
        CombinedContext three = new CombinedContext(Dispatchers.getUnconfined(), context);
        assertEquals(new CombinedContext(Dispatchers.getUnconfined(), job), three.minusKey(CoroutineName.Key));
    }

    @Test
    public void foldGoesLeftToRightAndToStringListsTheElements() {
        String folded = context.fold("", (acc, element) -> acc + "|" + element);
        assertEquals("|NonCancellable|CoroutineName(a)", folded);
        assertEquals("[NonCancellable, CoroutineName(a)]", context.toString());
    }

    @Test
    public void equalityIgnoresOrderButNotSize() {
        CombinedContext swapped = new CombinedContext(job, name);
        assertEquals(context, swapped);
        assertEquals(context.hashCode(), new CombinedContext(name, job).hashCode());
        // Same elements in another order are equal, but a context with one more element is not.
        assertNotEquals(context, new CombinedContext(Dispatchers.getUnconfined(), context));
        assertNotEquals(context, new CombinedContext(new CoroutineName("b"), job));
        assertNotEquals(context, name);
    }
}
