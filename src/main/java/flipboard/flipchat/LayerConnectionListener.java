/*
 * LayerConnectOnSubscribe builds one of these for each subscriber. Connected and disconnected
 * events are ignored here. Only an error reaches the subscriber, as onError carrying the Layer
 * exception, and that ends its stream.
 */
package flipboard.flipchat;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;

import rx.Subscriber;

/**
 * A connection error fails the subscriber that is waiting for the client.
 */
final class LayerConnectionListener implements com.layer.sdk.listeners.LayerConnectionListener {
    final LayerConnectOnSubscribe owner;
    final Subscriber subscriber;

    LayerConnectionListener(LayerConnectOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    public final void onConnectionConnected(LayerClient layerClient) {
    }

    public final void onConnectionDisconnected(LayerClient layerClient) {
    }

    public final void onConnectionError(LayerClient layerClient, LayerException layerException) {
        this.subscriber.onError(layerException);
    }
}
