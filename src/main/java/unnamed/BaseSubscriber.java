/*
 * A FlowableSubscriber base that stores its upstream Subscription and asks for Long.MAX_VALUE
 * items as soon as it subscribes, so the source is not throttled. Subclasses supply onNext,
 * onError and onComplete.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements FlowableSubscriber<T> {

    public Subscription subscription;

    public final void cancelSubscription(){
        Subscription oldSubscription = this.subscription;
        this.subscription = SubscriptionHelper.CANCELLED;
        oldSubscription.cancel();
    }

    public void requestUnbounded() {
        request(Long.MAX_VALUE);
    }

    public final void request(long n) {
        // Before onSubscribe has stored a subscription, a request is silently dropped.
        if (subscription != null) {
            subscription.request(n);
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate rejects a second subscription once one is already held.
        if (EndConsumerHelper.validate(this.subscription, subscription, this.getClass())) {
            this.subscription = subscription;
            requestUnbounded();
        }
    }
}
