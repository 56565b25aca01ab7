/* Stand-in for Hilt's GeneratedComponentManager (hilt-android, an AAR). */
package dagger.hilt.internal;

public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
