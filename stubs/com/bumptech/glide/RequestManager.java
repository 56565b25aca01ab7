/*
 * Stand-in for Glide 4's RequestManager: load(url) starts a request for the image at that URL;
 * clear(view) empties the view.
 */
package com.bumptech.glide;

import android.widget.ImageView;

public final class RequestManager {
    public RequestBuilder load(String model) {
        return new RequestBuilder(model);
    }

    /** Drops the view's pending request and clears its image, as a load of no model does. */
    public void clear(ImageView view) {
        load(null).into(view);
    }
}
