package flipboard.activities;

import android.support.v4.app.FragmentActivity;

/** Base of the app's screens. */
public class FlipboardActivity extends FragmentActivity {
}
