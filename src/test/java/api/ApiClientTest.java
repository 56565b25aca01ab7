/*
 * Checks the ContentApi service against the StandInServer's data. The server is started once for
 * the class. Each suspending endpoint is then called synchronously from Java, and titles, names
 * and post ids are compared. Paged endpoints are checked for how pages are sliced, and an unknown
 * post id for an HTTP 404.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.app.models.Post;
import com.android.app.network.responses.CategoriesResponse;
import com.android.app.network.responses.ConfigResponse;
import com.android.app.network.responses.HomeResponse;
import com.android.app.network.responses.PostResponse;
import com.android.app.network.responses.PostsResponse;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import network.ApiSettings;
import network.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;

/** Answers hold what stubs/server/data.json holds. Robolectric: kotlinx probes android.os.Build. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static ContentApi api;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.ensureStarted();
        api = ContentApi.getService();
        base = ApiSettings.getBaseUrl();
    }

    /**
     * Bridges a suspend function into Java: runBlocking starts a coroutine, hands its continuation
     * to f and blocks until the result is ready. An HttpException thrown inside reaches the
     * caller.
     */
    private static <T> T call(Function1<Continuation<? super T>, Object> f) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> f.invoke(c));
    }

    /**
     * Reduces a posts response to its ids, so order and membership compare as plain lists.
     */
    private static List<Integer> posts(Function1<Continuation<? super PostsResponse>, Object> f) throws InterruptedException {
        return ids(call(f).getPosts());
    }

    private static List<Integer> ids(List<Post> posts) {
        return posts.stream().map(Post::getId).collect(Collectors.toList());
    }

    @Test
    public void homeConfigCategoriesAndFavourites() throws Exception {
        HomeResponse home = call(c -> api.getHome(c));
        assertEquals("The Quiet Orbit", home.getFeatured().getTitle());
        // Poster paths come back joined to the server's base URL, so the expected value is built
        // from base.
        assertEquals(base + "posters/green.png", home.getFeatured().getPoster());
        assertEquals("Top rated", home.getSections().get(2).getName());
        assertEquals(List.of(4, 7, 1, 11), ids(home.getSections().get(0).getPosts()));
        assertEquals("welcome-1", ApiClientTest.<ConfigResponse>call(c -> api.getConfig(c)).getMessages().get(0).getId());
        assertEquals("Drama", ApiClientTest.<CategoriesResponse>call(c -> api.getCategories(c)).getCategories().get(1).getName());
        assertEquals(List.of(4, 1, 7), posts(c -> api.getFavorites(c)));
    }

    @Test
    public void pagedCallsSliceWhatMatches() throws Exception {
        // Category 2 matches eleven posts: page 1 holds ten and page 2 the last one. Page 3, past
        // the end, is empty rather than an error.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 9, 10, 11), posts(c -> api.getCategoryPosts(2, 1, c)));
        assertEquals(List.of(12), posts(c -> api.getCategoryPosts(2, 2, c)));
        assertEquals(List.of(), posts(c -> api.getCategoryPosts(2, 3, c)));
        // An upper-case query finds three posts, which all fit on page 1, so page 2 is empty.
        assertEquals(List.of(1, 2, 10), posts(c -> api.search("HARBOR", 1, c)));
        assertEquals(List.of(), posts(c -> api.search("HARBOR", 2, c)));
        // getPostsByIds keeps the requested order, 10 before 1. The id 99, which has no post, is
        // dropped.
        assertEquals(List.of(10, 1), posts(c -> api.getPostsByIds("10,1,99", c)));
    }

    @Test
    public void postDetailsAndUnknownId() throws Exception {
        PostResponse post = call(c -> api.getPost(1, c));
        assertEquals("Night Harbor: Second Tide", post.getSeasons().get(1).getTitle());
        assertEquals(List.of(2, 10), ids(post.getRelated()));
        assertEquals(List.of(9, 4), ids(post.getSimilar()));
        // The share text comes back with its %app_name% placeholder still in it.
        assertTrue(post.getShare().contains("%app_name%"));
        assertNull(post.getProviders());
        assertFalse(post.isDemo());
        post = call(c -> api.getPost(12, c));
        assertTrue(post.isDemo());
        assertEquals("ViewTwo", post.getProviders().get(1).getSite());
        // fail() is reached only if the unknown id returns normally. The 404 arrives as retrofit's
        // HttpException.
        try {
            call(c -> api.getPost(99, c));
            fail();
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
