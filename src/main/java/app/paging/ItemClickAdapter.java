/*
 * Turns a click on a list item into the matching screen's action. Each instance wraps one receiver
 * (an activity, fragment, view holder or sheet), and its kind picks both the reflective metadata
 * passed to FunctionReferenceImpl and the branch that invoke runs. Post clicks go through
 * dispatchPostClick, which opens the post by id through Navigator. Episodes start a server fetch,
 * seasons and providers open an item or a URL, servers notify the sheet's listener, and categories
 * launch CategoryActivity.
 */
package app.paging;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.android.app.activities.CategoryActivity;
import com.android.app.activities.EpisodesActivity;
import com.android.app.activities.PostActivity;
import com.android.app.activities.ProvidersActivity;
import com.android.app.models.Category;
import com.android.app.models.Episode;
import com.android.app.models.Post;
import com.android.app.models.Provider;
import com.android.app.models.Request;
import com.android.app.models.ScrapConfig;
import com.android.app.models.Season;
import com.android.app.models.Server;

import app.dialogs.ServersSheetFragment;
import app.scrap.FetchServersBlock;
import app.scrap.ScrapViewModel;
import app.ui.adapters.LinearViewHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import search.BaseFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import navigation.Navigator;
import kotlin.jvm.internal.Intrinsics;
import search.CategoryFragment;
import search.FavoritePostFragment;
import search.HistoryFragment;
import search.PostFragment;
import search.SearchFragment;

