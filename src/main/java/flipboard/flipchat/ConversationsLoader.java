/*
 * Builds the stream of conversation changes behind observeConversations. Each conversation the
 * client holds now is emitted first, then the conversation changes that arrive later, each
 * converted to an FLConversation with a change type.
 */
package flipboard.flipchat;

import com.layer.sdk.LayerClient;

import rx.Observable;
import rx.functions.Func1;

final class ConversationsLoader implements Func1 {

    @Override
    public final Object call(Object obj) {
        // A snapshot of all conversations, one change each, plus later conversation changes from
        // layerChanges. Both pass through conversationFilter.
        final Observable list = Observable
                .from(((LayerClient) obj).getConversations())
                .concatMap(FlipChatManager.conversationConverter)
                .map(new InitialConversationMapper(this))
                .filter(FlipChatManager.conversationFilter);
        // concatMap keeps the live changes in arrival order, even though each conversion is itself
        // asynchronous.
        final Observable stream = FlipChatManager.layerChanges
                .filter(new ConversationLayerChangeFilter(this))
                .concatMap(new LayerChangeConverter(this))
                .map(new ConversationChangeMapper(this))
                .filter(FlipChatManager.conversationFilter);
        // merge interleaves the two streams, so a live change can arrive before the snapshot has
        // finished.
        return Observable.merge(list, stream);
    }
}
