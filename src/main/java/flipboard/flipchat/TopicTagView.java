/*
 * A vertical LinearLayout that shows an item's topic link as a tappable tag. onFinishInflate
 * inflates the tag's child layout into this view and binds the title. setItem reads the item's
 * topic section link and hides the whole view when there is no link or its title is empty. A tap
 * logs an event, adds the link's section only when no section with that remote id is already
 * registered, then opens it from the hosting FlipboardActivity.
 */
package flipboard.flipchat;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import flipboard.activities.FlipboardActivity;
import flipboard.app.R;
import flipboard.gui.FLTextView;
import flipboard.model.FeedItem;
import flipboard.model.FeedSectionLink;
import flipboard.service.Flap;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;

public class TopicTagView extends LinearLayout {

    @Bind(R.id.topic_tag_title) FLTextView title;

    /**
     * Written by setItem and read by onClick, so it stays null until setItem has run.
     */
    private FeedSectionLink sectionLink;

    public TopicTagView(Context context) {
        super(context);
    }

    public TopicTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public TopicTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.VERTICAL);
        // The children are added only here, so ButterKnife.bind must come after this line to find
        // topic_tag_title.
        inflate(getContext(), R.layout.flipchat_feed_item_topic_tag, this);

        ButterKnife.bind(this);
    }

    public final void setItem(FeedItem item) {
        sectionLink = item.getTopicSectionLink();
        if (sectionLink == null || TextUtils.isEmpty(sectionLink.title)) {
            // GONE rather than INVISIBLE, so a hidden tag takes up no space in the card.
            setVisibility(View.GONE);
        } else {
            title.setText(sectionLink.title);
            setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.flipchat_topic_tag) public void onClick() {
        Flap.instance.logEvent("topicButtonTapped");
        // If setItem found no link, sectionLink is null here, but the view is then GONE and
        // receives no taps.
        Section topicTagSection = new Section(sectionLink);
        // Checking the remote id first keeps repeated taps from registering duplicate sections.
        // The intent is still built from the new Section object, not from the one already
        // registered.
        if (FlipboardManager.instance.sectionManager.findSection(topicTagSection.feed.remoteid) == null) {
            FlipboardManager.instance.sectionManager.addSection(topicTagSection);
        }
        FlipboardActivity activity = (FlipboardActivity) getContext();
        activity.startActivity(topicTagSection.createIntent(activity, "topic_tag"));

    }
}
