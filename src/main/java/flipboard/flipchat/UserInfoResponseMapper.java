/*
 * Unwraps a UserInfoResponse into its items list of UserInfo entries; a response without items
 * yields null.
 */
package flipboard.flipchat;

import flipboard.model.flapresponse.UserInfoResponse;

import rx.functions.Func1;

final class UserInfoResponseMapper implements Func1 {
    final ParticipantsLoader owner;

    UserInfoResponseMapper(ParticipantsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return ((UserInfoResponse) obj).items;
    }
}
