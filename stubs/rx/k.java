/*
 * Stand-in for the shrunk RxJava name rx.k: a Subscriber whose a(T), a(Throwable) and i_() are
 * onNext, onError and onCompleted, c() is onStart and a(l) adds a subscription.
 */
package rx;

import rx.subscriptions.Subscriptions;

public abstract class k extends Subscriber<Object> {
    protected k() {
    }

    k(Subscriber<?> shared) {
        super(shared);
    }

    public abstract void a(Object value);

    public abstract void a(Throwable error);

    public abstract void i_();

    public final void c() {
        onStart();
    }

    public final void a(l subscription) {
        add(Subscriptions.create(subscription::b));
    }

    @Override
    public final void onNext(Object value) {
        a(value);
    }

    @Override
    public final void onError(Throwable error) {
        a(error);
    }

    @Override
    public final void onCompleted() {
        i_();
    }

    static k of(final Subscriber target) {
        return new k(target) {
            @Override
            public void a(Object value) {
                target.onNext(value);
            }

            @Override
            public void a(Throwable error) {
                target.onError(error);
            }

            @Override
            public void i_() {
                target.onCompleted();
            }
        };
    }
}
