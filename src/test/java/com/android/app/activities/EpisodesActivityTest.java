/*
 * Drives EpisodesActivity for post 4 against StandInServer. Before each test, the post's scrap
 * config is fetched and the episode-order and episode-watched keys are reset, so the list starts
 * newest first and unwatched. Each Kotlin suspend call goes through PrefsKt.runBlocking with the
 * continuation c. start passes the id, title and config as JSON extras, then empties the
 * started-activity queue. The assertions that follow therefore see only intents that taps start.
 */
package com.android.app.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;
import api.ContentApi;
import app.dialogs.ServersSheetFragment;
import app.dialogs.VideoDialogFragment;
import app.prefs.GetWatched;
import app.prefs.IsEpisodesReversed;
import app.prefs.PrefsHolder;
import app.prefs.PrefsKt;
import com.android.app.R;
import com.android.app.Waits;
import com.android.app.models.Request;
import com.android.app.models.ScrapConfig;
import com.android.app.network.responses.PostResponse;
import com.google.gson.Gson;
import network.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpisodesActivityTest {
    private final PrefsHolder prefs = new PrefsHolder(RuntimeEnvironment.getApplication());
    private ScrapConfig config;

    @Before
    public void reset() throws Exception {
        StandInServer.ensureStarted();
        // This is the same config the app would get for post 4, so the failure test can copy its
        // servers and alter only the episodes request.
        config = PrefsKt.<PostResponse>runBlocking(c -> ContentApi.getService().getPost(4, c)).getScrapConfig();
        PrefsKt.runBlocking(c -> prefs.getPrefs().putBoolean("EPISODES_ORDER", false, c));
        PrefsKt.runBlocking(c -> prefs.getPrefs().putBoolean("WATCHED_EPISODE_4_2", false, c));
    }

    private static EpisodesActivity start(ScrapConfig config) {
        EpisodesActivity activity = Robolectric.buildActivity(EpisodesActivity.class, new Intent().putExtra("POST_ID", 4)
                .putExtra("POST_TITLE", "The Quiet Orbit").putExtra("SCRAP_CONFIG", new Gson().toJson(config))).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    /**
     * i is a child index among the laid-out rows, not an adapter position, so it follows the
     * current sort order.
     */
    private static String row(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.number)).getText().toString();
    }

    @Test
    public void episodesServersAndPlayer() {
        EpisodesActivity episodes = start(config);
        ViewGroup list = episodes.binding.recyclerView;
        Waits.until(() -> list.getChildCount() == 3);
        assertEquals("The Quiet Orbit", episodes.binding.title.getText().toString());
        // In default order the first row is episode 3. After the order tap it is 1, and the
        // reversed preference is stored.
        assertEquals("3", row(list, 0));
        episodes.binding.order.performClick();
        Waits.idle(50);
        assertEquals("1", row(list, 0));
        assertTrue(PrefsKt.runBlocking(c -> new IsEpisodesReversed(prefs).invoke(c)));

        // After reversal the rows read 1, 2, 3, so child 1 is episode 2. Its servers sheet is
        // tagged with the post id "4".
        list.getChildAt(1).performClick();
        Waits.until(() -> episodes.getFragmentManager().findFragmentByTag("4") != null);
        ServersSheetFragment sheet = (ServersSheetFragment) episodes.getFragmentManager().findFragmentByTag("4");
        assertEquals("2", sheet.episode.getNumber());
        assertEquals(3, sheet.servers.size());
        Waits.until(() -> ((ViewGroup) sheet.binding.recyclerView).getChildCount() == 3);
        ((ViewGroup) sheet.binding.recyclerView).getChildAt(2).performClick();
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.player.PlayerActivity", player.getComponent().getClassName());
        assertTrue(player.getStringExtra("link").endsWith("stream/quiet-orbit/1/2/4-2-3.raw.m3u8"));
        assertTrue(PrefsKt.runBlocking(c -> new GetWatched(prefs, "4", "2").invoke(c)));
        Waits.until(() -> (((TextView) list.getChildAt(1).findViewById(R.id.number)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // With no such player installed, the player sheet opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Child 0 is episode 1 in reversed order. The new sheet's binding may still be null when
        // it is first found, hence the extra check.
        list.getChildAt(0).performClick();
        Waits.until(() -> episodes.getFragmentManager().findFragmentByTag("4") != null);
        ServersSheetFragment again = (ServersSheetFragment) episodes.getFragmentManager().findFragmentByTag("4");
        Waits.until(() -> again.binding != null && ((ViewGroup) again.binding.recyclerView).getChildCount() == 3);
        ((ViewGroup) again.binding.recyclerView).getChildAt(0).performClick();
        Waits.until(() -> episodes.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoDialogFragment));
        // The failed player start leaves no recorded intent; a VideoDialogFragment is shown in its
        // place.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        episodes.binding.back.performClick();
        assertTrue(episodes.isFinishing());
    }

    @Test
    public void failedPageShowsSnackbar() {
        // Appending "404" gives an episodes URL the server does not serve, while the rest of the
        // config stays valid.
        Request missing = new Request(config.getEpisodes().getJs(), config.getEpisodes().getUrl() + "404", config.getEpisodes().getHeaders());
        EpisodesActivity episodes = start(new ScrapConfig(missing, config.getServers(), config.getServer(), 1, "m"));
        String error = episodes.getString(R.string.error);
        ViewGroup content = episodes.findViewById(android.R.id.content);
        // The error bar joins the activity's content view as a second child, and no episode rows
        // are ever added.
        Waits.until(() -> content.getChildCount() == 2);
        assertEquals(error, ((TextView) content.getChildAt(1)).getText().toString());
        assertEquals(0, episodes.binding.recyclerView.getChildCount());
    }
}
