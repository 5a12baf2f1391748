/*
 * Connects and authenticates the shared Layer client for clientObservable. Both listeners are
 * registered before authenticate or connect is called. A client that is not yet authenticated is
 * emitted later through LayerAuthListener, and an authenticated one is emitted at once.
 * Unsubscribing disconnects the client.
 */
package flipboard.flipchat;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

final class LayerConnectOnSubscribe implements Observable.OnSubscribe {

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        subscriber.onStart();
        FlipChatManager.initClient();
        FlipChatManager.client.registerConnectionListener(new LayerConnectionListener(this, subscriber));
        FlipChatManager.client.registerAuthenticationListener(new LayerAuthListener(this, subscriber));
        subscriber.add(Subscriptions.create(new LayerDisconnectAction(this)));
        if (!FlipChatManager.client.isAuthenticated()) {
            FlipChatManager.client.authenticate();
        } else {
            if (!FlipChatManager.client.isConnected()) {
                FlipChatManager.client.connect();
            }
            subscriber.onNext(FlipChatManager.client);
            subscriber.onCompleted();
        }
    }
}
