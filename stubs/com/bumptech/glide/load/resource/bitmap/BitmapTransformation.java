/*
 * Stand-in for Glide 4's BitmapTransformation: turns a decoded bitmap into the one to show, for a
 * target of outWidth x outHeight pixels.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapTransformation {
    public abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
