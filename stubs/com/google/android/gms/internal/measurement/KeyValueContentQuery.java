// Stand-in for Play services' ContentResolver query holder (Play services ships only as an AAR):
// the resolver, the content Uri, and the projection of the key and value columns (0 and 1).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class KeyValueContentQuery {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver contentResolver;
    public final Uri uri;

    public KeyValueContentQuery(ContentResolver resolver, Uri uri) {
        this.contentResolver = resolver;
        this.uri = uri;
    }
}
