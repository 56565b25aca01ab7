package accessibility;

import tasks.Task;

/**
 * Hears that a task has completed, and gives the language the app reports in.
 */
public interface Listener {
   void onComplete(Task task);

   String getLanguage();
}
