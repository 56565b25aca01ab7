/*
 * Stand-in for the app's Glide-generated request manager (Glide's generated API, GlideRequests):
 * load(url) starts a request for the image at that URL.
 */
package imageloading;

import request.ImageRequest;

public final class AppGlideRequests {
    public ImageRequest load(String model) {
        return new ImageRequest(model);
    }
}
