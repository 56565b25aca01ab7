/* Stand-in for androidx.core's ContextCompat (androidx.core ships only as an AAR): the call the app makes. */
package androidx.core.content;

import android.content.Context;

import java.io.File;

public final class ContextCompat {
    private ContextCompat() {
    }

    /** The app's files directory that is left out of backups (the framework creates it when missing). */
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
