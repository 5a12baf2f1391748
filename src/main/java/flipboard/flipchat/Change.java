/*
 * A plain value that pairs a change kind with the item it concerns. The conversation type is left
 * generic.
 */
package flipboard.flipchat;

/**
 * One change to a conversation list: what happened, and to which conversation.
 */
public class Change<T> {
    public enum Type { INSERT, UPDATE, DELETE }

    public final Type type;
    public final T conversation;

    public Change(Type type, T conversation) {
        this.type = type;
        this.conversation = conversation;
    }
}
