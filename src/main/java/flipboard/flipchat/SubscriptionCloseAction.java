package flipboard.flipchat;

import rx.l;

final class SubscriptionCloseAction implements rx.b.a_2 {
    final LayerChangesOnSubscribe owner;
    final l subscription;

    SubscriptionCloseAction(LayerChangesOnSubscribe layerChangesOnSubscribe, l subscription) {
        this.owner = layerChangesOnSubscribe;
        this.subscription = subscription;
    }

    @Override
    public final void a() {
        // Releases the inner client subscription made in LayerChangesOnSubscribe.
        this.subscription.b();
    }
}
