/*
 * Feeds a conversation's messages to a RecyclerView and picks one of eight row layouts per
 * message. getItemViewType gives each message a numeric type, onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder switches on the same number to fill the row, so all
 * three must stay in step. Messages without a feed item become text rows; messages with one become
 * cards whose root view implements FeedItemBindable. The messages list is package-visible and is
 * only read here.
 */
package flipboard.flipchat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import flipboard.app.R;
import flipboard.service.Section;
import flipboard.toolbox.ColorUtil;
import flipboard.util.FLTextUtil;

import java.util.ArrayList;
import java.util.List;

public final class MessagesAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final FLConversation conversation;
    /**
     * Rows appear in list order, and each row's stable id comes from its message id.
     */
    List<FLMessage> messages = new ArrayList<FLMessage>();

    public MessagesAdapter(Context context, FLConversation conversation) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.conversation = conversation;
        // Stable ids let RecyclerView match rows across updates by getItemId rather than by
        // position.
        setHasStableIds(true);
    }

    @Override
    public final int getItemViewType(int position) {
        FLMessage message = messages.get(position);
        // With no feed item, the type is 1 when the author equals FLParticipant.me() and 2
        // otherwise. With a feed item, the checks run in order: image gives 3, video 6, audio 7,
        // post with image 4, post without 5, anything else 0. Because the image check comes first,
        // an item that reports both image and video gets type 3.
        return message.feedItem == null ? message.author.equals(FLParticipant.me()) ? 1 : 2 : message.feedItem.isImage() ? 3 : message.feedItem.isVideo() ? 6 : message.feedItem.isAudio() ? 7 : message.feedItem.isPost() ? message.feedItem.hasImage() ? 4 : 5 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 inflate the same text layout, and any value outside 0 to 7 returns null.
        switch (viewType) {
            case 3:
                return new FeedItemViewHolder(inflater.inflate(R.layout.flipchat_feed_item_image, parent, false));

            case 4:
                return new FeedItemViewHolder(inflater.inflate(R.layout.flipchat_feed_item_image_post, parent, false));

            case 5:
                return new FeedItemViewHolder(inflater.inflate(R.layout.flipchat_feed_item_text_post, parent, false));

            case 6:
                return new FeedItemViewHolder(inflater.inflate(R.layout.flipchat_feed_item_video, parent, false));

            case 7:
                return new FeedItemViewHolder(inflater.inflate(R.layout.flipchat_feed_item_audio, parent, false));

            case 0:
                return new TextMessageViewHolder(inflater.inflate(R.layout.conversation_text_message_to, parent, false));

            case 1:
                return new TextMessageViewHolder(inflater.inflate(R.layout.conversation_text_message_to, parent, false));

            case 2:
                return new TextMessageViewHolder(inflater.inflate(R.layout.conversation_text_message_from, parent, false));
            default:
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FLMessage message = messages.get(position);
        switch (getItemViewType(position)) {
            // The default branch handles types 3 to 7. Each row gets a new Section built from the
            // message's own feed item, not from the conversation.
            default:
                ((FeedItemViewHolder) holder).feedItemView.bindItem(new Section(message.feedItem), message.feedItem);
                break;

            // Type 0 shows a fixed placeholder string in place of the message content.
            case 0:
                ((TextMessageViewHolder) holder).content.setText("<Unsupported item type>: go bug sam about it");
                break;

            case 1:
            case 2:
                TextMessageViewHolder textMessageViewHolder = (TextMessageViewHolder) holder;
                // The text color is the conversation color blended with translucent_black_30 for
                // the user's own messages, or with white_30 for everyone else's.
                int contentColor = message.author.equals(FLParticipant.me()) ? ColorUtil.blend(this.context.getResources().getColor(R.color.translucent_black_30), this.conversation.color) : ColorUtil.blend(this.context.getResources().getColor(R.color.white_30), this.conversation.color);
                textMessageViewHolder.content.setText(FLTextUtil.formatText(message.message, null, null, contentColor));
                break;

        }
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final long getItemId(int position) {
        // The stable id is the message id's hashCode widened to a long.
        return this.messages.get(position).id.hashCode();
    }

    /**
     * Holds a card row; the card layout's root view is the card itself.
     */
    static final class FeedItemViewHolder extends RecyclerView.ViewHolder {
        final FeedItemBindable feedItemView;

        FeedItemViewHolder(View view) {
            super(view);
            // Every card layout's root view must implement FeedItemBindable, or this cast throws
            // ClassCastException.
            this.feedItemView = (FeedItemBindable) view;
        }
    }

    static final class TextMessageViewHolder extends RecyclerView.ViewHolder {
        final TextView content;

        TextMessageViewHolder(View view) {
            super(view);
            // Each text-message layout must contain a TextView with the id content.
            this.content = (TextView) view.findViewById(R.id.content);
        }
    }
}
