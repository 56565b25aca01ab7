/*
 * Stand-in for Glide 4's entry point (com.bumptech.glide.Glide; Glide ships only as an AAR): one
 * instance per process, its request manager retriever, and with(View).
 */
package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static Glide glide;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    private Glide() {
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManager with(View view) {
        return new RequestManager();
    }
}
