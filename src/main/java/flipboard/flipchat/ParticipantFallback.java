package flipboard.flipchat;

import rx.b.g;

/**
 * A user id the API does not know still gives a participant, named by that id.
 */
final class ParticipantFallback implements g {
    final ParticipantsLoader owner;

    ParticipantFallback(ParticipantsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return obj != null ? obj : new FLParticipant((String) obj2, (String) obj2, null, null);
    }
}
