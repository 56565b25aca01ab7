/*
 * Handles two clicks on the episodes screen: kind 0 closes the activity, and any other kind flips
 * the episode ordering, saves the new flag through the shared PrefsHolder and redraws the list.
 */
package app.ui;

import app.prefs.SetEpisodesReversed;
import app.prefs.PrefsHolder;

import android.view.View;

import com.android.app.activities.EpisodesActivity;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsKt;

public final class EpisodesClickListener implements View.OnClickListener {
    public final int kind;
    public final EpisodesActivity target;

    public EpisodesClickListener(EpisodesActivity episodesActivity, int kind) {
        this.kind = kind;
        this.target = episodesActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EpisodesActivity activity = target;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is flipped on the activity before the store call, and updateEpisodes
                // runs after that call returns, so the list is rebuilt from the new value; e.g.
                // sorted false becomes true, and true is what gets saved.
                boolean reversed = !activity.sorted;
                activity.sorted = reversed;
                PrefsHolder sharedViewModel = activity.getViewModel();
                sharedViewModel.getClass();
                PrefsKt.runBlocking(c -> new SetEpisodesReversed(sharedViewModel, reversed).invoke(c));
                activity.updateEpisodes();
                return;
            }
        }
    }
}
