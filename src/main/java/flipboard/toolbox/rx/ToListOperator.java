/*
 * Operator for lift that delegates to RxJava's toList: one list after completion, an empty list if
 * there were no items, none on error.
 */
package flipboard.toolbox.rx;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.internal.operators.OperatorToObservableList;

/** Gathers a stream into one list. */
public final class ToListOperator<T> implements Observable.Operator<List<T>, T> {
    @Override
    public Subscriber<? super T> call(Subscriber<? super List<T>> subscriber) {
        return OperatorToObservableList.<T>instance().call(subscriber);
    }
}
