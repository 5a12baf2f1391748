/*
 * Turns one UserInfo entry into an FLParticipant, passing userid, name, avatar and sectionLink in
 * that order; a null entry maps to null rather than failing.
 */
package flipboard.flipchat;

import flipboard.model.flapresponse.UserInfoResponse;

import rx.functions.Func1;

/**
 * An unknown user comes back from the API as null, and stays null for ParticipantFallback.
 */
final class UserInfoToParticipant implements Func1 {
    final ParticipantsLoader owner;

    UserInfoToParticipant(ParticipantsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        UserInfoResponse.UserInfo user = (UserInfoResponse.UserInfo) obj;
        return user == null ? null : new FLParticipant(user.userid, user.name, user.avatar, user.sectionLink);
    }
}
