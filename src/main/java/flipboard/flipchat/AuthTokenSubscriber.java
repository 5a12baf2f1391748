package flipboard.flipchat;

import com.layer.sdk.LayerClient;

import flipboard.model.flapresponse.LayerTokenResponse;

import rx.k;

/**
 * Receives the token fetched for a Layer nonce and gives it to the client as the answer to the
 * challenge.
 */
final class AuthTokenSubscriber extends k {
    final LayerAuthListener owner;
    final LayerClient client;

    AuthTokenSubscriber(LayerAuthListener layerAuthListener, LayerClient layerClient) {
        this.owner = layerAuthListener;
        this.client = layerClient;
    }

    @Override
    public final void a(Object obj) {
        this.client.answerAuthenticationChallenge(((LayerTokenResponse) obj).token);
    }

    @Override
    public final void i_() {
    }

    @Override
    public final void a(Throwable error) {
        // A failed token request fails the connect subscriber.
        this.owner.subscriber.a(error);
    }
}
