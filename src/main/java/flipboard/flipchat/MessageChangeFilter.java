package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.messaging.LayerObject;

import rx.b.f;

/**
 * Keeps the Layer changes that insert a message.
 */
final class MessageChangeFilter implements f {
    @Override
    public final Object call(Object obj) {
        LayerChange change = (LayerChange) obj;
        return change.getObjectType() == LayerObject.Type.MESSAGE && change.getChangeType() == LayerChange.Type.INSERT;
    }
}
