/* Stand-in for androidx.savedstate's SavedStateRegistryController (an AAR): holds the registry (b). */
package androidx.savedstate;

public final class SavedStateRegistryController {
    public final SavedStateRegistry b = new SavedStateRegistry();
}
