/*
 * Tests PostActivity, ProvidersActivity and CategoryActivity against StandInServer, checking the
 * data they show and the intents their taps start. post(id) opens a post and waits until the
 * similar list has rows and the loader is gone. started() pops the next recorded intent, so each
 * assertion consumes exactly the intent of the tap before it.
 */
package com.android.app.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.android.app.R;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.prefs.GetMyList;
import app.prefs.PrefsHolder;
import app.prefs.PrefsKt;
import app.prefs.SetMyList;
import com.android.app.Waits;
import com.android.app.models.Providers;
import com.google.gson.Gson;
import java.util.Collections;
import network.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostScreensTest {
    private final PrefsHolder prefs = new PrefsHolder(RuntimeEnvironment.getApplication());

    @Before
    public void server() throws Exception {
        StandInServer.ensureStarted();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static PostActivity post(int id) {
        PostActivity activity = Robolectric.buildActivity(PostActivity.class, new Intent().putExtra("POST_ID", id)).setup().get();
        Waits.until(() -> activity.binding.similar.getChildCount() > 0 && activity.binding.loader.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void postShowsItsDataAndItsButtonsAct() {
        // An empty my list makes the first save tap add the post rather than remove it.
        PrefsKt.runBlocking(c -> new SetMyList(prefs, Collections.emptyList()).invoke(c));
        PostActivity post = post(1);
        assertEquals("Night Harbor", post.binding.title.getText().toString());
        assertEquals("A harbor town keeps a secret through one long winter.", post.binding.overview.getText().toString());
        // This waits until an animation has been started on the poster view.
        Waits.until(() -> !shadowOf(post.binding.poster).getAnimations().isEmpty());
        assertEquals(2, post.binding.seasons.getChildCount());
        assertEquals(2, post.binding.related.getChildCount());
        // Each row tap starts PostActivity for that row's post: season 1 opens post 2, related 1
        // opens post 10, and similar 0 opens post 9.
        post.binding.seasons.getChildAt(1).performClick();
        assertEquals(2, started().getIntExtra("POST_ID", 0));
        post.binding.related.getChildAt(1).performClick();
        assertEquals(10, started().getIntExtra("POST_ID", 0));
        post.binding.similar.getChildAt(0).performClick();
        assertEquals(9, started().getIntExtra("POST_ID", 0));

        // Save toggles: the first tap stores id "1" and the label becomes "Saved"; the second
        // removes it and the label returns to "Save".
        post.binding.save.performClick();
        assertEquals(Collections.singletonList("1"), PrefsKt.runBlocking(c -> new GetMyList(prefs).invoke(c)));
        Waits.until(() -> "Saved".equals(post.binding.save.getText().toString()) && post.binding.loader.getVisibility() == View.GONE);
        post.binding.save.performClick();
        assertEquals(Collections.emptyList(), PrefsKt.runBlocking(c -> new GetMyList(prefs).invoke(c)));
        Waits.until(() -> "Save".equals(post.binding.save.getText().toString()));

        post.binding.share.performClick();
        // Sharing starts a chooser, so the text sits in the intent held under EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Watch Night Harbor on Sample App, id sampleapp", share.getStringExtra(Intent.EXTRA_TEXT));
        // Play opens EpisodesActivity with the post's id and title, plus a scrap config JSON that
        // names the post's slug.
        post.binding.play.performClick();
        Intent play = started();
        assertEquals(EpisodesActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("POST_ID", 0));
        assertEquals("Night Harbor", play.getStringExtra("POST_TITLE"));
        assertTrue(play.getStringExtra("SCRAP_CONFIG").contains("night-harbor"));
        post.binding.back.performClick();
        assertTrue(post.isFinishing());
    }

    @Test
    public void demoPostPlaysThroughItsProviders() {
        // Post 12's play starts an intent with a title and a providers JSON. Building
        // ProvidersActivity from that intent hands it the same extras.
        PostActivity post = post(12);
        post.binding.play.performClick();
        Intent intent = started();
        assertEquals("Stand-in Demo", intent.getStringExtra("INTENT_TITLE"));
        ProvidersActivity providers = Robolectric.buildActivity(ProvidersActivity.class, intent).setup().get();
        Waits.idle(50);
        ViewGroup list = providers.binding.recyclerView;
        // The three providers parsed from INTENT_DATA match the three rows. Tapping row 1 opens
        // that provider's page URL.
        assertEquals(3, new Gson().fromJson(intent.getStringExtra("INTENT_DATA"), Providers.class).getProviders().size());
        assertEquals(3, list.getChildCount());
        assertEquals("ViewTwo", ((TextView) list.getChildAt(1).findViewById(R.id.site)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("https://viewtwo.example.org/watch", started().getDataString());
        providers.binding.back.performClick();
        assertTrue(providers.isFinishing());
    }

    @Test
    public void categoryPagesItsPosts() {
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("CATEGORY_ID", 2).putExtra("CATEGORY_TITLE", "Drama")).setup().get();
        ViewGroup list = category.binding.recyclerView;
        // Category 2 shows eleven rows, and the last, child 10, opens post 12.
        Waits.until(() -> list.getChildCount() == 11);
        assertEquals("Drama", category.binding.title.getText().toString());
        list.getChildAt(10).performClick();
        assertEquals(12, started().getIntExtra("POST_ID", 0));
        category.binding.back.performClick();
        assertTrue(category.isFinishing());
    }
}
