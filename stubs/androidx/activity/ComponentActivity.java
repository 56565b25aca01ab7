/*
 * Stand-in for androidx.activity's ComponentActivity (an AAR): an Activity that is a LifecycleOwner on
 * lifecycle-runtime's LifecycleRegistry and a ViewModelStoreOwner, with a back dispatcher (N), a
 * default view-model factory (M, handed out by f()) and creation extras (a()), context-available
 * listeners (i) and a saved-state registry (z).
 */
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ComponentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final List<OnContextAvailableListener> contextListeners = new ArrayList<>();
    private ViewModelStore store;
    public final SavedStateRegistryController z = new SavedStateRegistryController();
    /** The back dispatcher; with no enabled callback, back does what the framework activity does. */
    public final Lazy N = LazyKt.lazy(() -> new OnBackPressedDispatcher(super::onBackPressed));
    /** The default view-model factory: view models with a public no-argument constructor. */
    public final Lazy M = LazyKt.lazy(ViewModelProvider.NewInstanceFactory::new);

    /** The default creation extras. */
    public CreationExtras a() {
        return CreationExtras.Empty.INSTANCE;
    }

    /** The default view-model factory. */
    public ViewModelProvider.Factory f() {
        return (ViewModelProvider.Factory) M.getValue();
    }

    /** addOnContextAvailableListener: told when onCreate starts. */
    public final void i(OnContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return a();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (store == null) {
            store = new ViewModelStore();
        }
        return store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (OnContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (store != null && !isChangingConfigurations()) {
            store.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        z.b.performSave(outState);
    }

    @Override
    public void onBackPressed() {
        ((OnBackPressedDispatcher) N.getValue()).onBackPressed();
    }
}
