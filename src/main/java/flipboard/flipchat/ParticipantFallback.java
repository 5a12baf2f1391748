/*
 * Takes a looked-up participant or null, plus the user id it was looked up by. It passes the
 * participant through, or builds one that uses the id as both id and name.
 */
package flipboard.flipchat;

import rx.functions.Func2;

/**
 * A user id the API does not know still gives a participant, named by that id.
 */
final class ParticipantFallback implements Func2 {
    final ParticipantsLoader owner;

    ParticipantFallback(ParticipantsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        return obj != null ? obj : new FLParticipant((String) obj2, (String) obj2, null, null);
    }
}
