/*
 * Stand-in for a Glide 4 bitmap transformation (Glide's CenterCrop, as the poster cards use it):
 * crops exactly as images.ModeTransformation with the same mode (0: centre crop to the target).
 */
package imaging;

import android.graphics.Bitmap;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import images.ModeTransformation;

public final class PosterTransformation extends BitmapTransformation {
    private final int mode;

    public PosterTransformation(int mode) {
        this.mode = mode;
    }

    @Override
    public Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        return new ModeTransformation(mode).transform(toTransform, outWidth, outHeight);
    }
}
