/*
 * Wraps a plain no-argument block as a one-argument suspend lambda so it can be started like a
 * coroutine body. invoke takes the Continuation, builds a fresh instance bound to it and runs
 * invokeSuspend straight away with Unit.
 */
package app.paging;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FetchCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final Function0 fetchBlock;

    public FetchCoroutine(Function0 block, Continuation continuation) {
        super(1, continuation);
        this.fetchBlock = block;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new FetchCoroutine(fetchBlock, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here; otherwise the block runs once and its value is
        // returned directly, without suspending.
        ResultKt.throwOnFailure(obj);
        return fetchBlock.invoke();
    }
}
