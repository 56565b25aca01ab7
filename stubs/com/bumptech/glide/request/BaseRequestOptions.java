/*
 * Stand-in for Glide 4's BaseRequestOptions: the transformations a request applies, in order.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import java.util.ArrayList;
import java.util.List;

public class BaseRequestOptions {
    protected final List<BitmapTransformation> transformations = new ArrayList<>();

    public BaseRequestOptions transform(BitmapTransformation transformation, boolean isRequired) {
        // Appends; Glide instead replaces the one transformation per resource class.
        transformations.add(transformation);
        return this;
    }

    public BaseRequestOptions apply(BaseRequestOptions options) {
        transformations.addAll(options.transformations);
        return this;
    }
}
