/*
 * Lets a coroutine launcher run fetchServers for one view model, request and episode: invoke
 * passes the three captured values and the continuation straight through.
 */
package app.scrap;

import com.android.app.models.Episode;
import com.android.app.models.Request;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine block that fetches an episode's servers into the view model. */
public final class FetchServersBlock implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final ScrapViewModel viewModel;
    public final Request request;
    public final Episode episode;

    public FetchServersBlock(ScrapViewModel viewModel, Request request, Episode episode, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.request = request;
        this.episode = episode;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        // The result, possibly COROUTINE_SUSPENDED, goes back unchanged to the coroutine
        // machinery.
        return FetchServersBlockKt.fetchServers(viewModel, request, episode, continuation);
    }
}
