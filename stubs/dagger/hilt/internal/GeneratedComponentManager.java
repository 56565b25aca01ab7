/* Stand-in for Hilt's GeneratedComponentManager (hilt-android, an AAR): c() is generatedComponent(). */
package dagger.hilt.internal;

public interface GeneratedComponentManager<T> {
    T c();
}
