package publish;

import java.lang.reflect.Field;

import tasks.Task;

/**
 * The task a publisher registers with its subscriber: run, it delivers the publisher's value to the
 * emitter. The publisher is app.wrapper.MultiPurposeAdapter, whose value is its public field
 * target; the field is read by name so that this package does not depend on app.wrapper. kind is
 * the publisher's number for the task (MultiPurposeAdapter passes 0).
 */
public final class RegisterTask implements Task {
   public final Publisher publisher;
   public final int kind;
   public final Emitter emitter;

   public RegisterTask(Publisher publisher, int kind, Emitter emitter) {
      this.publisher = publisher;
      this.kind = kind;
      this.emitter = emitter;
   }

   @Override
   public void run() {
      Object value;
      try {
         Field target = this.publisher.getClass().getField("target");
         value = target.get(this.publisher);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException("The publisher has no public target", e);
      }

      this.emitter.emit(value);
   }
}
