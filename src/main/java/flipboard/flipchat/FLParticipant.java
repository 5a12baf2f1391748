/*
 * A participant value whose equality and hashing rest only on the id string. A participant with
 * just an id therefore matches a full profile.
 */
package flipboard.flipchat;

/**
 * A chat user with the public profile the API gives for them. Two participants are equal when
 * their ids are.
 */
public class FLParticipant {
    public final String id;
    public final String name;
    public final String avatar;
    public final String sectionLink;

    public FLParticipant(String id, String name, String avatar, String sectionLink) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.sectionLink = sectionLink;
    }

    /**
     * The signed-in chat user; only the id is known here, which is all equality needs.
     */
    public static FLParticipant me() {
        // A new object on every call. Its id comes from the shared Layer client and its other
        // fields stay null.
        return new FLParticipant(FlipChatManager.client.getAuthenticatedUserId(), null, null, null);
    }

    @Override
    public boolean equals(Object o) {
        // Only ids are compared, so me() equals the full profile of the same user.
        return o instanceof FLParticipant && id.equals(((FLParticipant) o).id);
    }

    @Override
    public int hashCode() {
        // This uses the same id as equals, so equal participants hash alike.
        return id.hashCode();
    }
}
