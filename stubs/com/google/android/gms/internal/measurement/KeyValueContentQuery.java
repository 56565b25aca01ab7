// Stand-in for Play services' ContentResolver query holder (Play services ships only as an AAR):
// the resolver w, the content Uri x, and the projection E of the key and value columns (0 and 1).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class KeyValueContentQuery {
    public static final String[] E = {"key", "value"};

    public final ContentResolver w;
    public final Uri x;

    public KeyValueContentQuery(ContentResolver resolver, Uri uri) {
        this.w = resolver;
        this.x = uri;
    }
}
