package flipboard.flipchat;

import rx.b.f;

final class DeletionResultMapper implements f {
    final ConversationDeleter owner;

    DeletionResultMapper(ConversationDeleter owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return Boolean.TRUE;
    }
}
