/* Stand-in for Hilt's ViewModelComponentBuilder (hilt-android, an AAR): makes the view models of the keys it is given with. */
package dagger.hilt.android.internal.builders;

import androidx.lifecycle.ViewModel;

public interface ViewModelComponentBuilder {
    <T extends ViewModel> T create(Class<T> modelClass);
}
