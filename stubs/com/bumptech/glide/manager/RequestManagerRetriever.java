/*
 * Stand-in for Glide 4's RequestManagerRetriever: hands a fragment its request manager, which is
 * the app's generated AppGlideRequests. Loads are not tied to the fragment's lifecycle.
 */
package com.bumptech.glide.manager;

import android.app.Fragment;
import imageloading.AppGlideRequests;

public final class RequestManagerRetriever {
    public AppGlideRequests get(Fragment fragment) {
        return new AppGlideRequests();
    }
}
