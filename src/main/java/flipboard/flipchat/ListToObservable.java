package flipboard.flipchat;

import java.util.List;

import rx.b.f;

final class ListToObservable implements f {
    final ParticipantsLoader owner;

    ListToObservable(ParticipantsLoader participantsLoader) {
        this.owner = participantsLoader;
    }

    @Override
    public final Object call(Object obj) {
        // Splits the user list so each entry is mapped to a participant on its own.
        return rx.a_2.a((List) obj);
    }
}
