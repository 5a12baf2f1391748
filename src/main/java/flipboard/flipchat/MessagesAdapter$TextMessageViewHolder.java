package flipboard.flipchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import flipboard.app.R;

final class MessagesAdapter$TextMessageViewHolder extends RecyclerView.ViewHolder {
    final TextView content;

    MessagesAdapter$TextMessageViewHolder(View view) {
        super(view);
        this.content = (TextView) view.findViewById(R.id.content);
    }
}
