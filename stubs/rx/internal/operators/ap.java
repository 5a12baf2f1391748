/* Stand-in for the shrunk RxJava name rx.internal.operators.ap: ap.a buffers under back-pressure. */
package rx.internal.operators;

import rx.Observable;

public final class ap {
    public static final Observable.Operator a = OperatorOnBackpressureBuffer.instance();
}
