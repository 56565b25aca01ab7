/* Stand-in for the saved-state provider AppCompatActivity registers under "androidx:appcompat" (an AAR); the stand-in's delegate keeps no state. */
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class DelegateStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final AppCompatActivity activity;

    public DelegateStateProvider(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
