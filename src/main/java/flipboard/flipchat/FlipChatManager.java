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

import rx.b.f;
import rx.internal.operators.OperatorPublish;
import rx.internal.operators.ap;

/**
 * Static entry point for chat. Each operation waits on clientObservable, so it only reaches a
 * client once that client has been authenticated.
 */
public final class FlipChatManager {
    static LayerClient client;

    /**
     * Colors a new conversation can get, as packed ARGB ints. They are negative because the alpha
     * byte is 0xFF.
     */
    public static final int[] colors = new int[]{-8274595, -10642755, -12403295, -933558, -1864448, -12359290, -5159304, -12359035};

    /**
     * The two message part types this code writes and reads.
     */
    static final List<String> mimeTypes = CollectionUtils.asList(new String[]{"text/plain", "flipboard/item"});
    static rx.a_2<LayerClient> clientObservable = rx.a_2.a(new LayerConnectOnSubscribe()).b(FlipboardManager.scheduler).b();

    /**
     * OperatorPublish shares one upstream subscription across all subscribers of these streams.
     */
    public static final rx.a_2<LayerChange> layerChanges = rx.a_2.a(OperatorPublish.create(rx.a_2.a(new LayerChangesOnSubscribe())
            .b(FlipboardManager.scheduler)).refCount()).a(ap.a);

    static final rx.a_2<Message> messageStream = rx.a_2.a(OperatorPublish.create(layerChanges
            .b(new MessageChangeFilter())
            .e(new ChangeToMessage())
            .b(new MessageFilter()))
            .refCount()).a(ap.a);
    public static final rx.a_2<Notification> notificationStream = rx.a_2.a(OperatorPublish.create(messageStream
            .d(new MessageWithConversation())
            .b(new NotificationFilter()))
            .refCount()).a(ap.a);

    static f<Conversation, rx.a_2<FLConversation>> conversationConverter =
            new ConversationToFLConversation();
    static f<Message, rx.a_2<FLMessage>> messageConverter = RxFunctions.wrap(new MessageToFLMessage());
    static f<List<String>, rx.a_2<List<FLParticipant>>> participantsConverter =
            RxFunctions.wrap(new ParticipantsLoader());
    static f<? super Change<FLConversation>,
            Boolean> conversationFilter = new ConversationChangeFilter();

    /**
     * Any type other than INSERT or DELETE becomes UPDATE.
     */
    static Change.Type toChangeType(LayerChange.Type type) {
        return type == LayerChange.Type.INSERT ? Change.Type.INSERT
                : type == LayerChange.Type.DELETE ? Change.Type.DELETE : Change.Type.UPDATE;
    }

    // Builds the stream that waits for the message's change before the message is sent.
    static rx.a_2 sendAndAwait(Conversation conversation, Message message) {
        // Built before send() so the change caused by the send cannot arrive before anyone is
        // listening.
        rx.a_2 result = layerChanges.c(new MessageSentFilter(message)).e(new SentMessageMapper(message));
        conversation.send(message);
        return result;
    }

    public static void initClient() {
        // Created once. Later calls keep the existing client.
        if (client == null) {
            final LayerClient.Options options = new LayerClient.Options();
            options.googleCloudMessagingSenderId(FlipboardManager.instance.getConfig().GoogleNotificationSenderID);
            client = LayerClient.newInstance(FlipboardApplication.instance, "", options);
        }
    }

    public static rx.a_2<Boolean> deleteConversation(FLConversation conversation) {
        return clientObservable.d(new ConversationDeleter(conversation));
    }

    public static void setConversationFlag(final FLConversation conversation, final boolean unreadFlag) {
        clientObservable.c(new ConversationFlagUpdater(conversation, unreadFlag));
    }

    public static rx.a_2<FLMessage> sendItem(FLConversation conversation, FeedItem item) {
        // The serialized item is sent as "flipboard/item". MessageAssembler reads it back with the
        // same codec.
        return sendMessage(conversation, FeedItemCodec.serialize(item).getBytes(), "flipboard/item", item.title);
    }

    public static rx.a_2<FLMessage> sendText(FLConversation conversation, String text) {
        // Encoded with the platform default charset. MessageAssembler decodes with the same
        // default, so the two must stay matched.
        return sendMessage(conversation, text.getBytes(), "text/plain", text);
    }

    private static rx.a_2<FLMessage> sendMessage(FLConversation conversation, byte[] bytes, final String mimeType, String title) {
        return clientObservable.d(new MessageSender(conversation, title, mimeType, bytes));
    }

    public static rx.a_2<FLMessage> getMessages(FLConversation conversation) {
        return clientObservable.d(new MessagesLoader(conversation));
    }

    public static rx.a_2<Change<FLConversation>> observeConversations() {
        return clientObservable.d(new ConversationsLoader());
    }

    public static rx.a_2<FLConversation> getOrCreateConversation(String participantUserId) {
        // The returned conversation has its participants loaded.
        return clientObservable
                .d(new GetOrCreateConversation(participantUserId))
                .a(new ConversationParticipants());
    }

    public static rx.a_2<FLConversation> getConversation(String conversationId) {
        return clientObservable.e(new ConversationLookup(conversationId)).d(conversationConverter);
    }
}
