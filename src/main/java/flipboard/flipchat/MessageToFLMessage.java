package flipboard.flipchat;

import com.layer.sdk.messaging.Message;

import java.util.Collections;

import rx.b.f;

final class MessageToFLMessage implements f {
    @Override final public Object call(Object obj) {
        final Message msg = (Message) obj;
        // Combines the message's first part, downloaded if needed, with the sender's profile.
        return rx.a_2.b(rx.a_2.a(new MessagePartLoader(this, msg)),
                rx.a_2.b(Collections.singletonList(msg.getSender().getUserId()))
                        .d(FlipChatManager.participantsConverter),
                new MessageAssembler(this, msg))
                .b();
    }
}
