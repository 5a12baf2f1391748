/*
 * Holds the shared Layer client and the streams built on it, and offers the chat operations:
 * sending text or items, loading messages, watching conversations, and getting, creating or
 * deleting one. Each of these operations starts from clientObservable, which connects and
 * authenticates once and replays the client to later subscribers. layerChanges is one shared
 * change feed from which the message and notification streams are derived. publish with refCount
 * keeps a single upstream subscription while anyone is listening and drops it when the last
 * listener leaves.
 */
package flipboard.flipchat;

import com.layer.sdk.LayerClient;
import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;

import flipboard.app.FlipboardApplication;
import flipboard.json.FeedItemCodec;
import flipboard.model.FeedItem;
import flipboard.service.FlipboardManager;
import flipboard.toolbox.CollectionUtils;
import flipboard.toolbox.rx.RxFunctions;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorPublish;

public final class FlipChatManager {
    /**
     * Created lazily by initClient, which LayerConnectOnSubscribe calls before the client is used;
     * stays null until then.
     */
    static LayerClient client;

    /**
     * Palette that GetOrCreateConversation samples for a new conversation's color metadata.
     */
    public static final int[] colors = new int[]{-8274595, -10642755, -12403295, -933558, -1864448, -12359290, -5159304, -12359035};

    /**
     * Lists the same two MIME types that sendItem and sendText write.
     */
    static final List<String> mimeTypes = CollectionUtils.asList(new String[]{"text/plain", "flipboard/item"});
    /**
     * subscribeOn runs the connect work on FlipboardManager.scheduler. cache keeps the emitted
     * client and replays it, so later flatMaps reuse it without reconnecting; an error is replayed
     * the same way.
     */
    static Observable<LayerClient> clientObservable = Observable.create(new LayerConnectOnSubscribe()).subscribeOn(FlipboardManager.scheduler).cache();

    /**
     * onBackpressureBuffer is applied after refCount, so each subscriber gets its own buffer over
     * the single shared upstream.
     */
    public static final Observable<LayerChange> layerChanges = OperatorPublish.create(Observable.create(new LayerChangesOnSubscribe())
            .subscribeOn(FlipboardManager.scheduler)).refCount().onBackpressureBuffer();

    /**
     * Keeps only message changes that pass MessageFilter, mapped to their Layer Message, and
     * shares them the same way as layerChanges.
     */
    static final Observable<Message> messageStream = OperatorPublish.create(layerChanges
            .filter(new MessageChangeFilter())
            .map(new ChangeToMessage())
            .filter(new MessageFilter()))
            .refCount().onBackpressureBuffer();
    /**
     * flatMap may emit notifications out of arrival order when the conversions for different
     * messages finish at different times.
     */
    public static final Observable<Notification> notificationStream = OperatorPublish.create(messageStream
            .flatMap(new MessageWithConversation())
            .filter(new NotificationFilter()))
            .refCount().onBackpressureBuffer();

    static Func1<Conversation, Observable<FLConversation>> conversationConverter =
            new ConversationToFLConversation();
    static Func1<Message, Observable<FLMessage>> messageConverter = RxFunctions.wrap(new MessageToFLMessage());
    static Func1<List<String>, Observable<List<FLParticipant>>> participantsConverter =
            RxFunctions.wrap(new ParticipantsLoader());
    /**
     * Applied to both the snapshot part and the live part of observeConversations.
     */
    static Func1<? super Change<FLConversation>,
            Boolean> conversationFilter = new ConversationChangeFilter();

    /**
     * INSERT and DELETE map directly; every other Layer change type becomes UPDATE.
     */
    static Change.Type toChangeType(LayerChange.Type type) {
        return type == LayerChange.Type.INSERT ? Change.Type.INSERT
                : type == LayerChange.Type.DELETE ? Change.Type.DELETE : Change.Type.UPDATE;
    }

    // Builds the stream that waits for the message's change before the message is sent.
    static Observable sendAndAwait(Conversation conversation, Message message) {
        // first stops listening after the first change that MessageSentFilter accepts; if the feed
        // completes without such a change, the stream fails with an error.
        Observable result = layerChanges.first(new MessageSentFilter(message)).map(new SentMessageMapper(message));
        // The send happens as soon as this method runs, while the returned stream starts listening
        // only once someone subscribes to it.
        conversation.send(message);
        return result;
    }

    public static void initClient() {
        // Later calls keep the existing client.
        if (client == null) {
            final LayerClient.Options options = new LayerClient.Options();
            // Passes the Google Cloud Messaging sender id from the app config to the Layer client
            // options.
            options.googleCloudMessagingSenderId(FlipboardManager.instance.getConfig().GoogleNotificationSenderID);
            client = LayerClient.newInstance(FlipboardApplication.instance, "", options);
        }
    }

    public static Observable<Boolean> deleteConversation(FLConversation conversation) {
        return clientObservable.flatMap(new ConversationDeleter(conversation));
    }

    public static void setConversationFlag(final FLConversation conversation, final boolean unreadFlag) {
        // subscribe starts the update at once, and the caller gets no stream to observe it.
        clientObservable.subscribe(new ConversationFlagUpdater(conversation, unreadFlag));
    }

    public static Observable<FLMessage> sendItem(FLConversation conversation, FeedItem item) {
        // The item is serialized to text and sent as its bytes, with the item's title as the
        // title.
        return sendMessage(conversation, FeedItemCodec.serialize(item).getBytes(), "flipboard/item", item.title);
    }

    public static Observable<FLMessage> sendText(FLConversation conversation, String text) {
        // The text serves as both the payload and the title.
        return sendMessage(conversation, text.getBytes(), "text/plain", text);
    }

    private static Observable<FLMessage> sendMessage(FLConversation conversation, byte[] bytes, final String mimeType, String title) {
        return clientObservable.flatMap(new MessageSender(conversation, title, mimeType, bytes));
    }

    public static Observable<FLMessage> getMessages(FLConversation conversation) {
        return clientObservable.flatMap(new MessagesLoader(conversation));
    }

    public static Observable<Change<FLConversation>> observeConversations() {
        return clientObservable.flatMap(new ConversationsLoader());
    }

    public static Observable<FLConversation> getOrCreateConversation(String participantUserId) {
        // Unlike getConversation, this path resolves the participants but not the last message.
        return clientObservable
                .flatMap(new GetOrCreateConversation(participantUserId))
                .concatMap(new ConversationParticipants());
    }

    public static Observable<FLConversation> getConversation(String conversationId) {
        // ConversationLookup maps the id to a Layer conversation, and conversationConverter then
        // adds its participants and its last message.
        return clientObservable.map(new ConversationLookup(conversationId)).flatMap(conversationConverter);
    }
}
