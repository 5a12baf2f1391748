/*
 * Resolves participant ids to participants through FlipboardApi.publicUserInfo and pairs each
 * result with its requested id through ParticipantFallback. It collects the results into one
 * cached list.
 */
package flipboard.flipchat;

import flipboard.service.FlipboardApi;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ParticipantsLoader implements Func1 {
    @Override final public Object call(Object obj) {
        final List<String> participants = (List) obj;
        Observable userInfos = FlipboardApi.getInstance().publicUserInfo(participants)
                .map(new UserInfoResponseMapper(this))
                .concatMap(new ListToObservable(this))
                .map(new UserInfoToParticipant(this));
        final ParticipantFallback fallback = new ParticipantFallback(this);
        // zipWith stops at the shorter side: three ids with two user infos give a list of two.
        return userInfos
                .zipWith(participants, fallback)
                .toList()
                .cache();
    }
}
