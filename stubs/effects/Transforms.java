/*
 * Stand-in for the shared Glide transformation the app's season cards apply (Glide's
 * RoundedCorners): corners rounded by 16 pixels.
 */
package effects;

import transform.ImageTransformation;

public final class Transforms {
    public static final ImageTransformation POSTER_TRANSFORM = new ImageTransformation(16f);
}
