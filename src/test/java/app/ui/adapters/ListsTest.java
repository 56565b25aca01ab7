/*
 * Drives the app's list screens under Robolectric and checks what each RecyclerView row shows and
 * which Intent a tap on it starts. The helpers build on each other: row waits for a list to reach
 * a row count and returns one row, and text and loaded read a row's views. tap, opens, opensUrl
 * and post click a row and check the next started activity. Data comes from requests made after
 * StandInServer.ensureStarted in the setup, or from extras and preferences the test writes itself.
 */
package app.ui.adapters;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Observable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import api.ContentApi;
import app.dialogs.ServersSheetFragment;
import app.paging.*;
import app.prefs.*;
import com.android.app.*;
import com.android.app.activities.*;
import com.android.app.models.*;
import com.android.app.network.responses.PostResponse;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import network.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import viewmodel.SearchViewModel;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Before
    public void server() throws Exception {
        StandInServer.ensureStarted();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Row i once the list has n rows (a measure applies the adapter's changes). */
    public static View row(RecyclerView rv, int n, int i) {
        // Waits for exactly n children rather than at least n, so a list that shrinks, as in the
        // rebinding check, can be awaited too.
        Waits.until(() -> { rv.measure(0, 0); return rv.getChildCount() == n; });
        return rv.getChildAt(i);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static void loaded(View v, int id) {
        // Polls until the ImageView holds any drawable; image checks on a row are made only after
        // this.
        Waits.until(() -> ((ImageView) v.findViewById(id)).getDrawable() != null);
    }

    static Intent tap(View row) {
        row.performClick();
        // Returns the oldest started-activity Intent not yet read, so an Intent started earlier
        // and never read would come back instead of this tap's.
        return shadowOf(getApplication()).getNextStartedActivity();
    }

    public static void opensUrl(View row, String url) {
        Intent i = tap(row);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    static Intent opens(View row, Class<?> screen) {
        Intent i = tap(row);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static void post(View row, int id) {
        // Post screens receive the post id as the int extra POST_ID; a missing extra reads as 0
        // and fails the check.
        assertEquals(id, opens(row, PostActivity.class).getIntExtra("POST_ID", 0));
    }

    @Test
    public void homeSectionsAndCategories() {
        HomeActivity a = start(HomeActivity.class, new Intent());
        // The sections list must reach 3 rows; the third is Top rated, and its nested posts list
        // is read as a second RecyclerView.
        View top = row(a.postFragment.binding.sections, 3, 2);
        assertEquals("Top rated", text(top, R.id.title));
        View post = row(top.findViewById(R.id.posts), 5, 4);
        loaded(post, R.id.poster);
        assertEquals("13+", text(post, R.id.age));
        post(post, 9);
        View drama = row(a.categoryFragment.binding.postsList, 5, 1);
        assertEquals("Drama", text(drama, R.id.name));
        Intent i = opens(drama, CategoryActivity.class);
        assertEquals(2, i.getIntExtra("CATEGORY_ID", 0));
        assertEquals("Drama", i.getStringExtra("CATEGORY_TITLE"));
    }

    @Test
    public void postSeasonsRelatedSimilar() {
        // For post 1, the seasons, related and similar lists each hold two rows. The second season
        // opens post 2 and the second related post opens post 10.
        PostActivity a = start(PostActivity.class, new Intent().putExtra("POST_ID", 1));
        View season = row(a.binding.seasons, 2, 1);
        assertEquals("Night Harbor: Second Tide", text(season, R.id.title));
        loaded(season, R.id.poster);
        post(season, 2);
        View related = row(a.binding.related, 2, 1);
        assertEquals(View.VISIBLE, related.findViewById(R.id.age_block).getVisibility());
        post(related, 10);
        post(row(a.binding.similar, 2, 0), 9);
        // The same post without poster and age: the row is rebound.
        View first = row(a.binding.related, 2, 0);
        loaded(first, R.id.poster);
        ((MultiTypeAdapter) a.binding.related.getAdapter()).submitList(Arrays.asList(new Post(2, null, " ")));
        row(a.binding.related, 1, 0);
        assertEquals(View.GONE, first.findViewById(R.id.age_block).getVisibility());
        assertNull(((ImageView) first.findViewById(R.id.poster)).getDrawable());
    }

    @Test
    public void providersSiteColourIconUrl() {
        String icon = ApiSettings.getBaseUrl() + "posters/icon.png";
        Providers data = new Providers(Arrays.asList(new Provider(1, "One", "https://one.example/w", "#d32f2f", icon),
                new Provider(2, "Two", "https://two.example/w", null, null)));
        ProvidersActivity a = start(ProvidersActivity.class, new Intent().putExtra("INTENT_DATA", new Gson().toJson(data)));
        View one = row(a.binding.recyclerView, 2, 0), two = a.binding.recyclerView.getChildAt(1);
        assertEquals("One", text(one, R.id.site));
        assertEquals("https://two.example/w", text(two, R.id.url));
        // The provider's hex colour string becomes the icon card's background colour.
        assertEquals(Color.parseColor("#d32f2f"), ((ColorDrawable) one.findViewById(R.id.icon_card).getBackground()).getColor());
        loaded(one, R.id.icon);
        // A provider with a null colour and icon gets no icon drawable, but its URL is still shown
        // and opened.
        assertNull(((ImageView) two.findViewById(R.id.icon)).getDrawable());
        opensUrl(two, "https://two.example/w");
    }

    @Test
    public void episodesWatchedLookAndServers() {
        PrefsHolder h = new PrefsHolder(getApplication());
        // The store lasts for the whole process, so the order flag and WATCHED_EPISODE_3_2 are
        // written explicitly before SetWatched marks "3"/"1".
        PrefsKt.runBlocking(c -> new SetEpisodesReversed(h, false).invoke(c));
        PrefsKt.runBlocking(c -> h.getPrefs().putBoolean("WATCHED_EPISODE_3_2", false, c));
        PrefsKt.runBlocking(c -> new SetWatched(h, "3", "1").invoke(c));
        ScrapConfig config = PrefsKt.<PostResponse>runBlocking(c -> ContentApi.getService().getPost(3, c)).getScrapConfig();
        EpisodesActivity a = start(EpisodesActivity.class, new Intent().putExtra("POST_ID", 3).putExtra("SCRAP_CONFIG", new Gson().toJson(config)));
        // With reversed off, row 0 holds episode 2 and row 1 holds episode 1.
        View second = row(a.binding.recyclerView, 2, 0);
        TextView two = second.findViewById(R.id.number), one = a.binding.recyclerView.getChildAt(1).findViewById(R.id.number);
        assertEquals("2", two.getText().toString());
        // The watched episode has paint flag bit 0x10 set and the watched colour; the unwatched
        // one has neither.
        assertEquals(0x10, one.getPaintFlags() & 0x10);
        assertEquals(a.getColor(R.color.watched), one.getCurrentTextColor());
        assertEquals(0, two.getPaintFlags() & 0x10);
        assertEquals(a.getColor(R.color.text_primary), two.getCurrentTextColor());
        second.performClick();
        // Tapping an episode adds a ServersSheetFragment tagged "3", which is polled for because
        // it does not appear at once.
        Waits.until(() -> a.getFragmentManager().findFragmentByTag("3") != null);
        ServersSheetFragment sheet = (ServersSheetFragment) a.getFragmentManager().findFragmentByTag("3");
        assertEquals(new Episode("3-2", "2"), sheet.episode);
        assertEquals("Beta", text(row((RecyclerView) sheet.binding.recyclerView, 2, 1), R.id.name));
    }

    @Test
    public void diffRules() {
        Gson gson = new Gson();
        Post p = new Post(1, "x", "7+");
        Object[][] cases = {
            {new Category(1, "A"), new Category(1, "B"), new Category(2, "A")},
            {new Episode("e1", "1"), new Episode("e1", "2"), new Episode("e2", "1")},
            {p, new Post(1, null, "7+"), new Post(2, "x", "7+")},
            {new Provider(1, "s", "u", null, null), new Provider(1, "t", "u", null, null), new Provider(2, "s", "u", null, null)},
            {new Season(1, "a", null), new Season(1, "b", null), new Season(2, "a", null)},
            {new Section("A", Arrays.asList(p)), new Section("A", Arrays.asList()), new Section("B", Arrays.asList(p))},
            {new Server("s1", "n", "sub"), new Server("s1", "n", "dub"), new Server("s2", "n", "sub")}};
        for (int type = 0; type < cases.length; type++) {
            Object[] t = cases[type];
            // The callback is chosen by index, so each row of cases must sit at the index of the
            // type it tests. In each row, t[0] must match a Gson round-trip copy by value, t[1]
            // keeps the identity but changes the content, and t[2] changes the identity.
            ItemDiffCallback diff = new ItemDiffCallback(type);
            Object copy = gson.fromJson(gson.toJson(t[0]), t[0].getClass());
            assertTrue(diff.areItemsTheSame(t[0], copy) && diff.areContentsTheSame(t[0], copy));
            assertTrue(diff.areItemsTheSame(t[0], t[1]));
            assertFalse(diff.areContentsTheSame(t[0], t[1]));
            assertFalse(diff.areItemsTheSame(t[0], t[2]));
        }
    }

    @Test
    public void pagingAdapterAndFirstInsert() throws Exception {
        CategoryActivity a = start(CategoryActivity.class, new Intent().putExtra("CATEGORY_ID", 2));
        PostPagingAdapter adapter = new PostPagingAdapter(new ItemClickAdapter(1, a));
        // mObservers is read by reflection from the adapter's Observable, so the number of
        // registered observers can be checked after the list attaches.
        Field field = Observable.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        List<?> observers = (List<?>) field.get(adapter.mObservable);
        // The policy field is 3 before any data arrives and 1 after the first page is inserted.
        assertEquals(3, adapter.mStateRestorationPolicy);
        RecyclerView rv = a.binding.recyclerView;
        rv.setAdapter(adapter);
        PagingComponents pages = new SearchViewModel().search("");
        // Launched in MainScope rather than run with runBlocking, so the test goes on to wait for
        // rows while the submission is still in progress.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> adapter.submitData(pages, c));
        View last = row(rv, 12, 11);
        assertEquals(1, adapter.mStateRestorationPolicy);
        assertEquals(1, observers.size());
        assertEquals("0+", text(last, R.id.age));
        loaded(last, R.id.poster);
        post(last, 12);
    }
}
