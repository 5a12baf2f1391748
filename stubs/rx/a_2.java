/*
 * Stand-in for the shrunk RxJava name rx.a_2: an rx.Observable whose short-named members hand on
 * to the real RxJava 1 operators.
 */
package rx;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class a_2<T> extends Observable<T> {
    a_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public static <T> a_2<T> a(Observable<T> source) {
        return source instanceof a_2 ? (a_2<T>) source : new a_2<T>(source::unsafeSubscribe);
    }

    public static a_2 a(c_2 onSubscribe) {
        return new a_2<Object>(subscriber -> onSubscribe.call(k.of(subscriber)));
    }

    public static <T> a_2<T> b(T value) {
        return a(just(value));
    }

    public static <T> a_2<T> a(Iterable<? extends T> items) {
        return a(from(items));
    }

    public static <T> a_2<T> a(Observable<? extends T> first, Observable<? extends T> second) {
        return a(merge(first, second));
    }

    public static <T1, T2, R> a_2<R> b(Observable<? extends T1> first, Observable<? extends T2> second,
                                       Func2<? super T1, ? super T2, ? extends R> zipper) {
        return a(zip(first, second, zipper));
    }

    public static l a(k subscriber, Observable<?> source) {
        return source.subscribe(subscriber)::unsubscribe;
    }

    public final <R> a_2<R> a(Func1<? super T, ? extends Observable<? extends R>> func) {
        return a(concatMap(func));
    }

    public final <R> a_2<R> a(Operator<? extends R, ? super T> operator) {
        return a(lift(operator));
    }

    public final <R> a_2<R> a(Transformer<? super T, ? extends R> transformer) {
        return a(compose(transformer));
    }

    public final Subscription a(Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }

    public final a_2<T> b(Func1<? super T, Boolean> predicate) {
        return a(filter(predicate));
    }

    public final a_2<T> b(Scheduler scheduler) {
        return a(subscribeOn(scheduler));
    }

    public final a_2<T> b() {
        return a(cache());
    }

    /** What came in each one-unit window, delivered on the main thread. */
    public final a_2<List<T>> b(TimeUnit unit) {
        return a(buffer(timer(1, unit, AndroidSchedulers.mainThread()).repeat()));
    }

    public final a_2<T> c(Func1<? super T, Boolean> predicate) {
        return a(first(predicate));
    }

    public final Subscription c(Action1<? super T> onNext) {
        return subscribe(onNext);
    }

    public final <R> a_2<R> d(Func1<? super T, ? extends Observable<? extends R>> func) {
        return a(flatMap(func));
    }

    public final <R> a_2<R> e(Func1<? super T, ? extends R> func) {
        return a(map(func));
    }
}
