/*
 * Stand-in for Hilt's HiltViewModelFactory (hilt-android, an AAR): a view model whose class is among the
 * keys comes from the view-model component builder, any other from the delegate factory.
 */
package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    /** What an activity's component offers. */
    public interface ActivityEntryPoint {
        DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
    }

    private final Map<Class<?>, Boolean> keys;
    private final ViewModelProvider.Factory delegate;
    private final ViewModelComponentBuilder builder;

    public HiltViewModelFactory(Map<Class<?>, Boolean> keys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder builder) {
        this.keys = keys;
        this.delegate = delegate;
        this.builder = builder;
    }

    @Override
    public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        Class<T> type = JvmClassMappingKt.getJavaClass(modelClass);
        return keys.containsKey(type) ? builder.create(type) : delegate.create(modelClass, extras);
    }
}
