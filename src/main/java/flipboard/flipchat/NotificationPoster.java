/*
 * Subscriber at the end of the notification chain. Each (conversation, avatar bitmap) pair it
 * receives becomes one system notification that names the conversation's other participant and
 * quotes the message text given at construction. Posting goes through the context's
 * NotificationManager. The service field is used only to stop the service when the stream ends.
 */
package flipboard.flipchat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.Pair;

import flipboard.app.R;
import flipboard.toolbox.rx.ActionSubscriber;

/**
 * Builds and posts the notification from a (conversation, avatar) pair. It stops the service on
 * completion and on error alike, so the service never lingers.
 */
final class NotificationPoster extends ActionSubscriber {
    final NotificationPresenterService service;
    final Context context;
    final String message;

    NotificationPoster(NotificationPresenterService service, Context context, String message) {
        this.service = service;
        this.context = context;
        this.message = message;
    }

    /**
     * Posts under the fixed id 1, so a new message replaces the previous notification instead of
     * adding another. FLAG_CANCEL_CURRENT cancels the earlier PendingIntent, so a tap opens the
     * latest conversation.
     */
    @Override
    public final void onNext(Object object) {
        // The casts need the conversation as the pair's first value and the bitmap as its second;
        // a pair built the other way round fails with ClassCastException.
        Pair pair = (Pair)object;
        FLConversation conversation = (FLConversation)pair.first;
        Bitmap bitmap = (Bitmap)pair.second;
        // The conversation is treated as one-to-one; the other participant's name fills both title
        // and text.
        String name = conversation.getOnlyOtherParticipant().name;
        // Tapping opens the conversation, and auto-cancel removes the notification. The blue light
        // blinks 100 ms on, 1900 ms off.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context).setLargeIcon(bitmap).setSmallIcon(R.drawable.fl_app_icon).setContentTitle(this.context.getResources().getString(R.string.sent_you_a_message, name)).setContentText(this.context.getResources().getString(R.string.conversation_sent_you, name, this.message)).setAutoCancel(true).setLights(this.context.getResources().getColor(R.color.blue), 100, 1900).setPriority(NotificationCompat.PRIORITY_DEFAULT).setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE).setContentIntent(PendingIntent.getActivity(this.context, 0, ConversationActivity.createIntent(this.context, conversation), PendingIntent.FLAG_CANCEL_CURRENT));
        ((NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }

    /**
     * Runs after onNext, so the notification is posted before the service stops.
     */
    @Override
    public final void onCompleted() {
        this.service.stopSelf();
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error ends the chain with no further notification, and the service is still stopped.
        this.service.stopSelf();
    }
}
