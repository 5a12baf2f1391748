package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.messaging.Conversation;

import flipboard.toolbox.rx.PairZipper;

import rx.b.f;

final class LayerChangeConverter implements f {
    final ConversationsLoader owner;

    LayerChangeConverter(ConversationsLoader conversationsLoader) {
        this.owner = conversationsLoader;
    }

    @Override
    public final Object call(Object obj) {
        LayerChange layerChange = (LayerChange) obj;
        // The change object is cast to Conversation, so only conversation changes may reach this
        // converter.
        rx.a_2<Conversation> currentValue = rx.a_2.b((Conversation) layerChange.getObject());
        rx.a_2 conversation = currentValue.a(FlipChatManager.conversationConverter);
        rx.a_2<Change.Type> changeType = rx.a_2.b(FlipChatManager.toChangeType(layerChange.getChangeType()));
        // Pairs the converted conversation with its change type. Anything other than INSERT or
        // DELETE counts as UPDATE.
        return rx.a_2.b(conversation, changeType, new PairZipper());
    }
}
