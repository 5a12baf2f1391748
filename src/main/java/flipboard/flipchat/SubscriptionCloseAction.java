/*
 * Unsubscribes from clientObservable on behalf of LayerChangesOnSubscribe, which registers this
 * action to run when its change subscriber unsubscribes.
 */
package flipboard.flipchat;

import rx.Subscription;
import rx.functions.Action0;

final class SubscriptionCloseAction implements Action0 {
    final LayerChangesOnSubscribe owner;
    final Subscription subscription;

    SubscriptionCloseAction(LayerChangesOnSubscribe layerChangesOnSubscribe, Subscription subscription) {
        this.owner = layerChangesOnSubscribe;
        this.subscription = subscription;
    }

    @Override
    public final void call() {
        this.subscription.unsubscribe();
    }
}
