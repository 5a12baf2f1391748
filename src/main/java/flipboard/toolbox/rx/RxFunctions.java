/*
 * Guards a function that returns an Observable. Null inputs skip it and give a one-item Observable
 * of null; other inputs go to func.
 */
package flipboard.toolbox.rx;

import rx.Observable;
import rx.functions.Func1;

public final class RxFunctions {
    /**
     * Hands each value to func, except null, which gives an observable of null: a conversation
     * without a last message still converts.
     */
    public static <T, R> Func1<T, Observable<R>> wrap(final Func1<T, ? extends Observable<R>> func) {
        return value -> value == null ? Observable.<R>just(null) : func.call(value);
    }
}
