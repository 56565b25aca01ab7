/*
 * Stand-in for the app's Glide-generated request manager (Glide's generated API, GlideRequests):
 * load(url) starts a request for the image at that URL; clear(view) empties the view.
 */
package imageloading;

import android.widget.ImageView;
import request.ImageRequest;

public final class AppGlideRequests {
    public ImageRequest load(String model) {
        return new ImageRequest(model);
    }

    /** Drops the view's pending request and clears its image, as a load of no model does. */
    public void clear(ImageView view) {
        load(null).into(view);
    }
}
