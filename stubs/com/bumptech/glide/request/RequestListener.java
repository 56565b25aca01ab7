/* Stand-in for Glide 4's RequestListener: onResourceReady is told once the image is set. */
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;

public interface RequestListener {
    void onResourceReady(Drawable drawable, Object model, DataSource dataSource);
}
