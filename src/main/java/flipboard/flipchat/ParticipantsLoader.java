package flipboard.flipchat;

import flipboard.service.FlipboardApi;

import java.util.List;

import rx.b.f;
import rx.internal.operators.bg;
import rx.internal.operators.bm;

/**
 * Fetches public user info for the given user IDs and turns each returned user into an
 * FLParticipant.
 */
final class ParticipantsLoader implements f {
    @Override final public Object call(Object obj) {
        final List<String> participants = (List) obj;
        rx.a_2 userInfos = FlipboardApi.getInstance().publicUserInfo(participants)
                .e(new UserInfoResponseMapper(this))
                .a(new ListToObservable(this))
                .e(new UserInfoToParticipant(this));
        final ParticipantFallback fallback = new ParticipantFallback(this);
        return userInfos
                .a(new bm(participants, fallback))
                .a(bg.a)
                .b();
    }
}
