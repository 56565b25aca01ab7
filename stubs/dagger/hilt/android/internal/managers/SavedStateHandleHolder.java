/* Stand-in for Hilt's SavedStateHandleHolder (hilt-android, an AAR): holds the activity's creation extras while it lives. */
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHandleHolder {
    public CreationExtras extras;
}
