package flipboard.flipchat;

import rx.c_2;
import rx.h.g;
import rx.k;

final class LayerConnectOnSubscribe implements c_2 {

    @Override
    public final void call(Object obj) {
        k subscriber = (k) obj;
        subscriber.c();
        FlipChatManager.initClient();
        // Listeners are registered before authenticate(), so no auth callback is missed.
        FlipChatManager.client.registerConnectionListener(new LayerConnectionListener(this, subscriber));
        FlipChatManager.client.registerAuthenticationListener(new LayerAuthListener(this, subscriber));
        subscriber.a(g.a(new LayerDisconnectAction(this)));
        // If the client is not authenticated yet, LayerAuthListener.onAuthenticated emits it later
        // instead.
        if (!FlipChatManager.client.isAuthenticated()) {
            FlipChatManager.client.authenticate();
        } else {
            if (!FlipChatManager.client.isConnected()) {
                FlipChatManager.client.connect();
            }
            // If it is already authenticated, the client is emitted at once, even while connect()
            // may still be running.
            subscriber.a(FlipChatManager.client);
            subscriber.i_();
        }
    }
}
