/*
 * Emits the elements of a list one by one, in order, for ParticipantsLoader; an empty list simply
 * completes.
 */
package flipboard.flipchat;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservable implements Func1 {
    final ParticipantsLoader owner;

    ListToObservable(ParticipantsLoader participantsLoader) {
        this.owner = participantsLoader;
    }

    @Override
    public final Object call(Object obj) {
        return Observable.from((List) obj);
    }
}
