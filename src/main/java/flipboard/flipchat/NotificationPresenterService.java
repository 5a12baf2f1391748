/*
 * A started Service that turns a message text and a conversation id into a posted notification.
 * createIntent packs the two values as extras, and onStartCommand reads them back and loads the
 * conversation. The conversation is flatMapped through ConversationWithAvatar, which receives this
 * service, and the result goes to NotificationPoster together with the text.
 */
package flipboard.flipchat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import rx.Observable;
import rx.functions.Func1;

public class NotificationPresenterService extends Service {

    Func1<? super String, ? extends Observable<Bitmap>> bitmapLoader = new AvatarBitmapLoader(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; they can only start it with
        // the intent from createIntent.
        return null;
    }

    public static Intent createIntent(Context context, String messageText, String conversationId) {
        Intent intent = new Intent(context, NotificationPresenterService.class);
        intent.putExtra("message", messageText);
        intent.putExtra("conversation_id", conversationId);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String messageText = intent.getStringExtra("message");
        String conversationId = intent.getStringExtra("conversation_id");

        FlipChatManager.getConversation(conversationId).flatMap(new ConversationWithAvatar(this))
                .subscribe(new NotificationPoster(this, this, messageText));
        // With START_NOT_STICKY, the system does not recreate the service to redeliver this
        // command if the process is killed.
        return START_NOT_STICKY;
    }

}
