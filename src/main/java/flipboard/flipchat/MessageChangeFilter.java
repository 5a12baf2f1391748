/*
 * A predicate over the Layer change stream. It passes only newly inserted messages and drops
 * message updates, deletions and any conversation change.
 */
package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.messaging.LayerObject;

import rx.functions.Func1;

/**
 * Keeps the Layer changes that insert a message.
 */
final class MessageChangeFilter implements Func1 {
    @Override
    public final Object call(Object obj) {
        LayerChange change = (LayerChange) obj;
        return change.getObjectType() == LayerObject.Type.MESSAGE && change.getChangeType() == LayerChange.Type.INSERT;
    }
}
