/*
 * A value object that pairs a conversation with one of its messages. Equality requires both parts
 * to be equal, and the hash is the message hash times 31 plus the conversation hash, with a null
 * part counting as 0.
 */
package flipboard.flipchat;

import flipboard.data.BaseModel;

public class Notification extends BaseModel {

    public FLConversation conversation;
    public FLMessage message;

    public Notification(FLConversation conversation, FLMessage message) {
        this.conversation = conversation;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Notification)) {
            return false;
        }

        // Both fields are dereferenced here, so message and conversation must be non-null before
        // two notifications are compared.
        return this.message.equals(((Notification) o).message) && this.conversation.equals(((Notification) o).conversation);

    }

    @Override
    public int hashCode() {
        return (this.message != null ? this.message.hashCode() : 0) * 31 + (this.conversation != null ? this.conversation.hashCode() : 0);
    }

}
