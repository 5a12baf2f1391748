/*
 * A conversation value for the screens. Its equality and hashing rest only on the id string, so
 * lists and sets match conversations by id.
 */
package flipboard.flipchat;

import java.util.List;

/**
 * A conversation as the screens show it. The id is the Layer conversation's URI, and two
 * conversations are equal when their ids are.
 */
public class FLConversation {
    public final String id;
    /**
     * The participant list is kept as given and includes the signed-in user.
     */
    public final List<FLParticipant> participants;
    public final int color;
    /**
     * This is the only mutable field. It is set after construction, for example by
     * ConversationZipper, and may stay null.
     */
    public FLMessage lastMessage;

    public FLConversation(String id, List<FLParticipant> participants, int color) {
        this.id = id;
        this.participants = participants;
        this.color = color;
    }

    /**
     * The one participant who is not the signed-in user, or null when there is none.
     */
    public FLParticipant getOnlyOtherParticipant() {
        // me() is built once per call. Participant equality compares ids, so this loop compares
        // ids.
        FLParticipant me = FLParticipant.me();
        for (FLParticipant participant : participants) {
            if (!participant.equals(me)) {
                return participant;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FLConversation && id.equals(((FLConversation) o).id);
    }

    @Override
    public int hashCode() {
        // This matches equals, so equal conversations hash alike in sets and maps.
        return id.hashCode();
    }
}
