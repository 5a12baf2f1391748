/*
 * Ignores whatever arrives and emits Boolean.TRUE, which turns a matching deletion event into a
 * plain success value.
 */
package flipboard.flipchat;

import rx.functions.Func1;

final class DeletionResultMapper implements Func1 {
    final ConversationDeleter owner;

    DeletionResultMapper(ConversationDeleter owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return Boolean.TRUE;
    }
}
