package flipboard.flipchat;

import flipboard.model.flapresponse.UserInfoResponse;

import rx.b.f;

final class UserInfoResponseMapper implements f {
    final ParticipantsLoader owner;

    UserInfoResponseMapper(ParticipantsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return ((UserInfoResponse) obj).items;
    }
}
