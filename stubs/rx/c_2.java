/* Stand-in for the shrunk RxJava name rx.c_2: an on-subscribe action, called with an rx.k. */
package rx;

import rx.functions.Action1;

public interface c_2<T> extends Action1<T> {
}
