package unnamed;

/**
 * Called by a {@link TaskBuilder} task when it fails.
 */
public interface FailureCallback<T> {
}
