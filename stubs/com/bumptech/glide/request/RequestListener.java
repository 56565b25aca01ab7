/* Stand-in for Glide 4's RequestListener: a(...) is onResourceReady, told once the image is set. */
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;

public interface RequestListener {
    void a(Drawable drawable, Object model, DataSource dataSource);
}
