/*
 * Receives the token fetched for a Layer authentication challenge and passes it to the client. If
 * the fetch fails, the error goes to the subscriber waiting on the connection, which it reaches
 * through the listener that created it.
 */
package flipboard.flipchat;

import com.layer.sdk.LayerClient;

import flipboard.model.flapresponse.LayerTokenResponse;

import rx.Subscriber;

final class AuthTokenSubscriber extends Subscriber {
    final LayerAuthListener owner;
    final LayerClient client;

    AuthTokenSubscriber(LayerAuthListener layerAuthListener, LayerClient layerClient) {
        this.owner = layerAuthListener;
        this.client = layerClient;
    }

    @Override
    public final void onNext(Object obj) {
        // The cast has no check, so the token request must emit LayerTokenResponse values.
        this.client.answerAuthenticationChallenge(((LayerTokenResponse) obj).token);
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        this.owner.subscriber.onError(error);
    }
}
