package extensions;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;

/** The app's view helpers. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Opens the URL in the app that views it. */
    public static void openUrl(Fragment fragment, String url) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
