/*
 * A RelativeLayout card for a text post that shows the item's topic tag, title and stripped
 * excerpt. After inflation, ButterKnife fills the child fields and the whole card becomes its own
 * click listener. Both click paths read the section and item that bindItem stores, so bindItem
 * must run before the card can be tapped. A card tap registers a fresh Section built from the item
 * and opens DetailActivity on that one item. A flip-button tap hands the stored section and item
 * to SectionNavigator.
 */
package flipboard.flipchat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import flipboard.activities.DetailActivity;
import flipboard.activities.FlipboardActivity;
import flipboard.app.R;
import flipboard.gui.FLTextView;
import flipboard.model.FeedItem;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.util.SectionNavigator;

public class FeedItemViewTextPost extends RelativeLayout implements View.OnClickListener, FeedItemBindable {

    @Bind(R.id.flipchat_topic_tag) TopicTagView topicTag;

    @Bind(R.id.title) FLTextView title;
    @Bind(R.id.excerpt) FLTextView excerpt;

    protected Section section;
    protected FeedItem item;

    public FeedItemViewTextPost(Context context) {
        super(context);
    }

    public FeedItemViewTextPost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedItemViewTextPost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FeedItemViewTextPost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, so the lookups run here rather than
        // in a constructor.
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    @Override
    public final void bindItem(Section section, FeedItem item) {
        this.section = section;
        this.item = item;

        // topicTag hides itself when the item has no titled topic link.
        topicTag.setItem(item);

        title.setText(item.title);
        excerpt.setText(item.getStrippedExcerptText());
    }

    @Override
    public void onClick(View v) {
        // The sid extra is the remote id of the Section created and registered just above, not the
        // section passed to bindItem.
        Section section = new Section(item);
        FlipboardManager.instance.sectionManager.addSection(section);
        Intent intent = new Intent(getContext(), DetailActivity.class);
        // The id array holds only this item, so the detail screen receives a one-item list with
        // that item as current.
        intent.putExtra("extra_item_ids", new String[] { item.id });
        intent.putExtra("extra_current_item", item.id);
        intent.putExtra("sid", section.feed.remoteid);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.flip_button) void onFlipClicked() {
        // getContext() is cast to FlipboardActivity, so the card must be inflated with such an
        // activity as its context, or this throws ClassCastException.
        SectionNavigator.flipItem(((FlipboardActivity) getContext()), this, this.section, this.item, "conversation");
    }
}
