/*
 * A predicate over the buffered change lists in InboxFragment. Letting only non-empty lists
 * through spares ChangeBatchAction a needless full refresh.
 */
package flipboard.flipchat;

import java.util.List;

import rx.functions.Func1;

/**
 * Drops the one-second batches that hold no change.
 */
final class EmptyBatchFilter implements Func1 {
    final InboxFragment fragment;

    EmptyBatchFilter(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object object) {
        return !((List) object).isEmpty();
    }
}
