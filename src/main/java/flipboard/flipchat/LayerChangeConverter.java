/*
 * Turns one Layer conversation change into a pair of the converted FLConversation and its change
 * type, for the live part of ConversationsLoader.
 */
package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.messaging.Conversation;

import flipboard.toolbox.rx.PairZipper;

import rx.Observable;
import rx.functions.Func1;

final class LayerChangeConverter implements Func1 {
    final ConversationsLoader owner;

    LayerChangeConverter(ConversationsLoader conversationsLoader) {
        this.owner = conversationsLoader;
    }

    @Override
    public final Object call(Object obj) {
        LayerChange layerChange = (LayerChange) obj;
        // getObject is cast to Conversation, so only conversation changes may arrive here;
        // ConversationLayerChangeFilter runs before this step in the loader.
        Observable<Conversation> currentValue = Observable.just((Conversation) layerChange.getObject());
        Observable conversation = currentValue.concatMap(FlipChatManager.conversationConverter);
        Observable<Change.Type> changeType = Observable.just(FlipChatManager.toChangeType(layerChange.getChangeType()));
        return Observable.zip(conversation, changeType, new PairZipper());
    }
}
