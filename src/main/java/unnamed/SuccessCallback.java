package unnamed;

/**
 * Called by a {@link TaskBuilder} task when it succeeds or finishes.
 */
public interface SuccessCallback<T> {
}
