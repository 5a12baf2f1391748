/*
 * An adapter over a plain list that it never changes itself. ChangeBatchAction edits that list
 * directly and then calls a notify method. Each bind finds its views again and sets a click that
 * opens the conversation.
 */
package flipboard.flipchat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import flipboard.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per conversation: the other participant and the last message. The list ends with the
 * most recently changed conversation, which is shown on top. A tap opens the conversation.
 */
public final class ConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Other classes in the package edit this list. It is ordered oldest change first.
     */
    final List<FLConversation> conversations = new ArrayList<>();

    public ConversationsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass is empty only because ViewHolder is abstract. No views are cached in it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.conversation_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions run back to front. With 3 conversations, position 0 binds index 2 and position
        // 2 binds index 0.
        final FLConversation conversation = conversations.get(conversations.size() - 1 - position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(conversation.getOnlyOtherParticipant().name);
        ((TextView) holder.itemView.findViewById(R.id.last_message)).setText(conversation.lastMessage.getDisplayText());
        // The click opens the conversation captured at bind time, not whatever sits at this
        // position later.
        holder.itemView.setOnClickListener(v -> context.startActivity(ConversationActivity.createIntent(context, conversation)));
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }
}
