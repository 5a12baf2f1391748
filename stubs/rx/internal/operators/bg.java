/* Stand-in for the shrunk RxJava name rx.internal.operators.bg: bg.a gathers a stream into one list. */
package rx.internal.operators;

import rx.Observable;

public final class bg {
    public static final Observable.Operator a = OperatorToObservableList.instance();
}
