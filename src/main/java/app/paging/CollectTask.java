/*
 * Wraps one PagingPresenter.collectFrom call as a single-step suspend lambda, so Java code can
 * hand it to a runner that expects a suspend block.
 */
package app.paging;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * The submit task: has the presenter collect one PagingComponents, as a suspend block for the
 * presenter's collect runner.
 */
public final class CollectTask extends SuspendLambda implements Function1<Object, Object> {
    public final PagingPresenter presenter;
    public final PagingComponents data;
    private int label;

    public CollectTask(PagingPresenter presenter, PagingComponents data, Continuation continuation) {
        super(1, continuation);
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Makes a fresh copy bound to the given continuation, so each run starts at label 0.
        return new CollectTask(presenter, data, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((CollectTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Label 0 starts the collection; on resumption after a suspension, label is 1 and the
        // block just returns Unit.
        if (label == 0) {
            label = 1;
            Object done = presenter.collectFrom(data, this);
            // A suspended collectFrom passes COROUTINE_SUSPENDED up; it resumes later through
            // invokeSuspend.
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
