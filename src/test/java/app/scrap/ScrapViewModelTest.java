/*
 * Runs the scraping view model's three fetch steps against the scrap config of post 4, which
 * ContentApi returns. Episodes are fetched first, one of them goes to the servers step, and that
 * episode with one of its servers goes to the video step. Each step publishes a Resource into the
 * model's matching getter, which the test reads back for data, loading state and error. The second
 * test feeds scripts that yield nothing, and a page that fails, to check the error each step
 * reports.
 */
package app.scrap;

import static org.junit.Assert.*;

import api.ContentApi;
import app.prefs.PrefsKt;
import com.android.app.models.Episode;
import com.android.app.models.Request;
import com.android.app.models.Resource;
import com.android.app.models.ScrapConfig;
import com.android.app.models.Server;
import com.android.app.network.responses.PostResponse;
import com.android.app.network.responses.VideoResponse;
import java.net.URLEncoder;
import java.util.List;
import kotlin.Pair;
import network.ApiSettings;
import network.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrapViewModelTest {
    private final ScrapViewModel model = new ScrapViewModel();
    private ScrapConfig config;

    @Before
    public void setUp() throws Exception {
        StandInServer.ensureStarted();
        config = PrefsKt.<PostResponse>runBlocking(c -> ContentApi.getService().getPost(4, c)).getScrapConfig();
    }

    /**
     * Replaces a request's script with js, URL-encoded as UTF-8, and keeps its page URL and
     * headers. For example, "'[]'" makes the page script return an empty list.
     */
    private static Request script(String js, Request page) throws Exception {
        return new Request(URLEncoder.encode(js, "UTF-8"), page.getUrl(), page.getHeaders());
    }

    @Test
    public void fetchesEpisodesServersAndVideo() {
        PrefsKt.runBlocking(c -> FetchEpisodesBlockKt.fetchEpisodes(model, config.getEpisodes(), c));
        Resource<List<Episode>> episodes = model.getEpisodes().getValue();
        assertFalse(episodes.isLoading());
        // Index 2 is the third episode, with id "4-3" and number "3". The same object is carried
        // into the servers and video steps.
        assertEquals(new Episode("4-3", "3"), episodes.getData().get(2));

        Episode episode = episodes.getData().get(2);
        PrefsKt.runBlocking(c -> new FetchServersBlock(model, config.getServers(), episode, null).invoke(null, c));
        Pair<Episode, List<Server>> servers = model.getServers().getValue().getData();
        // assertSame: the result pair carries the very Episode instance that was passed in.
        assertSame(episode, servers.getFirst());
        assertEquals(new Server("4-3-2", "Gamma", "raw"), servers.getSecond().get(1));

        Server server = servers.getSecond().get(1);
        PrefsKt.runBlocking(c -> FetchServerBlockKt.fetchServer(model, config.getServer(), server, config.getSeason(), config.getMediaId(), episode, c));
        Resource<Pair<Episode, VideoResponse>> video = model.getServer().getValue();
        assertNull(video.getError());
        // The expected stream URL holds the episode number 3, the server id 4-3-2 and its type
        // raw, under the API base URL.
        assertEquals(ApiSettings.getBaseUrl() + "stream/quiet-orbit/1/3/4-3-2.raw.m3u8", video.getData().getSecond().getData());
    }

    @Test
    public void emptyScriptResultsAndFailedPagesGiveErrors() throws Exception {
        Episode episode = new Episode("4-1", "1");
        Server server = new Server("4-1-1", "Alpha", "sub");
        Request noEpisodes = script("'[]'", config.getEpisodes());
        PrefsKt.runBlocking(c -> FetchEpisodesBlockKt.fetchEpisodes(model, noEpisodes, c));
        // Each step reports its own message when its script result is empty: an empty JSON array
        // for episodes and for servers, a blank string for the embed.
        assertEquals(new Resource<>(false, null, "NO EPISODES"), model.getEpisodes().getValue());
        Request noServers = script("'[]'", config.getServers());
        PrefsKt.runBlocking(c -> FetchServersBlockKt.fetchServers(model, noServers, episode, c));
        assertEquals(new Resource<>(false, null, "NO SERVERS"), model.getServers().getValue());
        Request noEmbed = script("' '", config.getServer());
        PrefsKt.runBlocking(c -> FetchServerBlockKt.fetchServer(model, noEmbed, server, 1, "m", episode, c));
        assertEquals(new Resource<>(false, null, "NO EMBED"), model.getServer().getValue());

        // Keeps the same script and headers but appends "404" to the page URL, so the page request
        // itself fails.
        Request missing = new Request(config.getEpisodes().getJs(), config.getEpisodes().getUrl() + "404", config.getEpisodes().getHeaders());
        PrefsKt.runBlocking(c -> FetchEpisodesBlockKt.fetchEpisodes(model, missing, c));
        assertFalse(model.getEpisodes().getValue().isLoading());
        // A failed page still ends loading and carries no data, and its error text includes the
        // status 404.
        assertTrue(model.getEpisodes().getValue().getError().contains("404"));
        assertNull(model.getEpisodes().getValue().getData());
    }
}
