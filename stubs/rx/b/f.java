/* Stand-in for the shrunk RxJava name rx.b.f: a Func1. */
package rx.b;

import rx.functions.Func1;

public interface f<T, R> extends Func1<T, R> {
}
