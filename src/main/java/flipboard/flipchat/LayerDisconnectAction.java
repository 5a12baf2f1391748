/*
 * Disconnects the shared Layer client; LayerConnectOnSubscribe registers it to run when its
 * subscriber unsubscribes.
 */
package flipboard.flipchat;

import rx.functions.Action0;

final class LayerDisconnectAction implements Action0 {
    final LayerConnectOnSubscribe owner;

    LayerDisconnectAction(LayerConnectOnSubscribe layerConnectOnSubscribe) {
        this.owner = layerConnectOnSubscribe;
    }

    @Override
    public final void call() {
        FlipChatManager.client.disconnect();
    }
}
