package flipboard.toolbox.rx;

import rx.Observable;
import rx.a_2;
import rx.b.f;

public final class RxFunctions {
    /**
     * Hands each value to func, except null, which gives an observable of null: a conversation
     * without a last message still converts.
     */
    public static <T, R> f<T, a_2<R>> wrap(final f<T, ? extends Observable<R>> func) {
        return value -> value == null ? a_2.a(Observable.<R>just(null)) : a_2.a(func.call(value));
    }
}
