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
    private final d_2 context = new d_2(name, job);

    @Test
    public void getFindsEachElementAndTheRightmostWins() {
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(job, context.get(kotlinx.coroutines.Job.Key));
        assertNull(context.get(ContinuationInterceptor.Key));
        CoroutineName newer = new CoroutineName("b");
        assertSame(newer, new d_2(newer, context).get(CoroutineName.Key));
    }

    @Test
    public void plusReplacesByKeyAndKeepsTheInterceptorLast() {
        CoroutineName other = new CoroutineName("b");
        CoroutineContext replaced = context.plus(other);
        assertSame(other, replaced.get(CoroutineName.Key));
        assertEquals("[NonCancellable, CoroutineName(b)]", replaced.toString());
        assertSame(context, context.plus(EmptyCoroutineContext.INSTANCE));
        d_2 withInterceptor = (d_2) context.plus(Dispatchers.getUnconfined()).plus(other);
        assertSame(Dispatchers.getUnconfined(), withInterceptor.x);
    }

    @Test
    public void minusKeyDropsOneElement() {
        assertSame(job, context.minusKey(CoroutineName.Key));
        assertSame(name, context.minusKey(kotlinx.coroutines.Job.Key));
        assertSame(context, context.minusKey(ContinuationInterceptor.Key));
        d_2 three = new d_2(Dispatchers.getUnconfined(), context);
        assertEquals(new d_2(Dispatchers.getUnconfined(), job), three.minusKey(CoroutineName.Key));
    }

    @Test
    public void foldGoesLeftToRightAndToStringListsTheElements() {
        String folded = context.fold("", (acc, element) -> acc + "|" + element);
        assertEquals("|NonCancellable|CoroutineName(a)", folded);
        assertEquals("[NonCancellable, CoroutineName(a)]", context.toString());
    }

    @Test
    public void equalityIgnoresOrderButNotSize() {
        d_2 swapped = new d_2(job, name);
        assertEquals(context, swapped);
        assertEquals(context.hashCode(), new d_2(name, job).hashCode());
        assertNotEquals(context, new d_2(Dispatchers.getUnconfined(), context));
        assertNotEquals(context, new d_2(new CoroutineName("b"), job));
        assertNotEquals(context, name);
    }
}
