/*
 * An abstract view of stored preferences that subclasses expose as a single Map through asMap.
 */
package app.datastore;

import java.util.Map;

public abstract class PreferencesSnapshot {
    public abstract Map asMap();
}
