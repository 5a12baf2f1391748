package flipboard.flipchat;

import com.layer.sdk.LayerClient;

import rx.b.f;

final class ConversationsLoader implements f {

    @Override
    public final Object call(Object obj) {
        // A snapshot of all conversations, one change each, plus later conversation changes from
        // layerChanges. Both pass through conversationFilter.
        final rx.a_2 list = rx.a_2
                .a(((LayerClient) obj).getConversations())
                .a(FlipChatManager.conversationConverter)
                .e(new InitialConversationMapper(this))
                .b(FlipChatManager.conversationFilter);
        final rx.a_2 stream = FlipChatManager.layerChanges
                .b(new ConversationLayerChangeFilter(this))
                .a(new LayerChangeConverter(this))
                .e(new ConversationChangeMapper(this))
                .b(FlipChatManager.conversationFilter);
        return rx.a_2.a(list, stream);
    }
}
