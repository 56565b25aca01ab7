package tasks;

/**
 * A unit of work that its holder runs once; accessibility.Listener hears when one completes.
 */
public interface Task extends Runnable {
}
