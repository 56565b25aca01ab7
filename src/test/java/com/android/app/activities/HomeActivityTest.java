/*
 * Tests HomeActivity against StandInServer. Before each test the "welcome-1" message is marked
 * unseen and my list is set to ids 9 and 2. The activity is then built, and setup waits for the
 * home post fragment's three sections so data has loaded before any tap. tab clicks a bottom-bar
 * id and runs the looper 50 ms, letting visibility and scroll changes apply. The tests cover the
 * one-time message sheet, tab panes and reselect-to-top, the my-list reload flag, and the delayed
 * search with refresh and clear.
 */
package com.android.app.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.android.app.R;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.dialogs.MessageDialogFragment;
import app.prefs.GetMessageSeen;
import app.prefs.IsMyListReload;
import app.prefs.PrefsHolder;
import app.prefs.PrefsKt;
import app.prefs.SetMyList;
import app.ui.adapters.PostPagingAdapter;
import com.android.app.Waits;
import java.util.Arrays;
import network.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import search.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;
    private PrefsHolder prefs;

    @Before
    public void start() throws Exception {
        StandInServer.ensureStarted();
        prefs = new PrefsHolder(RuntimeEnvironment.getApplication());
        PrefsKt.runBlocking(c -> prefs.getPrefs().putBoolean("MESSAGE_SEEN_welcome-1", false, c));
        PrefsKt.runBlocking(c -> new SetMyList(prefs, Arrays.asList("9", "2")).invoke(c));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Waits.until(() -> home.postFragment.binding.sections.getChildCount() == 3);
    }

    /**
     * The sheet is found by the message id as its tag. This gives null once it is closed or when
     * it was never shown.
     */
    private MessageDialogFragment message(HomeActivity activity) {
        return (MessageDialogFragment) activity.getFragmentManager().findFragmentByTag("welcome-1");
    }

    private void tab(int id) {
        home.findViewById(id).performClick();
        Waits.idle(50);
    }

    @Test
    public void startShowsHomeAndTheUnseenMessageOnce() {
        assertEquals("The Quiet Orbit", home.postFragment.binding.title.getText().toString());
        // The activity asks for a permission while it starts, which is seen here through its
        // request code.
        assertEquals(112, shadowOf(home).getLastRequestedPermission().requestCode);
        Waits.until(() -> message(home) != null && message(home).binding != null);
        MessageDialogFragment sheet = message(home);
        assertEquals("Welcome", ((TextView) sheet.binding.titleText).getText().toString());
        // The action button starts a view intent for the message's link, read back from the
        // recorded intents.
        sheet.binding.actionButton.performClick();
        assertEquals("https://example.org/news", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Closing removes the sheet and stores the message as seen under its id.
        sheet.binding.closeIcon.performClick();
        Waits.idle(50);
        assertNull(message(home));
        assertTrue(PrefsKt.runBlocking(c -> new GetMessageSeen(prefs, "welcome-1").invoke(c)));
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Waits.until(() -> again.postFragment.binding.sections.getChildCount() == 3);
        // The extra 300 ms gives a second sheet time to appear if it were going to, so the null
        // check shows the message is shown only once.
        Waits.idle(300);
        assertNull(message(again));
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void tabsShowOnePaneAndReselectingScrollsToTop() {
        FrameLayout[] panes = {home.binding.homeFragment, home.binding.moviesFragment, home.binding.seriesFragment,
                home.binding.searchFragment, home.binding.myListFragment};
        int[] ids = {R.id.home, R.id.categories, R.id.favorites, R.id.search, R.id.my_list};
        // Tabs are visited from last to first, so the loop ends on home. At each step only the
        // matching pane is VISIBLE and the rest are GONE; for example, i = 4 (my_list) leaves only
        // myListFragment shown.
        for (int i = ids.length - 1; i >= 0; i--) {
            tab(ids[i]);
            for (int p = 0; p < panes.length; p++) assertEquals(p == i ? View.VISIBLE : View.GONE, panes[p].getVisibility());
        }
        assertSame(home.postFragment, home.currentFragment);
        home.postFragment.binding.scrollView.scrollTo(0, 300);
        assertTrue(home.postFragment.binding.scrollView.getScrollY() > 0);
        // Selecting the tab that is already current scrolls its content back to the top instead of
        // switching.
        tab(R.id.home);
        assertEquals(0, home.postFragment.binding.scrollView.getScrollY());
        tab(R.id.categories);
        Waits.until(() -> home.categoryFragment.binding.postsList.getChildCount() == 5);
        home.categoryFragment.binding.postsList.scrollTo(0, 200);
        // The first categories tap switched panes, so this second one is a reselect and resets the
        // scroll.
        tab(R.id.categories);
        assertEquals(0, home.categoryFragment.binding.postsList.getScrollY());
        // A category tap opens its posts.
        home.categoryFragment.binding.postsList.getChildAt(1).performClick();
        Intent category = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, category.getIntExtra("CATEGORY_ID", 0));
        assertEquals("Drama", category.getStringExtra("CATEGORY_TITLE"));
        tab(R.id.favorites);
        Waits.until(() -> home.favoritePostFragment.binding.postsList.getChildCount() == 3);
        home.favoritePostFragment.binding.postsList.getChildAt(2).performClick();
        assertEquals(7, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("POST_ID", 0));
    }

    @Test
    public void myListReloadsOnceWhenFlagged() {
        tab(R.id.my_list);
        ViewGroup list = home.historyFragment.binding.recyclerView;
        // Two rows for the stored ids 9 and 2, in stored order, so child 0 opens post 9. Loading
        // clears the reload flag.
        Waits.until(() -> list.getChildCount() == 2);
        assertFalse(PrefsKt.runBlocking(c -> new IsMyListReload(prefs).invoke(c)));
        list.getChildAt(0).performClick();
        assertEquals(9, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("POST_ID", 0));
        // Saved elsewhere: the flag is up, so the next selection reloads and clears it.
        PrefsKt.runBlocking(c -> new SetMyList(prefs, Arrays.asList("9")).invoke(c));
        tab(R.id.my_list);
        Waits.until(() -> list.getChildCount() == 1);
        assertFalse(PrefsKt.runBlocking(c -> new IsMyListReload(prefs).invoke(c)));
        // Writing the raw MY_LIST JSON skips SetMyList, so the flag stays down. The next reselect
        // does not reload, and one row remains although two ids are stored.
        PrefsKt.runBlocking(c -> prefs.getPrefs().putString("MY_LIST", "{\"ids\":[\"9\",\"2\"]}", c));
        tab(R.id.my_list);
        Waits.idle(300);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void searchPagesTheQueryAfterThePause() {
        tab(R.id.search);
        SearchFragment search = home.searchFragment;
        // The clear button appears as soon as there is text. The query itself only runs after a
        // pause, so after 100 ms there is still no adapter.
        search.searchInput.setText("night");
        assertEquals(View.VISIBLE, search.binding.clearBtn.getVisibility());
        Waits.idle(100);
        assertNull(search.postsAdapter);
        Waits.until(() -> search.postsAdapter != null && search.postsAdapter.getItemCount() == 2);
        Waits.until(() -> ((ViewGroup) search.binding.postsRecyclerView).getChildCount() == 2 && search.binding.loader.getVisibility() == View.GONE);
        ((ViewGroup) search.binding.postsRecyclerView).getChildAt(1).performClick();
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("POST_ID", 0));
        // Pulling the results down runs the search again.
        PostPagingAdapter first = search.postsAdapter;
        View swipe = search.binding.swipeRefresh;
        // These events form a downward drag at x = 50 from y = 5 to 600, enough for the
        // swipe-refresh layout to refresh. The refresh builds a new adapter instance.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        assertNotSame(first, search.postsAdapter);
        Waits.until(() -> search.postsAdapter.getItemCount() == 2);
        // A query of only spaces empties the results rather than searching.
        search.searchInput.setText("   ");
        Waits.until(() -> search.postsAdapter.getItemCount() == 0 && ((ViewGroup) search.binding.postsRecyclerView).getChildCount() == 0);
        search.searchInput.setText("quiet");
        // Clearing before the pause elapses means "quiet" is never searched: 700 ms later the
        // count is still 0.
        search.binding.clearBtn.performClick();
        assertEquals("", search.searchInput.getText().toString());
        assertEquals(View.GONE, search.binding.clearBtn.getVisibility());
        Waits.idle(700);
        assertEquals(0, search.postsAdapter.getItemCount());
    }
}
