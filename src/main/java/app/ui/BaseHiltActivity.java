/*
 * Supplies Hilt plumbing for activities: it lazily creates one ActivityComponentManager, exposes
 * its component through generatedComponent, and builds the default view model factory from that
 * component. onCreate fetches the SavedStateHandleHolder from a retained view model and stores the
 * activity's creation extras in it; onDestroy clears them again, so the extras are held only while
 * an activity instance is alive. The constructor casts this to BaseActivity, so any subclass that
 * is not a BaseActivity fails at construction.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateStateProvider;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentViewModel;
import dagger.hilt.android.internal.managers.RetainedViewModelFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder componentHolder;
    /**
     * volatile makes a manager written inside the lock visible to threads that read it without
     * taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseHiltActivity() {
        // The cast throws ClassCastException unless the concrete class extends BaseActivity.
        BaseActivity activity = (BaseActivity) this;
        // Registered during construction, so the provider is in place before onCreate runs.
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new DelegateStateProvider(activity));
        addOnContextAvailableListener(new ContextAvailableListener(activity, 0));
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(activity, 1));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Classes in the factories' key set are created through the view model component; any
        // other view model falls back to this inherited factory.
        ViewModelProvider.Factory value = super.getDefaultViewModelProviderFactory();
        // Combines the inherited default factory with the factories from the activity component.
        // requireNonNull fails at once if that factory is null.
        InternalFactoryFactory factories = EntryPoints.get(this, HiltViewModelFactory.ActivityEntryPoint.class).getHiltInternalFactoryFactory();
        return new HiltViewModelFactory(factories.keySet, Objects.requireNonNull(value), factories.viewModelComponentBuilder);
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the manager as a side effect.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking so the component manager is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application that is itself a GeneratedComponentManager gets a holder. Otherwise componentHolder stays
        // null and onDestroy does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityRetainedComponentManager retainedManager = getComponentManager().activityRetainedComponentManager;
            ComponentActivity owner = retainedManager.viewModelStoreOwner;
            // ViewModelProvider.create returns the existing ActivityRetainedComponentViewModel if
            // the store already holds one, so the RetainedViewModelFactory is only used the first
            // time and the same holder comes back after a configuration change.
            SavedStateHandleHolder holder = ((ActivityRetainedComponentViewModel) ViewModelProvider.create(owner, new RetainedViewModelFactory(retainedManager, 1, retainedManager.context), owner.getDefaultViewModelCreationExtras()).get(Reflection.getOrCreateKotlinClass(ActivityRetainedComponentViewModel.class))).savedStateHandleHolder;
            componentHolder = holder;
            // The holder comes from a ViewModel and survives recreation, so the extras are read only when the
            // holder is empty.
            if (holder.extras == null) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder outlives this activity in the retained view model, so only its extras are
        // dropped here.
        SavedStateHandleHolder holder = componentHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
