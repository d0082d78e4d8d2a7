package unnamed;

import anet.channel.request.Cancelable;

/**
 * A request that runs once and can be cancelled.
 */
public interface RequestTask extends Runnable, Cancelable {
}
