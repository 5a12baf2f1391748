/* Stand-in for the shrunk RxJava name rx.a$6: a subscriber made of an onError and an onNext action. */
package rx;

import rx.functions.Action1;

public final class a$6 extends k {
    private final Action1 onError;
    private final Action1 onNext;

    public a$6(Observable<?> source, Action1 onError, Action1 onNext) {
        this.onError = onError;
        this.onNext = onNext;
    }

    @Override
    public void a(Object value) {
        onNext.call(value);
    }

    @Override
    public void a(Throwable error) {
        onError.call(error);
    }

    @Override
    public void i_() {
    }
}
