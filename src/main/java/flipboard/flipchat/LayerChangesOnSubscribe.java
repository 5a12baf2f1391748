package flipboard.flipchat;

import com.layer.sdk.LayerClient;

import rx.a$6;
import rx.c_2;
import rx.h.g;
import rx.k;
import rx.l;

/**
 * Subscribes to the client stream with a registrar and an error action. A close action for that
 * inner subscription is attached to the subscriber.
 */
final class LayerChangesOnSubscribe implements c_2 {

    @Override
    public final void call(Object obj) {
        k subscriber = (k) obj;
        subscriber.c();
        rx.a_2<LayerClient> builder = FlipChatManager.clientObservable;
        ChangeListenerRegistrar registrar = new ChangeListenerRegistrar(this, subscriber);
        ChangeErrorAction errorAction = new ChangeErrorAction(this, subscriber);
        final l subscription = rx.a_2.a(new a$6(builder, errorAction, registrar), builder);
        subscriber.a(g.a(new SubscriptionCloseAction(this, subscription)));
    }
}
