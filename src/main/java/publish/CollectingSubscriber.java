package publish;

import java.util.ArrayList;
import java.util.List;

import tasks.Task;

/**
 * Runs each registered task at once, on the calling thread, and keeps every value delivered to it
 * in order.
 */
public final class CollectingSubscriber implements Subscriber {
   public final List<Object> values = new ArrayList<>();

   @Override
   public void register(Task task) {
      task.run();
   }

   @Override
   public void receive(Object value) {
      this.values.add(value);
   }
}
