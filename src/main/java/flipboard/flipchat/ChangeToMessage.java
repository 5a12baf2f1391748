/*
 * Maps a Layer change to the object it concerns, such as a message or a conversation.
 */
package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;

import rx.functions.Func1;

final class ChangeToMessage implements Func1 {
    @Override
    public final Object call(Object obj) {
        return ((LayerChange) obj).getObject();
    }
}
