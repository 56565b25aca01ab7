/* Stand-in for the app's Glide-generated request options (Glide's generated API, GlideOptions). */
package options;

import com.bumptech.glide.request.BaseRequestOptions;

public final class ImageOptions extends BaseRequestOptions {
}
