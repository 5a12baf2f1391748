package flipboard.flipchat;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerAuthenticationListener;

import flipboard.service.FlipboardApi;

import rx.k;

/**
 * Bridges Layer authentication callbacks to the subscriber that is waiting for the client.
 */
final class LayerAuthListener implements LayerAuthenticationListener {
    final LayerConnectOnSubscribe owner;
    final k subscriber;

    LayerAuthListener(LayerConnectOnSubscribe layerConnectOnSubscribe, k subscriber) {
        this.owner = layerConnectOnSubscribe;
        this.subscriber = subscriber;
    }

    public final void onAuthenticated(LayerClient layerClient, String userId) {
        // The client is emitted as the only value, then the stream completes.
        this.subscriber.a(layerClient);
        this.subscriber.i_();
    }

    /**
     * Deauthentication is not passed on.
     */
    public final void onDeauthenticated(LayerClient layerClient) {
    }

    public final void onAuthenticationChallenge(LayerClient layerClient, String nonce) {
        // The nonce is sent to the Flipboard API. AuthTokenSubscriber answers the challenge with
        // the returned token.
        rx.a_2 tokenRequest = FlipboardApi.getInstance().authenticateWithLayer(nonce);
        rx.a_2.a(new AuthTokenSubscriber(this, layerClient), tokenRequest);
    }

    public final void onAuthenticationError(LayerClient layerClient, LayerException layerException) {
        this.subscriber.a(layerException);
    }
}
