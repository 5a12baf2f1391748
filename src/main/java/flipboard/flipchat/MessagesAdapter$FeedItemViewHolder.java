package flipboard.flipchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a card row; the card layout's root view is the card itself.
 */
final class MessagesAdapter$FeedItemViewHolder extends RecyclerView.ViewHolder {
    final FeedItemBindable feedItemView;

    MessagesAdapter$FeedItemViewHolder(View view) {
        super(view);
        this.feedItemView = (FeedItemBindable) view;
    }
}
