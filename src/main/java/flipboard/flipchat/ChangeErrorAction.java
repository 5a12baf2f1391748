package flipboard.flipchat;

import rx.functions.Action1;
import rx.k;

/**
 * A client that fails to sign in fails the change stream too.
 */
final class ChangeErrorAction implements Action1 {
    final LayerChangesOnSubscribe owner;
    final k subscriber;

    ChangeErrorAction(LayerChangesOnSubscribe owner, k subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public final void call(Object obj) {
        subscriber.a((Throwable) obj);
    }
}
