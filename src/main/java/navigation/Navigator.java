/*
 * Starts activities: an ACTION_VIEW intent for a URL, or PostActivity with POST_ID, launched from
 * either an activity or a platform fragment.
 */
package navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;

import com.android.app.activities.PostActivity;

/** Opens a URL, or a post in PostActivity (POST_ID). */
public final class Navigator {
    private Navigator() {
    }

    public static void openUrl(Activity activity, String url) {
        // Uri.parse does not check the URL, and startActivity throws ActivityNotFoundException
        // when no app can handle the intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openItem(Activity activity, int id) {
        activity.startActivity(new Intent(activity, PostActivity.class).putExtra("POST_ID", id));
    }

    public static void openItemFromFragment(Fragment fragment, int id) {
        // The fragment's activity serves as the intent's context, so the fragment must be
        // attached.
        fragment.startActivity(new Intent(fragment.getActivity(), PostActivity.class).putExtra("POST_ID", id));
    }
}
