/* Stand-in for the app's Glide-generated request builder (Glide's generated API, GlideRequest). */
package request;

import com.bumptech.glide.RequestBuilder;

public final class ImageRequest extends RequestBuilder {
    public ImageRequest(String model) {
        super(model);
    }
}
