/* Stand-in for the shrunk RxJava name rx.internal.operators.bm: zips a stream with an iterable. */
package rx.internal.operators;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public final class bm<T1, T2, R> implements Observable.Operator<R, T1> {
    private final OperatorZipIterable<T1, T2, R> zip;

    public bm(Iterable<? extends T2> iterable, Func2<? super T1, ? super T2, ? extends R> zipper) {
        zip = new OperatorZipIterable<T1, T2, R>(iterable, zipper);
    }

    @Override
    public Subscriber<? super T1> call(Subscriber<? super R> subscriber) {
        return zip.call(subscriber);
    }
}
