/*
 * Stand-in for Glide 4's RequestManagerRetriever: hands a fragment its request manager. Loads are
 * not tied to the fragment's lifecycle.
 */
package com.bumptech.glide.manager;

import android.app.Fragment;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public RequestManager get(Fragment fragment) {
        return new RequestManager();
    }
}
