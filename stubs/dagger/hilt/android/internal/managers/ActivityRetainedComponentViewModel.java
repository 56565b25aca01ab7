/* Stand-in for Hilt's retained-component view model (hilt-android, an AAR): lives across recreation and keeps the saved-state holder. */
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.ViewModel;

public final class ActivityRetainedComponentViewModel extends ViewModel {
    public final SavedStateHandleHolder savedStateHandleHolder = new SavedStateHandleHolder();
}
