/* Stand-in for the shrunk RxJava name rx.b.g: a Func2 whose method is a(x, y). */
package rx.b;

import rx.functions.Func2;

public interface g<T1, T2, R> extends Func2<T1, T2, R> {
    R a(T1 first, T2 second);

    @Override
    default R call(T1 first, T2 second) {
        return a(first, second);
    }
}
