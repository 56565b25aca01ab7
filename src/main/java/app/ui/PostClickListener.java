/*
 * Handles clicks on a post screen by kind: 0 closes it, 1 toggles whether the post is saved, 2
 * shares a text built from the post, and any other kind opens the next screen, either a provider
 * list for demo posts or the episode list otherwise. The share and navigation branches read the
 * activity's late-initialised post and throw UninitializedPropertyAccessException if it was never
 * set; the save toggle requires a non-null post id.
 */
package app.ui;

import app.prefs.RemoveSaved;
import app.prefs.SetSaved;
import app.prefs.PrefsHolder;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.view.View;

import com.android.app.R;
import com.android.app.activities.EpisodesActivity;
import com.android.app.activities.PostActivity;
import com.android.app.activities.ProvidersActivity;
import com.android.app.models.Provider;
import com.android.app.models.Providers;
import com.android.app.network.responses.PostResponse;

import java.util.List;

import app.prefs.PrefsKt;

public final class PostClickListener implements View.OnClickListener {
    public final int kind;
    public final PostActivity target;

    public PostClickListener(PostActivity postActivity, int kind) {
        this.kind = kind;
        this.target = postActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PostActivity activity = target;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PrefsHolder viewModel = activity.getViewModel();
                Integer postId = activity.getPostId();
                // checkNotNull throws a NullPointerException when the activity has no post id,
                // before any preference is read.
                Intrinsics.checkNotNull(postId);
                // Toggle the saved state of the post.
                if (viewModel.isSaved(postId.intValue())) {
                    PrefsHolder viewModel2 = activity.getViewModel();
                    Integer postId2 = activity.getPostId();
                    Intrinsics.checkNotNull(postId2);
                    PrefsKt.runBlocking(c -> new RemoveSaved(viewModel2, postId2.intValue()).invoke(c));
                } else {
                    PrefsHolder viewModel3 = activity.getViewModel();
                    Integer postId3 = activity.getPostId();
                    Intrinsics.checkNotNull(postId3);
                    PrefsKt.runBlocking(c -> new SetSaved(viewModel3, postId3.intValue()).invoke(c));
                }
                // Runs after either branch, once the store call has returned.
                activity.setLoading(true);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PostResponse postResponse = activity.post;
                if (postResponse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("post");
                    throw null;
                }
                String share = postResponse.getShare();
                // share must be non-null; a null value fails here with the parameter name data.
                Intrinsics.checkNotNullParameter(share, "data");
                String string = activity.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The share text passes through StringsKt.replace twice, first with %app_name% and then
                // with %app_id%. The result is what gets sent.
                String shareText = StringsKt.replace(StringsKt.replace(share, "%app_name%", string, false), "%app_id%", "sampleapp", false);
                PrefsKt.log(shareText);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // The chooser lets the user pick the receiving app and is titled with the app
                // name.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PostResponse postResponse2 = activity.post;
                if (postResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("post");
                    throw null;
                }
                // isDemo picks the target screen, and only one activity is started per click.
                if (postResponse2.isDemo()) {
                    PostResponse postResponse3 = activity.post;
                    if (postResponse3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    }
                    List<Provider> providers = postResponse3.getProviders();
                    // A null provider list is replaced by an empty list, so Providers never receives null.
                    List list = providers == null ? CollectionsKt.emptyList() : providers;
                    // Providers is serialised by Gson and passed as INTENT_DATA, with the post
                    // title as INTENT_TITLE.
                    Providers providersData = new Providers(list);
                    Intent intent = new Intent(activity, ProvidersActivity.class);
                    PostResponse postResponse5 = activity.post;
                    if (postResponse5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    }
                    intent.putExtra("INTENT_TITLE", postResponse5.getTitle());
                    intent.putExtra("INTENT_DATA", new Gson().toJson(providersData));
                    activity.startActivity(intent);
                    return;
                }
                PostResponse postResponse4 = activity.post;
                if (postResponse4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("post");
                    throw null;
                }
                // Non-demo posts open the episode list with the post id, title and scrap config as
                // extras.
                Intent intent2 = new Intent(activity, EpisodesActivity.class);
                intent2.putExtra("POST_ID", postResponse4.getId());
                intent2.putExtra("POST_TITLE", postResponse4.getTitle());
                // Gson turns a null scrap config into the JSON text null rather than failing.
                intent2.putExtra("SCRAP_CONFIG", new Gson().toJson(postResponse4.getScrapConfig()));
                activity.startActivity(intent2);
                return;
            }
        }
    }
}
