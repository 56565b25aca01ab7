/*
 * Tests the paging pieces from small to whole. It covers the load-state records and their tracker,
 * the updater that maps list changes onto placeholders, and the fetch coroutine's failure path.
 * Last, it runs a pager end to end against the StandInServer through a PagingDiffer whose list
 * updates and load states are recorded.
 */
package app.paging;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import api.ContentApi;
import app.prefs.PrefsKt;
import com.android.app.models.Post;
import com.android.app.network.responses.PostsResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import loadstate.LoadStateTracker;
import network.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.recyclerview.widget.ListUpdateCallback;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class PagingTest {
    /**
     * Records each list update as a short line, so a whole run compares as one list of strings.
     */
    static final class Calls extends ArrayList<String> implements ListUpdateCallback {
        public void onInserted(int at, int n) { add("ins " + at + " " + n); }
        public void onRemoved(int at, int n) { add("rem " + at + " " + n); }
        public void onMoved(int from, int to) { add("mov " + from + " " + to); }
        public void onChanged(int at, int n, Object payload) { add("chg " + at + " " + n + " " + payload); }
    }

    @Test
    public void loadStatesRules() {
        LoadState idle = NotLoading.IDLE, loading = Loading.INSTANCE;
        LoadError error = new LoadError(new RuntimeException());
        // LoadStates order is refresh, prepend, append, as the constructor calls show. Setting
        // APPEND on EMPTY changes only the third slot.
        LoadStates append = LoadStates.EMPTY.withLoadState(LoadType.APPEND, loading);
        assertEquals(new LoadStates(idle, idle, loading), append);
        assertEquals(new LoadStates(idle, idle, loading).hashCode(), append.hashCode());
        assertEquals(new LoadStates(error, idle, loading), append.withLoadState(LoadType.REFRESH, error));
        assertEquals(new LoadStates(idle, loading, loading), append.withLoadState(LoadType.PREPEND, loading));
        // The updater sets its own type back to idle, starting from EMPTY when there is no state.
        LoadStateTracker tracker = new LoadStateTracker();
        CombinedLoadStates combined = new CombinedLoadStates(append.withLoadState(LoadType.REFRESH, error), null);
        assertEquals(new LoadStates(error, idle, idle),
                ((CombinedLoadStates) new LoadStateUpdater(LoadType.APPEND, tracker).invoke(combined)).source);
        assertEquals(LoadStates.EMPTY, ((CombinedLoadStates) new LoadStateUpdater(LoadType.REFRESH, tracker).invoke(null)).source);
        // The tracker's listeners hear only of changes.
        List<LoadState> heard = new ArrayList<>();
        tracker.listeners.add(states -> { heard.add(states.source.append); return Unit.INSTANCE; });
        tracker.set(LoadType.APPEND, loading);
        // Of these three calls, the repeated set adds nothing. That leaves exactly two entries:
        // loading, then idle from the dispatched updater.
        tracker.set(LoadType.APPEND, loading);
        tracker.dispatch(new LoadStateUpdater(LoadType.APPEND, tracker));
        assertEquals(Arrays.asList(loading, idle), heard);
    }

    @Test
    public void placeholderListUpdaterAtBothEdges() {
        Calls calls = new Calls();
        PlaceholderListUpdater front = new PlaceholderListUpdater(
                new PageStore(Arrays.asList("x", "y"), 3, 1), new PageStore(Collections.emptyList(), 5, 3), calls);
        // At the front edge, the five-row insert splits into three placeholder rows turned into
        // items plus two real inserts. The two-row removal at 5 keeps its rows as placeholders, so
        // it reports a change, not a removal.
        front.onInserted(0, 5);
        front.onRemoved(5, 2);
        front.onInserted(5, 1);
        assertEquals(Arrays.asList("chg 0 3 PLACEHOLDER_TO_ITEM", "ins 0 2", "chg 5 2 ITEM_TO_PLACEHOLDER", "ins 5 1"), calls);
        calls.clear();
        PlaceholderListUpdater end = new PlaceholderListUpdater(
                new PageStore(Arrays.asList("a", "b", "c", "d", "e", "f"), 2, 2), new PageStore(Collections.emptyList(), 5, 0), calls);
        // At the end edge, the four-row removal becomes one removal and three rows turned into
        // placeholders. The three-row insert becomes two placeholders filled plus one insert, at
        // the positions shown.
        end.onRemoved(0, 4);
        end.onInserted(2, 3);
        assertEquals(Arrays.asList("rem 2 1", "chg 2 3 ITEM_TO_PLACEHOLDER", "chg 7 2 PLACEHOLDER_TO_ITEM", "ins 9 1"), calls);
    }

    @Test
    public void fetchCoroutineRunsBlockOnlyOnSuccess() {
        List<String> runs = new ArrayList<>();
        // The block records each run. The first resume carries a failure, which is rethrown
        // unchanged before the block runs, so runs holds one entry after the successful invoke.
        FetchCoroutine fetch = new FetchCoroutine(() -> { runs.add("run"); return "made"; }, null);
        RuntimeException failure = new RuntimeException();
        try {
            fetch.invokeSuspend(ResultKt.createFailure(failure));
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e);
        }
        assertEquals("made", fetch.invoke(null));
        assertEquals(1, runs.size());
    }

    /** Does what PostPagingAdapter does: listens to the load states, then submits. */
    private static PagingDiffer submit(Pager<Post> pager, Calls calls, List<String> states) {
        PagingDiffer differ = new PagingDiffer(null, calls, Dispatchers.getMain(), Dispatchers.getMain());
        PagingPresenter presenter = differ.presenter;
        presenter.loadStateTracker.listeners.add(differ.ownListener);
        differ.childListeners.add(s -> { states.add(s.source.refresh + " " + s.source.append); return Unit.INSTANCE; });
        PagingComponents data = pager.components();
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> presenter.collectRunner.runInIsolation(0, new CollectTask(presenter, data, null), cont));
        shadowOf(getMainLooper()).idle();
        return differ;
    }

    /** Pages the stand-in server's posts of a category (Drama, 2: 10, then 1, then none). */
    private static PageLoader<Post> categoryPosts(int category, List<Integer> asked) throws Exception {
        StandInServer.ensureStarted();
        // The loader records each page asked for and blocks on the API call. An unknown category
        // makes the call throw HttpException.
        return (page, cont) -> {
            asked.add(page);
            return PrefsKt.<PostsResponse>runBlocking(c -> ContentApi.getService().getCategoryPosts(category, page, c)).getPosts();
        };
    }

    @Test
    public void pagerPagesIntoDifferAsItemsNearTheEndAreRead() throws Exception {
        List<Integer> asked = new ArrayList<>();
        PageLoader<Post> loader = categoryPosts(2, asked);
        ScrollWindow window = new ScrollWindow();
        window.windowStart = 1;
        Calls calls = new Calls();
        List<String> states = new ArrayList<>();
        PagingPresenter presenter = submit(new Pager<Post>(window, () -> loader), calls, states).presenter;
        // Reading index 1 after the first page fetches nothing more: only page 1 has been asked
        // for.
        assertEquals(2, ((Post) presenter.get(1)).getId());
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(1), asked);
        // Reading index 9, the last of the first ten, triggers page 2. Reading index 10 from that
        // page then triggers page 3, which comes back empty.
        presenter.get(9);
        shadowOf(getMainLooper()).idle();
        assertEquals(12, ((Post) presenter.get(10)).getId());
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2, 3), asked);
        // Only two inserts: the first page's ten posts, then post 12. The empty third page changes
        // nothing.
        assertEquals(Arrays.asList("ins 0 10", "ins 10 1"), calls);
        assertEquals(11, presenter.pageStore.getSize());
        String idle = "NotLoading NotLoading", append = "NotLoading Loading";
        // The initial refresh shows as Loading. Each of the two appends then goes to Loading and
        // back to idle.
        assertEquals(Arrays.asList("Loading NotLoading", idle, append, idle, append, idle), states);
    }

    @Test
    public void failedPageGivesLoadError() throws Exception {
        Calls calls = new Calls();
        PageLoader<Post> loader = categoryPosts(99, new ArrayList<>());
        PagingDiffer differ = submit(new Pager<Post>(new ScrollWindow(), () -> loader), calls, new ArrayList<>());
        // The first page's 404 lands in the tracker's refresh state as a LoadError wrapping the
        // HttpException, and no rows are inserted.
        LoadState refresh = differ.presenter.loadStateTracker.state.getValue().source.refresh;
        assertEquals(404, ((HttpException) ((LoadError) refresh).getError()).code());
        assertTrue(calls.isEmpty());
    }
}
