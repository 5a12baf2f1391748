/*
 * The entry screen. It puts an InboxFragment into the activity's content view.
 */
package flipboard.flipchat;

import android.os.Bundle;

import flipboard.activities.FlipboardActivity;

/**
 * The launcher screen: the chat inbox.
 */
public class InboxActivity extends FlipboardActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing InboxFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InboxFragment()).commit();
        }
    }
}
