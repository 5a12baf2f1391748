/*
 * Loads one conversation by the id in its intent, then builds the views in show. These are a
 * header naming the other participant, a RecyclerView fed by FlipChatManager.getMessages, and a
 * send button. Every view update runs on the main thread through observeOn. The message stream is
 * bound to the list view's lifetime, so it stops when that view detaches. The adapter field stays
 * null until the conversation arrives.
 */
package flipboard.flipchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle.RxLifecycle;

import flipboard.activities.FlipboardActivity;
import flipboard.app.R;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 * One conversation: the other participant's name, the messages (stored ones, then live ones as
 * they arrive) and a text box that sends.
 */
public class ConversationActivity extends FlipboardActivity {
    MessagesAdapter adapter;

    public static Intent createIntent(Context context, FLConversation conversation) {
        // Only the id travels in the intent, and onCreate fetches the conversation again from that
        // id.
        return new Intent(context, ConversationActivity.class).putExtra("conversation_id", conversation.id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        FlipChatManager.getConversation(getIntent().getStringExtra("conversation_id"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> Log.e("ConversationActivity", "no conversation", error));
    }

    private void show(final FLConversation conversation) {
        // The header shows the first participant who is not the signed-in user.
        FLParticipant other = conversation.getOnlyOtherParticipant();
        TextView name = (TextView) findViewById(R.id.participant_name);
        name.setText(other.name);
        // A tap on the name hands that participant to ParticipantClickListener.
        name.setOnClickListener(new ParticipantClickListener(this, other));
        RecyclerView list = (RecyclerView) findViewById(R.id.messages_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // ChatItemAnimator runs the add animations, such as the one for a message inserted at the
        // bottom.
        list.setItemAnimator(new ChatItemAnimator(this));
        adapter = new MessagesAdapter(this, conversation);
        list.setAdapter(adapter);
        // MessagesLoader gives the stored messages as one list, then each live message on its own.
        Observable<?> messages = FlipChatManager.getMessages(conversation).compose(RxLifecycle.bindView(list));
        // The adapter can only be touched on the main thread, so observeOn comes before subscribe.
        messages.observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object item) -> {
                    // A List is the stored backlog. It is appended in bulk and followed by a full
                    // refresh.
                    if (item instanceof List) {
                        adapter.messages.addAll((List<FLMessage>) item);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.messages.add((FLMessage) item);
                        // A live message is added last. With 5 messages the add makes 6, and size
                        // minus one gives index 5, the new row.
                        adapter.notifyItemInserted(adapter.messages.size() - 1);
                    }
                }, error -> Log.e("ConversationActivity", "messages failed", error));
        final EditText input = (EditText) findViewById(R.id.message_input);
        // The sent message shows through the live messages, like any other.
        findViewById(R.id.send_button).setOnClickListener(v -> {
            // The text is read before the box is cleared. Clearing does not wait for the send to
            // finish.
            FlipChatManager.sendText(conversation, input.getText().toString())
                    .subscribe(Actions.empty(), error -> Log.e("ConversationActivity", "send failed", error));
            input.setText("");
        });
    }
}
