package app.paging;

import base.Unit;
import coroutine.Continuation;
import functions.Function0;
import functions.Function1;
import suspending.SuspendBlock;

/**
 * Runs a plain function as a one-argument suspend block.
 */
public final class FetchCoroutine extends SuspendBlock implements Function1 {
    public final Function0 fetchBlock;

    public FetchCoroutine(Function0 block, Continuation continuation) {
        super(1, continuation);
        this.fetchBlock = block;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each call binds a fresh instance to the given continuation and runs it at once.
        return new FetchCoroutine(fetchBlock, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.S(obj);
        // There is no suspension point; the block's result becomes the coroutine's result.
        return fetchBlock.invoke();
    }
}
