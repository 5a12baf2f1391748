/*
 * Application entry point. It publishes itself through a static field and holds one subscription
 * that turns each chat notification into a start of NotificationPresenterService. The subscription
 * is kept in a field so that onTerminate can end it.
 */
package flipboard.app;

import android.app.Application;
import android.util.Log;

import flipboard.flipchat.FlipChatManager;
import flipboard.flipchat.NotificationPresenterService;

import rx.Subscription;

public class FlipboardApplication extends Application {
    public static FlipboardApplication instance;
    /**
     * This is the handle that onTerminate releases.
     */
    private Subscription notifications;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the subscription starts, so the static instance is ready for any code
        // that runs after application creation.
        instance = this;
        // Signs in to chat and hands each new message from someone else to the service that posts
        // its notification: the text, or the title of a sent item.
        notifications = FlipChatManager.notificationStream.subscribe(notification -> startService(
                NotificationPresenterService.createIntent(this, notification.message.getDisplayText(), notification.conversation.id)),
                error -> Log.e("FlipboardApplication", "chat notifications failed", error));
    }

    @Override
    public void onTerminate() {
        // The subscription is ended before the superclass call, so no notification starts a
        // service during shutdown.
        notifications.unsubscribe();
        super.onTerminate();
    }
}
