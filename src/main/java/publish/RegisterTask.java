package publish;

import app.wrapper.MultiPurposeAdapter;

import tasks.Task;

/**
 * The task a publisher registers with its subscriber: run, it delivers the publisher's value (the
 * MultiPurposeAdapter's target) to the emitter. kind is the publisher's number for the task
 * (MultiPurposeAdapter passes 0).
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
      this.emitter.emit(((MultiPurposeAdapter) this.publisher).target);
   }
}
