package flipboard.flipchat;

import com.layer.sdk.messaging.Message;

import rx.b.f;

final class CreatedConversationMapper implements f {
    final GetOrCreateConversation owner;

    CreatedConversationMapper(GetOrCreateConversation owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return ((Message) obj).getConversation();
    }
}
