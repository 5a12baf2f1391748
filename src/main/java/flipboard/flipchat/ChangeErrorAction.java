/*
 * This is the error callback used while the Layer client for the change stream is obtained. It
 * passes the throwable unchanged to the stream's subscriber, which ends that stream.
 */
package flipboard.flipchat;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * A client that fails to sign in fails the change stream too.
 */
final class ChangeErrorAction implements Action1 {
    final LayerChangesOnSubscribe owner;
    final Subscriber subscriber;

    ChangeErrorAction(LayerChangesOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public final void call(Object obj) {
        subscriber.onError((Throwable) obj);
    }
}
