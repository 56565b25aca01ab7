/*
 * Stand-in for a Glide 4 bitmap transformation (Glide's CenterCrop / CenterInside pair): mode 0
 * scales the bitmap to cover the target and crops the overflow around the centre; any other mode
 * only scales it down, keeping its aspect ratio, until it fits inside the target.
 */
package images;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class ModeTransformation extends BitmapTransformation {
    private final int mode;

    public ModeTransformation(int mode) {
        this.mode = mode;
    }

    @Override
    public Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        if (mode != 0) {
            float scale = Math.min(1f, Math.min((float) outWidth / width, (float) outHeight / height));
            return scale == 1f ? toTransform : Bitmap.createScaledBitmap(toTransform,
                    Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        float scale = Math.max((float) outWidth / width, (float) outHeight / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - width * scale) / 2f, (outHeight - height * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
