/*
 * Supplies Hilt's view-model factory for an activity: the view model its builder creates is
 * PrefsHolder, made on the application context.
 */
package app.di;

import android.app.Activity;

import app.prefs.PrefsHolder;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;

import androidx.lifecycle.ViewModel;

/** An activity's component: Hilt makes PrefsHolder, on the application's context. */
public final class ActivityComponentImpl implements HiltViewModelFactory.ActivityEntryPoint {
    public final Activity activity;

    public ActivityComponentImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Builds a PrefsHolder on the application context, so it does not hold the
                // activity; cast checks that modelClass accepts it.
                return modelClass.cast(new PrefsHolder(activity.getApplicationContext()));
            }
        };
        // PrefsHolder is the single key in the map handed to the factory along with builder.
        return new InternalFactoryFactory(Collections.singletonMap(PrefsHolder.class, true), builder);
    }
}
