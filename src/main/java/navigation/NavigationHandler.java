package navigation;

/** What a bottom navigation's choices go to. */
public interface NavigationHandler {
}
