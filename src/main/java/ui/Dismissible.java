package ui;

import android.view.View;

/**
 * Dismisses a view; true when it was dismissed.
 */
public interface Dismissible {
   boolean dismissView(View view);
}
