/*
 * Produces Layer change events for each subscriber. Once the client is ready,
 * ChangeListenerRegistrar receives it, and client errors go to ChangeErrorAction. Unsubscribing
 * also drops the subscription to clientObservable.
 */
package flipboard.flipchat;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

final class LayerChangesOnSubscribe implements Observable.OnSubscribe {

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        subscriber.onStart();
        ChangeListenerRegistrar registrar = new ChangeListenerRegistrar(this, subscriber);
        ChangeErrorAction errorAction = new ChangeErrorAction(this, subscriber);
        final Subscription subscription = FlipChatManager.clientObservable.subscribe(registrar, errorAction);
        subscriber.add(Subscriptions.create(new SubscriptionCloseAction(this, subscription)));
    }
}