// Bound function reference; kind selects which receiver's handler is called.
public final class ItemClickAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * Chosen at construction and used by invoke and dispatchPostClick; it must match the
     * receiver's actual type, or the casts in those branches throw ClassCastException.
     */
    public final int kind;

    public ItemClickAdapter(int kind, Object obj) {
        // Arity 1, the bound receiver obj, then the reflective owner, name and JVM signature
        // derived from kind; flags 0.
        super(1, obj, ownerOf(kind), nameOf(kind), signatureOf(kind), 0);
        this.kind = kind;
    }

    /**
     * Kinds 1 to 14 map to the class whose handleItemClick the reference stands for; kind 0 and
     * any other value map to CoroutineFactory.
     */
    private static Class<?> ownerOf(int kind) {
        switch (kind) {
            case 1: return CategoryActivity.class;
            case 2: return EpisodesActivity.class;
            case 3: case 4: case 5: return PostActivity.class;
            case 6: return ProvidersActivity.class;
            case 7: return LinearViewHolder.class;
            case 8: return ServersSheetFragment.class;
            case 9: return CategoryFragment.class;
            case 10: return PostFragment.class;
            case 11: return FavoritePostFragment.class;
            case 12: return HistoryFragment.class;
            case 13: case 14: return SearchFragment.class;
            default: return CoroutineFactory.class;
        }
    }

    /**
     * Every kind from 1 to 14 names handleItemClick; all others name create.
     */
    private static String nameOf(int kind) {
        switch (kind) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14:
                return "handleItemClick";
            default: return "create";
        }
    }

    /**
     * The signature records the clicked model type: Episode for 2, Season for 3, Provider for 6,
     * Server for 8, Category for 9, and Post for the remaining kinds from 1 to 14.
     */
    private static String signatureOf(int kind) {
        switch (kind) {
            case 1: return "handleItemClick(Lcom/android/app/models/Post;)V";
            case 2: return "handleItemClick(Lcom/android/app/models/Episode;)V";
            case 3: return "handleItemClick(Lcom/android/app/models/Season;)V";
            case 4: case 5: return "handleItemClick(Lcom/android/app/models/Post;)V";
            case 6: return "handleItemClick(Lcom/android/app/models/Provider;)V";
            case 7: return "handleItemClick(Lcom/android/app/models/Post;)V";
            case 8: return "handleItemClick(Lcom/android/app/models/Server;)V";
            case 9: return "handleItemClick(Lcom/android/app/models/Category;)V";
            case 10: case 11: case 12: case 13: case 14: return "handleItemClick(Lcom/android/app/models/Post;)V";
            default: return "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
        }
    }

    /**
     * Handles the Post kinds 1, 4, 5, 7 and 10 to 14. Activities open the post by id through
     * Navigator.openItem, fragments through openItemFromFragment, and kind 7 forwards the post to
     * the view holder's onItemClick. The getClass() calls make a null receiver fail at once with a
     * NullPointerException.
     */
    public final void dispatchPostClick(Post post) {
        switch (kind) {
            case 1: { Intrinsics.checkNotNullParameter(post, "p0"); CategoryActivity activity = (CategoryActivity) receiver; activity.getClass(); Navigator.openItem(activity, post.getId()); break; }
            case 4: { Intrinsics.checkNotNullParameter(post, "p0"); PostActivity activity = (PostActivity) receiver; activity.getClass(); Navigator.openItem(activity, post.getId()); break; }
            case 5: { Intrinsics.checkNotNullParameter(post, "p0"); PostActivity activity = (PostActivity) receiver; activity.getClass(); Navigator.openItem(activity, post.getId()); break; }
            case 7: { Intrinsics.checkNotNullParameter(post, "p0"); ((LinearViewHolder) receiver).onItemClick.invoke(post); break; }
            case 10: { Intrinsics.checkNotNullParameter(post, "p0"); PostFragment fragment = (PostFragment) receiver; fragment.getClass(); Navigator.openItemFromFragment(fragment, post.getId()); break; }
            case 11: { Intrinsics.checkNotNullParameter(post, "p0"); FavoritePostFragment fragment = (FavoritePostFragment) receiver; fragment.getClass(); Navigator.openItemFromFragment(fragment, post.getId()); break; }
            case 12: { Intrinsics.checkNotNullParameter(post, "p0"); HistoryFragment fragment = (HistoryFragment) receiver; fragment.getClass(); Navigator.openItemFromFragment(fragment, post.getId()); break; }
            case 13: { Intrinsics.checkNotNullParameter(post, "p0"); SearchFragment fragment = (SearchFragment) receiver; fragment.getClass(); Navigator.openItemFromFragment(fragment, post.getId()); break; }
            // Reached by kind 14 and by any kind without its own case, with the receiver cast to
            // SearchFragment; invoke sends only Post kinds here.
            default: { Intrinsics.checkNotNullParameter(post, "p0"); SearchFragment fragment = (SearchFragment) receiver; fragment.getClass(); Navigator.openItemFromFragment(fragment, post.getId()); break; }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Each handled kind returns Unit after its side effect, so the return value carries no
        // data.
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0: { Continuation continuation = (Continuation) obj; Intrinsics.checkNotNull(receiver); throw null; }
            case 1: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
            // Episode click: reads the activity's ScrapViewModel and scrapConfig, which must
            // already be set or an UninitializedPropertyAccessException is thrown. It then
            // launches FetchServersBlock in the view model's scope on the IO dispatcher with the
            // servers request and the episode, and returns before the fetch finishes.
            case 2: { Episode episode = (Episode) obj; Intrinsics.checkNotNullParameter(episode, "p0"); EpisodesActivity activity = (EpisodesActivity) receiver; ScrapViewModel viewModel = activity.getScrapViewModel(); ScrapConfig scrapConfig = activity.scrapConfig; if (scrapConfig == null) { Intrinsics.throwUninitializedPropertyAccessException("scrapConfig"); throw null; } Request servers = scrapConfig.getServers(); viewModel.getClass(); Intrinsics.checkNotNullParameter(servers, "request"); BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchServersBlock(viewModel, servers, episode, null)); return unit; }
            case 3: { Season season = (Season) obj; Intrinsics.checkNotNullParameter(season, "p0"); PostActivity activity = (PostActivity) receiver; activity.getClass(); Navigator.openItem(activity, season.getId()); return unit; }
            case 4: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
            case 5: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
            case 6: { Provider provider = (Provider) obj; Intrinsics.checkNotNullParameter(provider, "p0"); ProvidersActivity activity = (ProvidersActivity) receiver; activity.getClass(); Navigator.openUrl(activity, provider.getUrl()); return unit; }
            case 7: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
            // Server pick: when the sheet has a selection listener, it is called with the sheet's
            // episode, which must then be set, and the chosen server. The sheet is dismissed in
            // both cases.
            case 8: { Server server = (Server) obj; Intrinsics.checkNotNullParameter(server, "p0"); ServersSheetFragment sheet = (ServersSheetFragment) receiver; Function2 listener = sheet.serverSelectListener; if (listener != null) { Episode episode = sheet.episode; if (episode == null) { Intrinsics.throwUninitializedPropertyAccessException("episode"); throw null; } listener.invoke(episode, server); } sheet.dismiss(); return unit; }
            // Category click: starts CategoryActivity from the fragment's context and passes the
            // category id and name as the CATEGORY_ID and CATEGORY_TITLE extras.
            case 9: { Category category = (Category) obj; Intrinsics.checkNotNullParameter(category, "p0"); BaseFragment fragment = (CategoryFragment) receiver; fragment.getClass(); Intent intent = new Intent(fragment.requireContext(), CategoryActivity.class); intent.putExtra("CATEGORY_ID", category.getId()); intent.putExtra("CATEGORY_TITLE", category.getName()); fragment.startActivity(intent); return unit; }
            case 10: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
            case 11: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
            case 12: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
            case 13: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
            // Kind 14 and any unlisted kind treat the argument as a Post.
            default: { Post post = (Post) obj; dispatchPostClick(post); return unit; }
        }
    }
}
