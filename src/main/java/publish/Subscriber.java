package publish;

import tasks.Task;

/**
 * Runs the task a publisher registers with it, and receives what that task's Emitter delivers.
 */
public interface Subscriber {
   void register(Task task);

   void receive(Object value);
}
