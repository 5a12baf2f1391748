package flipboard.flipchat;

final class LayerDisconnectAction implements rx.b.a_2 {
    final LayerConnectOnSubscribe owner;

    LayerDisconnectAction(LayerConnectOnSubscribe layerConnectOnSubscribe) {
        this.owner = layerConnectOnSubscribe;
    }

    @Override
    public final void a() {
        // Disconnects the shared static client, not one owned by a single subscriber.
        FlipChatManager.client.disconnect();
    }
}
