/* Stand-in for Hilt's DefaultViewModelFactories (hilt-android, an AAR). */
package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    /** The view-model classes Hilt makes (x) and the builder that makes them (y). */
    public static final class InternalFactoryFactory {
        public final Map<Class<?>, Boolean> x;
        public final ViewModelComponentBuilder y;

        public InternalFactoryFactory(Map<Class<?>, Boolean> x, ViewModelComponentBuilder y) {
            this.x = x;
            this.y = y;
        }
    }
}
