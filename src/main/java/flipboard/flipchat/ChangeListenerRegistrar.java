/*
 * This runs with the connected Layer client. It registers itself as the change listener and ties
 * removal to the subscriber's lifetime, so changes flow only while someone is subscribed. Each
 * event is split into its separate changes.
 */
package flipboard.flipchat;

import com.layer.sdk.LayerClient;
import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.changes.LayerChangeEvent;
import com.layer.sdk.listeners.LayerChangeEventListener;

import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * Registers itself on the client as a change listener and passes each change to the subscriber.
 * The listener is removed from that client when the subscriber unsubscribes.
 */
final class ChangeListenerRegistrar implements Action1, LayerChangeEventListener {
    final LayerChangesOnSubscribe owner;
    final Subscriber subscriber;

    ChangeListenerRegistrar(LayerChangesOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public final void call(Object obj) {
        LayerClient layerClient = (LayerClient) obj;
        layerClient.registerEventListener(this);
        // ListenerUnregisterAction gets both the client and this listener, so it can remove
        // exactly the listener added just above.
        subscriber.add(Subscriptions.create(new ListenerUnregisterAction(this, layerClient, this)));
    }

    @Override
    public final void onChangeEvent(LayerChangeEvent event) {
        // The changes are emitted in the order the event lists them.
        for (LayerChange change : event.getChanges()) {
            subscriber.onNext(change);
        }
    }
}
