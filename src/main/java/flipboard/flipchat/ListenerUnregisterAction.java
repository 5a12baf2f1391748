/*
 * Unregisters a change listener from the Layer client it belongs to. ChangeListenerRegistrar
 * creates it with that client and listener, so the same pair can be unregistered later.
 */
package flipboard.flipchat;

import com.layer.sdk.LayerClient;
import com.layer.sdk.listeners.LayerChangeEventListener;

import rx.functions.Action0;

final class ListenerUnregisterAction implements Action0 {
    final ChangeListenerRegistrar owner;
    final LayerClient client;
    final LayerChangeEventListener listener;

    ListenerUnregisterAction(ChangeListenerRegistrar registrar, LayerClient layerClient, LayerChangeEventListener layerChangeEventListener) {
        this.owner = registrar;
        this.client = layerClient;
        this.listener = layerChangeEventListener;
    }

    @Override
    public final void call() {
        this.client.unregisterEventListener(this.listener);
    }
}
