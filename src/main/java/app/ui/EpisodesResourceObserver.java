/*
 * Reacts to Resource updates on the episodes screen with one behaviour per kind: storing the
 * loaded episode list, opening the server sheet for an episode, or playing a resolved video. Every
 * kind first passes the loading flag to the activity, then shows a snackbar on error, and reads
 * the data only when there is no error. invoke casts its argument to Resource and always returns
 * Unit, so an instance can serve as a one-argument function.
 */
package app.ui;

import app.callbacks.ActivityCallback;
import app.dialogs.VideoDialogFragment;
import app.dialogs.ServersSheetFragment;
import app.prefs.SetWatched;
import app.prefs.PrefsHolder;
import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.app.activities.EpisodesActivity;
import com.android.app.models.Episode;
import com.android.app.models.Resource;
import com.android.app.network.responses.VideoResponse;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodesResourceObserver extends Lambda implements Function1 {
    /**
     * 0 episode list, 1 episode with its servers, any other value a video response.
     */
    public final int kind;
    public final EpisodesActivity activity;

    public EpisodesResourceObserver(EpisodesActivity episodesActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = episodesActivity;
    }

    public final void handleResource(Resource resource) {
        int kind = this.kind;
        EpisodesActivity episodesActivity = activity;
        switch (kind) {
            case 0:
                EpisodesActivity.setLoading(episodesActivity, resource.isLoading());
                // The error is checked before the data, so a resource carrying both only shows the
                // snackbar.
                if (resource.getError() != null) {
                    EpisodesActivity.showSnackbar(episodesActivity);
                } else if (resource.getData() != null) {
                    // Stored in reversed order: a loaded list [e1, e2, e3] is kept as [e3, e2,
                    // e1].
                    episodesActivity.episodes = CollectionsKt.reversed((Iterable) resource.getData());
                    episodesActivity.updateEpisodes();
                }
                return;
            case 1:
                EpisodesActivity.setLoading(episodesActivity, resource.isLoading());
                if (resource.getError() != null) {
                    EpisodesActivity.showSnackbar(episodesActivity);
                } else if (resource.getData() != null) {
                    // The data is a Pair whose first holds the Episode and second the server list.
                    Episode episode = (Episode) ((Pair) resource.getData()).getFirst();
                    List servers = (List) ((Pair) resource.getData()).getSecond();
                    ServersSheetFragment dialog = new ServersSheetFragment();
                    Bundle bundle = new Bundle();
                    // Episode and server list travel as Gson JSON strings in the fragment
                    // arguments, which are kept when the fragment is recreated.
                    bundle.putString("POST_EPISODE", new Gson().toJson(episode));
                    bundle.putString("POST_SERVERS", new Gson().toJson(servers));
                    dialog.setArguments(bundle);
                    dialog.setCancelable(true);
                    // The post id, as a string, is used as the fragment tag.
                    dialog.show(episodesActivity.getSupportFragmentManager(), String.valueOf(episodesActivity.getPostId()));
                    dialog.serverSelectListener = new ActivityCallback(1, episodesActivity);
                }
                return;
            default:
                EpisodesActivity.setLoading(episodesActivity, resource.isLoading());
                if (resource.getError() != null) {
                    EpisodesActivity.showSnackbar(episodesActivity);
                } else if (resource.getData() != null) {
                    // Here second holds the VideoResponse and first the Episode it belongs to.
                    VideoResponse videoResponse = (VideoResponse) ((Pair) resource.getData()).getSecond();
                    try {
                        Intent intent = new Intent();
                        // The component comes from the response; startActivity throws if that
                        // activity cannot be found, and control then goes to the outer catch.
                        intent.setComponent(new ComponentName(videoResponse.getPackageName(), videoResponse.getActivityName()));
                        intent.putExtra("link", videoResponse.getData());
                        episodesActivity.startActivity(intent);
                        PrefsHolder viewModel = episodesActivity.getViewModel();
                        String postId = String.valueOf(episodesActivity.getPostId());
                        String number = ((Episode) ((Pair) resource.getData()).getFirst()).getNumber();
                        // The watched mark is stored only after startActivity has returned without
                        // throwing.
                        app.prefs.PrefsKt.runBlocking(c -> new SetWatched(viewModel, postId, number).invoke(c));
                        // The inner catch keeps a failed list refresh from reaching the outer
                        // catch, which would also open the in-app player.
                        try {
                            // The index must line up with adapter positions, so when sorted is set
                            // the list goes through CollectionsKt.reversed first. indexOf gives -1 if the episode
                            // is not found.
                            List list = episodesActivity.sorted ? CollectionsKt.reversed((Iterable) episodesActivity.episodes) : episodesActivity.episodes;
                            RecyclerView.Adapter adapter = episodesActivity.episodesAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("episodesAdapter");
                                throw null;
                            }
                            // E.g. episodes [e3, e2, e1] with sorted true are reversed to [e1, e2,
                            // e3]; playing e2 marks the single item at position 1 as changed.
                            adapter.mObservable.notifyItemRangeChanged(list.indexOf(((Pair) resource.getData()).getFirst()), 1, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // The external player could not be started: show the in-app player instead.
                        VideoDialogFragment dialog = new VideoDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("PLAYER_DATA", new Gson().toJson(videoResponse));
                        dialog.setArguments(bundle);
                        dialog.setCancelable(true);
                        // The video data string is used as the fragment tag.
                        dialog.show(episodesActivity.getSupportFragmentManager(), videoResponse.getData());
                    }
                }
                return;
        }
    }

    /**
     * Every kind does the same thing here; kind only matters inside handleResource.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                handleResource((Resource) obj);
                return unit;
            case 1:
                handleResource((Resource) obj);
                return unit;
            default:
                handleResource((Resource) obj);
                return unit;
        }
    }
}
