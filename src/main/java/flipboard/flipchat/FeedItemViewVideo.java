/*
 * A RelativeLayout card for a video item that shows its topic tag and image. onFinishInflate binds
 * the child views and makes the card its own click listener. bindItem stores the section and item
 * that both click handlers read, so it must be called before any tap. A card tap registers a new
 * Section for the item and passes its remote id to VideoUtil.openVideo, while the flip button goes
 * to SectionNavigator.
 */
package flipboard.flipchat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import flipboard.activities.FlipboardActivity;
import flipboard.app.R;
import flipboard.gui.FLImageView;
import flipboard.model.FeedItem;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.util.VideoUtil;
import flipboard.util.SectionNavigator;

public class FeedItemViewVideo extends RelativeLayout implements View.OnClickListener, FeedItemBindable {

    @Bind(R.id.flipchat_topic_tag) TopicTagView topicTag;

    @Bind(R.id.image) FLImageView image;

    protected Section section;
    protected FeedItem item;

    public FeedItemViewVideo(Context context) {
        super(context);
    }

    public FeedItemViewVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedItemViewVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FeedItemViewVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    @Override
    public final void bindItem(Section section, FeedItem item) {
        this.section = section;
        this.item = item;

        topicTag.setItem(item);

        // Only the image is rendered; the item's title and text are not shown on this card.
        image.setImage(item.getImage());
    }

    @Override
    public void onClick(View v) {
        Section section = new Section(item);
        FlipboardManager.instance.sectionManager.addSection(section);
        // getContext() is cast to Activity, so the card must be inflated with an activity context.
        VideoUtil.openVideo((Activity) getContext(), item, section.feed.remoteid, true);
    }

    @OnClick(R.id.flip_button) void onFlipClicked() {
        // Uses the section given to bindItem, not the one onClick creates.
        SectionNavigator.flipItem(((FlipboardActivity) getContext()), this, this.section, this.item, "conversation");
    }
}
