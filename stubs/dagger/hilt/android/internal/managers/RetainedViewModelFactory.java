/* Stand-in for the factory Hilt uses for its retained-component view model (hilt-android, an AAR). */
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class RetainedViewModelFactory implements ViewModelProvider.Factory {
    public final ActivityRetainedComponentManager manager;
    public final int kind;
    public final Context context;

    public RetainedViewModelFactory(ActivityRetainedComponentManager manager, int kind, Context context) {
        this.manager = manager;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        // Ignores extras; Hilt wraps them in the new view model's saved-state holder.
        return (T) new ActivityRetainedComponentViewModel();
    }
}
