/*
 * An RxJava observer that can itself be disposed, holding one upstream disposable and a set of
 * extra resources. onSubscribe accepts the upstream only once and then runs onStart. dispose
 * cancels the upstream, and only that first successful call also disposes the added resources.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceObserver<T> implements Observer<T>, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public final CompositeDisposable resources = new CompositeDisposable();

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // A second subscription is refused by setOnce: the new disposable is disposed, and onStart
        // does not run again.
        if (EndConsumerHelper.setOnce(upstream, d, ResourceObserver.class)) {
            onStart();
        }
    }

    // Hook run once the upstream disposable has been set
    public void onStart() {

    }

        public final void add(@NonNull Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "resource is null");
        resources.add(disposable);
    }
    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(upstream.get());
    }
    @Override
    public final void dispose() {
        // DisposableHelper.dispose returns true only on the call that actually disposes the
        // upstream, so resources are released once.
        if (DisposableHelper.dispose(upstream)) {
            resources.dispose();
        }
    }
}
