package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * AtomicInteger-based queue base whose offer methods are not supported and always throw.
 *
 * @param <T> the value type
 */
public abstract class UnsupportedOfferQueue<T> extends AtomicInteger
implements SimpleQueue<T> {
    
    public static final long serialVersionUID = -6671519529404341862L;

    /**
     * Both overloads are final and always throw, so subclasses cannot turn them back on.
     */
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
