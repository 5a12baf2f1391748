/*
 * Passes Layer authentication callbacks on to the subscriber waiting in LayerConnectOnSubscribe. A
 * challenge nonce goes to FlipboardApi for a token, which AuthTokenSubscriber answers the
 * challenge with. Success emits the client and completes, and an authentication error fails the
 * subscriber.
 */
package flipboard.flipchat;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerAuthenticationListener;

import flipboard.service.FlipboardApi;

import rx.Observable;
import rx.Subscriber;

final class LayerAuthListener implements LayerAuthenticationListener {
    final LayerConnectOnSubscribe owner;
    final Subscriber subscriber;

    LayerAuthListener(LayerConnectOnSubscribe layerConnectOnSubscribe, Subscriber subscriber) {
        this.owner = layerConnectOnSubscribe;
        this.subscriber = subscriber;
    }

    public final void onAuthenticated(LayerClient layerClient, String userId) {
        // Completing right after the one client value lets the cached client stream finish.
        this.subscriber.onNext(layerClient);
        this.subscriber.onCompleted();
    }

    /**
     * Deauthentication is ignored and the subscriber is not told of it.
     */
    public final void onDeauthenticated(LayerClient layerClient) {
    }

    public final void onAuthenticationChallenge(LayerClient layerClient, String nonce) {
        Observable tokenRequest = FlipboardApi.getInstance().authenticateWithLayer(nonce);
        tokenRequest.subscribe(new AuthTokenSubscriber(this, layerClient));
    }

    public final void onAuthenticationError(LayerClient layerClient, LayerException layerException) {
        this.subscriber.onError(layerException);
    }
}
