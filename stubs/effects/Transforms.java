/*
 * Stand-in for the shared Glide transformation the app's season cards apply (Glide's
 * RoundedCorners): corners rounded by 16 pixels.
 */
package effects;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class Transforms {
    public static final RoundedCorners POSTER_TRANSFORM = new RoundedCorners(16);
}
