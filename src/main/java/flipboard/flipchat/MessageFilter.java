/*
 * Decides from the first part's MIME type alone whether a Layer message is kept. Later parts are
 * not looked at.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Message;

import rx.functions.Func1;

/**
 * Keeps the messages whose first part is one of the types this code reads.
 */
final class MessageFilter implements Func1 {
    @Override
    public final Object call(Object obj) {
        return FlipChatManager.mimeTypes.contains(((Message) obj).getMessageParts().get(0).getMimeType());
    }
}
